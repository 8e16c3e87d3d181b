package com.melbevo.auto;

/**
 * Drawable resource IDs, type byte 0x07. For example, 0x7f070056 is entry 0x0056 (86).
 */
public final class R$drawable {
    public static final int auto_background_rect_gray_dash = 0x7f070056;
    public static final int auto_background_rect_green = 0x7f070057;
    public static final int auto_background_rect_theme = 0x7f070058;
    public static final int auto_background_rect_theme_bold = 0x7f070059;
    public static final int auto_background_rect_white = 0x7f07005a;
    public static final int auto_background_rect_yellow = 0x7f07005b;
    public static final int auto_background_rect_yellow_addchild = 0x7f07005c;
    public static final int auto_background_rect_yellow_dash = 0x7f07005d;
    public static final int auto_blue_hook = 0x7f07005e;
    public static final int auto_divider = 0x7f07005f;
    public static final int auto_divider_bg = 0x7f070060;
    public static final int auto_mode_switch_bg_normal = 0x7f070061;
    public static final int auto_mode_switch_bg_selected = 0x7f070062;
    public static final int auto_mode_switch_selector_green = 0x7f070063;
    public static final int auto_mode_switch_white_circle_normal = 0x7f070064;
    public static final int auto_mode_switch_white_circle_selected = 0x7f070065;
    public static final int auto_mode_switch_white_circle_selector = 0x7f070066;
    public static final int auto_round_corner_bg_blue = 0x7f070067;
    public static final int auto_round_corner_bg_blue_round = 0x7f070068;
    public static final int auto_round_corner_bg_darkgray = 0x7f070069;
    public static final int auto_round_corner_bg_gray = 0x7f07006a;
    public static final int auto_round_corner_bg_shadow_rect = 0x7f07006b;
    public static final int auto_round_corner_bg_shadow_round = 0x7f07006c;
    public static final int auto_round_corner_bg_yellow = 0x7f07006d;
    public static final int auto_round_corner_shadow_loading = 0x7f07006e;
    public static final int auto_round_corner_white_del = 0x7f07006f;
    public static final int bg_common_pressed = 0x7f070073;
    public static final int black_bg_232534 = 0x7f070074;
    public static final int button_view_background = 0x7f07007f;
    public static final int copy = 0x7f070080;
    public static final int dashlinegroup = 0x7f070081;
    public static final int dashlineview = 0x7f070082;
    public static final int dialog_waitting = 0x7f07008b;
    public static final int empty_icon = 0x7f07008c;
    public static final int green_double_view_background = 0x7f070090;
    public static final int green_longclick_view_background = 0x7f070091;
    public static final int green_single_view_background = 0x7f070092;
    /**
     * heart0 to heart8 are nine consecutive entries, 0x7f070093 through 0x7f07009b, so with the
     * values shown heartN equals heart0 + N for N from 0 to 8. Referring to each field by name
     * does not depend on that layout.
     */
    public static final int heart0 = 0x7f070093;
    public static final int heart1 = 0x7f070094;
    public static final int heart2 = 0x7f070095;
    public static final int heart3 = 0x7f070096;
    public static final int heart4 = 0x7f070097;
    public static final int heart5 = 0x7f070098;
    public static final int heart6 = 0x7f070099;
    public static final int heart7 = 0x7f07009a;
    public static final int heart8 = 0x7f07009b;
    /**
     * icon_return also exists in R$mipmap as 0x7f0d0011. The drawable and mipmap entries are
     * separate resources with different type bytes.
     */
    public static final int icon_return = 0x7f0700a8;
    public static final int input_bg = 0x7f0700a9;
    public static final int loading_mi_progess = 0x7f0700aa;
    public static final int magnifying_glass = 0x7f0700b3;
    public static final int magnifying_glass_cancel = 0x7f0700b4;
    public static final int mi_loading = 0x7f0700bf;
    public static final int more = 0x7f0700c0;
    public static final int more_vertical = 0x7f0700c1;
    public static final int move_view_background = 0x7f0700c2;
    public static final int oval_pink_frame_dash = 0x7f0700da;
    public static final int photo_gallery_banner_count = 0x7f0700db;
    public static final int radio = 0x7f070153;
    public static final int radio_selected = 0x7f070154;
    public static final int radio_unselected = 0x7f070155;
    public static final int radio_white = 0x7f070156;
    public static final int radio_white_bold = 0x7f070157;
    public static final int radio_white_bold_pressed = 0x7f070158;
    public static final int radio_white_bold_selected = 0x7f070159;
    public static final int radio_white_bold_unselected = 0x7f07015a;
    public static final int radio_white_selected = 0x7f07015b;
    public static final int radio_white_unselected = 0x7f07015c;
    public static final int rect_corners = 0x7f07015d;
    public static final int rect_round_shadow = 0x7f07015e;
    /**
     * rect_round_white also exists in R$color with a different ID (0x7f0502d7). Same name,
     * different type, so the two are not interchangeable.
     */
    public static final int rect_round_white = 0x7f07015f;
    public static final int rect_stroke_c8 = 0x7f070160;
    public static final int selector_bottom = 0x7f070161;
    public static final int selector_bottom_left = 0x7f070162;
    public static final int selector_bottom_right = 0x7f070163;
    public static final int selector_white_gray = 0x7f070164;
    public static final int shape_24_white = 0x7f070165;
    public static final int shape_24pt_fe3838 = 0x7f070166;
    public static final int shape_bg_btn = 0x7f070168;
    public static final int shape_bg_btn_20 = 0x7f070169;
    public static final int shape_bg_btn_60 = 0x7f07016a;
    public static final int shape_home_round_white = 0x7f07016b;
    public static final int shape_radio_itemstates = 0x7f07016c;
    public static final int shape_radio_layer = 0x7f07016d;
    public static final int straight_white_fill = 0x7f07016e;
    public static final int straight_white_fill_8 = 0x7f07016f;
    public static final int switch_ios_track_off = 0x7f070170;
    public static final int switch_ios_track_on = 0x7f070171;
    public static final int textshap = 0x7f070174;
    /**
     * transparent likewise shares its name with R$color.transparent (0x7f0502f8). Passing this
     * drawable ID where a color ID is expected refers to a resource of the wrong type.
     */
    public static final int transparent = 0x7f070177;
    public static final int update = 0x7f07018d;
    public static final int zbase_bg_gray_f9 = 0x7f07018e;

    private R$drawable() {
    }
}
