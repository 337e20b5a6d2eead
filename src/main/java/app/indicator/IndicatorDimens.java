/*
 * Groups integer constants named after default size settings for circle, line and title
 * indicators, such as radius, widths, paddings and text size.
 */
package app.indicator;

/**
 * Each value here is a compile-time constant, so classes that read it get the number copied in at
 * compile time; changing a value means rebuilding those readers.
 */
public final class IndicatorDimens {
    /**
     * The values run consecutively from here to the last field, with no gaps.
     */
    public static final int default_circle_indicator_radius = 0x7f0602ee;

    public static final int default_circle_indicator_stroke_width = 0x7f0602ef;

    public static final int default_line_indicator_gap_width = 0x7f0602f0;

    public static final int default_line_indicator_line_width = 0x7f0602f1;

    public static final int default_line_indicator_stroke_width = 0x7f0602f2;

    public static final int default_title_indicator_clip_padding = 0x7f0602f3;

    public static final int default_title_indicator_footer_indicator_height = 0x7f0602f4;

    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0602f5;

    public static final int default_title_indicator_footer_line_height = 0x7f0602f6;

    public static final int default_title_indicator_footer_padding = 0x7f0602f7;

    public static final int default_title_indicator_text_size = 0x7f0602f8;

    public static final int default_title_indicator_title_padding = 0x7f0602f9;

    public static final int default_title_indicator_top_padding = 0x7f0602fa;
}
