package com.melbevo.auto;

/**
 * Color resource IDs, type byte 0x05. A value like 0x7f05004a splits into package 0x7f, type 0x05
 * and entry 0x004a (74).
 */
public final class R$color {
    public static final int auto_black = 0x7f050023;
    public static final int auto_white = 0x7f050024;
    public static final int background_tab_pressed = 0x7f050029;
    public static final int bg_blue = 0x7f05002a;
    public static final int bg_color = 0x7f05002b;
    public static final int bg_gray = 0x7f05002c;
    public static final int black = 0x7f05002d;
    public static final int blue = 0x7f05002e;
    public static final int bocop_dialog_bg = 0x7f05002f;
    /**
     * Names that look like hex colors are only identifiers. The integer beside each one is a
     * resource ID, not an ARGB value, and must be resolved through Resources before it is used for
     * drawing.
     */
    public static final int color_16ba63 = 0x7f05004a;
    public static final int color_323232 = 0x7f05004b;
    public static final int color_5972fe = 0x7f05004c;
    public static final int color_9dffffff = 0x7f05004d;
    public static final int color_acafb5 = 0x7f05004e;
    public static final int color_bg = 0x7f05004f;
    public static final int color_e84515 = 0x7f050050;
    public static final int color_f0f0f0 = 0x7f050051;
    public static final int color_fe3838 = 0x7f050052;
    public static final int color_ff3600 = 0x7f050053;
    public static final int color_ff8908 = 0x7f050054;
    public static final int color_ffff00 = 0x7f050055;
    public static final int color_rad = 0x7f050056;
    public static final int color_transparent = 0x7f050057;
    public static final int color_white = 0x7f050058;
    public static final int dialog_color = 0x7f05007f;
    public static final int fade_yellow_color = 0x7f050086;
    public static final int font_ff33 = 0x7f050087;
    public static final int font_ff66 = 0x7f050088;
    public static final int font_ff99 = 0x7f050089;
    public static final int gray = 0x7f05008c;
    public static final int gray_707070 = 0x7f05008d;
    public static final int green_theme = 0x7f05008e;
    public static final int grey_333333 = 0x7f05008f;
    public static final int grey_66666 = 0x7f050090;
    public static final int horizontal_line_color = 0x7f050093;
    public static final int horizontal_line_color2 = 0x7f050094;
    public static final int huise = 0x7f050095;
    public static final int line = 0x7f050097;
    public static final int line_color = 0x7f050098;
    /**
     * Entry numbers jump here from 0x0098 to 0x01d4. IDs in this class are not contiguous, so
     * never derive one ID from another by adding an offset.
     */
    public static final int main = 0x7f0501d4;
    public static final int main_color = 0x7f0501d5;
    public static final int orange = 0x7f050270;
    public static final int pink = 0x7f050272;
    public static final int province_line_border = 0x7f05027b;
    public static final int rect_round_white = 0x7f0502d7;
    public static final int red = 0x7f0502d8;
    public static final int red_baoming = 0x7f0502d9;
    public static final int shadow = 0x7f0502e1;
    public static final int shadow_transparent = 0x7f0502e2;
    public static final int shadow_white = 0x7f0502e3;
    public static final int shadowpink = 0x7f0502e4;
    public static final int text_bg_gray = 0x7f0502f0;
    public static final int text_black = 0x7f0502f1;
    public static final int text_blue = 0x7f0502f2;
    public static final int text_hint = 0x7f0502f3;
    public static final int theme_color = 0x7f0502f4;
    public static final int trans_ff99 = 0x7f0502f7;
    public static final int transparent = 0x7f0502f8;
    public static final int transparent_40 = 0x7f0502f9;
    public static final int transparent_80 = 0x7f0502fa;
    public static final int transparent_ban3 = 0x7f0502fb;
    public static final int white = 0x7f050318;
    public static final int yellow_color = 0x7f050319;

    private R$color() {
    }
}
