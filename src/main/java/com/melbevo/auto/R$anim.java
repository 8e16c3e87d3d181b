package com.melbevo.auto;

/**
 * Animation resource IDs. Each value packs package 0x7f, type byte 0x01 and an entry index; for
 * example, 0x7f01000c is type 0x01, entry 0x000c (12).
 */
public final class R$anim {
    /**
     * These are compile-time constants, so any class that reads them inlines the number and must
     * be rebuilt whenever an ID changes.
     */
    public static final int adinterpolator = 0x7f01000c;
    public static final int cycle_7 = 0x7f01002b;
    public static final int dailog_enter_animation = 0x7f01002c;
    public static final int dailog_exit_animation = 0x7f01002d;
    public static final int dcloud_slide_in_from_bottom = 0x7f01002e;
    public static final int dcloud_slide_in_from_left = 0x7f01002f;
    public static final int dcloud_slide_in_from_right = 0x7f010030;
    public static final int dcloud_slide_out_beyond_bottom = 0x7f010031;
    public static final int dcloud_slide_out_beyond_left = 0x7f010032;
    public static final int dcloud_slide_out_beyond_right = 0x7f010033;
    public static final int dcloud_slide_out_beyond_top = 0x7f010034;
    public static final int dialog_in = 0x7f01003b;
    public static final int dialog_out = 0x7f01003c;
    public static final int push_bottom_in = 0x7f010058;
    public static final int push_bottom_out = 0x7f010059;
    public static final int push_scale_in = 0x7f01005a;
    public static final int push_scale_left_in = 0x7f01005b;
    public static final int push_scale_left_out = 0x7f01005c;
    public static final int push_scale_out = 0x7f01005d;
    public static final int push_scale_right_in = 0x7f01005e;
    public static final int push_scale_right_out = 0x7f01005f;
    public static final int search_slide_in_from_bottom = 0x7f010060;
    public static final int search_slide_out_beyond_bottom = 0x7f010061;
    public static final int shake = 0x7f010062;
    public static final int z_marquee_slide_in_bottom = 0x7f01006d;
    public static final int z_marquee_slide_out_top = 0x7f01006e;

    /**
     * Private so the holder is never instantiated; only its static constants are used.
     */
    private R$anim() {
    }
}
