/*
 * Groups integer constants named after default indicator settings, such as orientation, footer
 * style, line position and fade timing.
 */
package app.indicator;

public final class IndicatorIds {
    public static final int default_circle_indicator_orientation = 0x7f090006;

    public static final int default_title_indicator_footer_indicator_style = 0x7f090007;

    public static final int default_title_indicator_line_position = 0x7f090008;

    public static final int default_underline_indicator_fade_delay = 0x7f090009;

    public static final int default_underline_indicator_fade_length = 0x7f09000a;
}
