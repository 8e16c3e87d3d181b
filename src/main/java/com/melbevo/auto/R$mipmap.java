package com.melbevo.auto;

/**
 * Mipmap resource IDs, type byte 0x0d. For example, 0x7f0d0000 is entry 0.
 */
public final class R$mipmap {
    public static final int auto_arrow_left = 0x7f0d0000;
    public static final int auto_arrow_left_333333 = 0x7f0d0001;
    public static final int auto_arrow_left_black = 0x7f0d0002;
    public static final int auto_arrow_left_green = 0x7f0d0003;
    public static final int auto_arrow_left_white = 0x7f0d0004;
    public static final int auto_arrow_right = 0x7f0d0005;
    public static final int auto_arrow_right_black = 0x7f0d0006;
    public static final int auto_arrow_right_white = 0x7f0d0007;
    public static final int auto_clear = 0x7f0d0008;
    public static final int auto_share_white = 0x7f0d0009;
    /**
     * edit, list, ok, slice and icon_return share names with entries in R$id or R$drawable. These
     * carry the mipmap type byte 0x0d and are separate resources.
     */
    public static final int edit = 0x7f0d000a;
    public static final int explorer_timg = 0x7f0d000b;
    public static final int explorer_wbwj = 0x7f0d000c;
    public static final int fav = 0x7f0d000d;
    public static final int favorited = 0x7f0d000e;
    public static final int grid = 0x7f0d000f;
    public static final int icon_return = 0x7f0d0011;
    public static final int list = 0x7f0d0012;
    public static final int ok = 0x7f0d0013;
    public static final int right_arrow_image = 0x7f0d0014;
    public static final int setup = 0x7f0d0016;
    public static final int slice = 0x7f0d0017;
    public static final int slide_sample = 0x7f0d0018;

    private R$mipmap() {
    }
}
