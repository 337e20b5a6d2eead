/*
 * Groups integer constants named after default on/off settings for circle, line, title and
 * underline indicators; it holds no logic.
 */
package app.indicator;

public final class IndicatorBools {
    public static final int default_circle_indicator_centered = 0x7f040003;

    public static final int default_circle_indicator_snap = 0x7f040004;

    public static final int default_line_indicator_centered = 0x7f040005;

    public static final int default_title_indicator_selected_bold = 0x7f040006;

    public static final int default_underline_indicator_fades = 0x7f040007;
}
