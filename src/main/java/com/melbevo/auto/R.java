package com.melbevo.auto;

/**
 * The app's resource ids, pinned by res/values/public.xml.
 */
public final class R {

    /**
     * Animation resource IDs. Each value packs package 0x7f, type byte 0x01 and an entry index; for
     * example, 0x7f01000c is type 0x01, entry 0x000c (12).
     */
    public static final class anim {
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
        private anim() {
        }
    }

    public static final class attr {
        /**
         * Both IDs appear again in R$styleable.AutoLayout_Layout and must match there.
         */
        public static final int layout_auto_baseheight = 0x7f030239;
        public static final int layout_auto_basewidth = 0x7f03023a;
        public static final int metro_divider = 0x7f0302c8;

        private attr() {
        }
    }

    /**
     * Color resource IDs, type byte 0x05. A value like 0x7f05004a splits into package 0x7f, type 0x05
     * and entry 0x004a (74).
     */
    public static final class color {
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

        private color() {
        }
    }

    /**
     * Dimension resource IDs, type byte 0x06. For example, cm_height_1 = 0x7f06005c is entry 0x005c
     * (92). Resolve each one through Resources to get a size; the int itself is not a measurement.
     */
    public static final class dimen {
        /**
         * Declarations are sorted by name as text, not by number: cm_height_1, cm_height_10,
         * cm_height_100, cm_height_11, and only later cm_height_2. The suffix therefore does not
         * follow ID order. cm_height_2 (0x7f060068) has a larger ID than cm_height_19 (0x7f060067).
         * Computing an ID from a height number by arithmetic returns the wrong entry.
         */
        public static final int cm_height_1 = 0x7f06005c;
        public static final int cm_height_10 = 0x7f06005d;
        /**
         * cm_height_100 sits third, between _10 and _11, and takes entry 0x005e. The group covers
         * suffixes 1 to 100 in entries 0x005c to 0x00bf: 0xbf - 0x5c + 1 = 100 IDs with no holes, but
         * in text order.
         */
        public static final int cm_height_100 = 0x7f06005e;
        public static final int cm_height_11 = 0x7f06005f;
        public static final int cm_height_12 = 0x7f060060;
        public static final int cm_height_13 = 0x7f060061;
        public static final int cm_height_14 = 0x7f060062;
        public static final int cm_height_15 = 0x7f060063;
        public static final int cm_height_16 = 0x7f060064;
        public static final int cm_height_17 = 0x7f060065;
        public static final int cm_height_18 = 0x7f060066;
        public static final int cm_height_19 = 0x7f060067;
        public static final int cm_height_2 = 0x7f060068;
        public static final int cm_height_20 = 0x7f060069;
        public static final int cm_height_21 = 0x7f06006a;
        public static final int cm_height_22 = 0x7f06006b;
        public static final int cm_height_23 = 0x7f06006c;
        public static final int cm_height_24 = 0x7f06006d;
        public static final int cm_height_25 = 0x7f06006e;
        public static final int cm_height_26 = 0x7f06006f;
        public static final int cm_height_27 = 0x7f060070;
        public static final int cm_height_28 = 0x7f060071;
        public static final int cm_height_29 = 0x7f060072;
        public static final int cm_height_3 = 0x7f060073;
        public static final int cm_height_30 = 0x7f060074;
        public static final int cm_height_31 = 0x7f060075;
        public static final int cm_height_32 = 0x7f060076;
        public static final int cm_height_33 = 0x7f060077;
        public static final int cm_height_34 = 0x7f060078;
        public static final int cm_height_35 = 0x7f060079;
        public static final int cm_height_36 = 0x7f06007a;
        public static final int cm_height_37 = 0x7f06007b;
        public static final int cm_height_38 = 0x7f06007c;
        public static final int cm_height_39 = 0x7f06007d;
        public static final int cm_height_4 = 0x7f06007e;
        public static final int cm_height_40 = 0x7f06007f;
        public static final int cm_height_41 = 0x7f060080;
        public static final int cm_height_42 = 0x7f060081;
        public static final int cm_height_43 = 0x7f060082;
        public static final int cm_height_44 = 0x7f060083;
        public static final int cm_height_45 = 0x7f060084;
        public static final int cm_height_46 = 0x7f060085;
        public static final int cm_height_47 = 0x7f060086;
        public static final int cm_height_48 = 0x7f060087;
        public static final int cm_height_49 = 0x7f060088;
        public static final int cm_height_5 = 0x7f060089;
        public static final int cm_height_50 = 0x7f06008a;
        public static final int cm_height_51 = 0x7f06008b;
        public static final int cm_height_52 = 0x7f06008c;
        public static final int cm_height_53 = 0x7f06008d;
        public static final int cm_height_54 = 0x7f06008e;
        public static final int cm_height_55 = 0x7f06008f;
        public static final int cm_height_56 = 0x7f060090;
        public static final int cm_height_57 = 0x7f060091;
        public static final int cm_height_58 = 0x7f060092;
        public static final int cm_height_59 = 0x7f060093;
        public static final int cm_height_6 = 0x7f060094;
        public static final int cm_height_60 = 0x7f060095;
        public static final int cm_height_61 = 0x7f060096;
        public static final int cm_height_62 = 0x7f060097;
        public static final int cm_height_63 = 0x7f060098;
        public static final int cm_height_64 = 0x7f060099;
        public static final int cm_height_65 = 0x7f06009a;
        public static final int cm_height_66 = 0x7f06009b;
        public static final int cm_height_67 = 0x7f06009c;
        public static final int cm_height_68 = 0x7f06009d;
        public static final int cm_height_69 = 0x7f06009e;
        public static final int cm_height_7 = 0x7f06009f;
        public static final int cm_height_70 = 0x7f0600a0;
        public static final int cm_height_71 = 0x7f0600a1;
        public static final int cm_height_72 = 0x7f0600a2;
        public static final int cm_height_73 = 0x7f0600a3;
        public static final int cm_height_74 = 0x7f0600a4;
        public static final int cm_height_75 = 0x7f0600a5;
        public static final int cm_height_76 = 0x7f0600a6;
        public static final int cm_height_77 = 0x7f0600a7;
        public static final int cm_height_78 = 0x7f0600a8;
        public static final int cm_height_79 = 0x7f0600a9;
        public static final int cm_height_8 = 0x7f0600aa;
        public static final int cm_height_80 = 0x7f0600ab;
        public static final int cm_height_81 = 0x7f0600ac;
        public static final int cm_height_82 = 0x7f0600ad;
        public static final int cm_height_83 = 0x7f0600ae;
        public static final int cm_height_84 = 0x7f0600af;
        public static final int cm_height_85 = 0x7f0600b0;
        public static final int cm_height_86 = 0x7f0600b1;
        public static final int cm_height_87 = 0x7f0600b2;
        public static final int cm_height_88 = 0x7f0600b3;
        public static final int cm_height_89 = 0x7f0600b4;
        public static final int cm_height_9 = 0x7f0600b5;
        public static final int cm_height_90 = 0x7f0600b6;
        public static final int cm_height_91 = 0x7f0600b7;
        public static final int cm_height_92 = 0x7f0600b8;
        public static final int cm_height_93 = 0x7f0600b9;
        public static final int cm_height_94 = 0x7f0600ba;
        public static final int cm_height_95 = 0x7f0600bb;
        public static final int cm_height_96 = 0x7f0600bc;
        public static final int cm_height_97 = 0x7f0600bd;
        public static final int cm_height_98 = 0x7f0600be;
        public static final int cm_height_99 = 0x7f0600bf;
        /**
         * The font_size group runs from 1 to 50. Entries 0x00fe to 0x012f are contiguous, since 0x12f
         * - 0xfe + 1 = 50. Because of text order, font_size_2 is 0x7f060109, not 0x7f0600ff, and
         * font_size_10 directly follows font_size_1.
         */
        public static final int font_size_1 = 0x7f0600fe;
        public static final int font_size_10 = 0x7f0600ff;
        public static final int font_size_11 = 0x7f060100;
        public static final int font_size_12 = 0x7f060101;
        public static final int font_size_13 = 0x7f060102;
        public static final int font_size_14 = 0x7f060103;
        public static final int font_size_15 = 0x7f060104;
        public static final int font_size_16 = 0x7f060105;
        public static final int font_size_17 = 0x7f060106;
        public static final int font_size_18 = 0x7f060107;
        public static final int font_size_19 = 0x7f060108;
        public static final int font_size_2 = 0x7f060109;
        public static final int font_size_20 = 0x7f06010a;
        public static final int font_size_21 = 0x7f06010b;
        public static final int font_size_22 = 0x7f06010c;
        public static final int font_size_23 = 0x7f06010d;
        public static final int font_size_24 = 0x7f06010e;
        public static final int font_size_25 = 0x7f06010f;
        public static final int font_size_26 = 0x7f060110;
        public static final int font_size_27 = 0x7f060111;
        public static final int font_size_28 = 0x7f060112;
        public static final int font_size_29 = 0x7f060113;
        public static final int font_size_3 = 0x7f060114;
        public static final int font_size_30 = 0x7f060115;
        public static final int font_size_31 = 0x7f060116;
        public static final int font_size_32 = 0x7f060117;
        public static final int font_size_33 = 0x7f060118;
        public static final int font_size_34 = 0x7f060119;
        public static final int font_size_35 = 0x7f06011a;
        public static final int font_size_36 = 0x7f06011b;
        public static final int font_size_37 = 0x7f06011c;
        public static final int font_size_38 = 0x7f06011d;
        public static final int font_size_39 = 0x7f06011e;
        public static final int font_size_4 = 0x7f06011f;
        public static final int font_size_40 = 0x7f060120;
        public static final int font_size_41 = 0x7f060121;
        public static final int font_size_42 = 0x7f060122;
        public static final int font_size_43 = 0x7f060123;
        public static final int font_size_44 = 0x7f060124;
        public static final int font_size_45 = 0x7f060125;
        public static final int font_size_46 = 0x7f060126;
        public static final int font_size_47 = 0x7f060127;
        public static final int font_size_48 = 0x7f060128;
        public static final int font_size_49 = 0x7f060129;
        public static final int font_size_5 = 0x7f06012a;
        public static final int font_size_50 = 0x7f06012b;
        public static final int font_size_6 = 0x7f06012c;
        public static final int font_size_7 = 0x7f06012d;
        public static final int font_size_8 = 0x7f06012e;
        public static final int font_size_9 = 0x7f06012f;
        /**
         * horizontal_line_height jumps to entry 0x0137 after font_size_9 at 0x012f, another gap in
         * numbering between groups.
         */
        public static final int horizontal_line_height = 0x7f060137;

        private dimen() {
        }
    }

    /**
     * Drawable resource IDs, type byte 0x07. For example, 0x7f070056 is entry 0x0056 (86).
     */
    public static final class drawable {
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

        private drawable() {
        }
    }

    /**
     * View and item IDs, type byte 0x08. Each value is package 0x7f, type 0x08 and an entry; for
     * example, 0x7f080005 is entry 5. IDs of this type serve as view IDs, menu item IDs and keys for
     * View.setTag(int, Object).
     */
    public static final class id {
        /**
         * GET, POST and TXT_TYPE are ordinary ID constants like the rest. Their values are resource
         * IDs, not HTTP method codes or enum ordinals. Uppercase names sort before lowercase in
         * character order, which is why they open the list.
         */
        public static final int GET = 0x7f080005;
        public static final int POST = 0x7f080008;
        public static final int TXT_TYPE = 0x7f080010;
        public static final int action_about = 0x7f080037;
        public static final int action_consume_record = 0x7f08003f;
        public static final int action_copy = 0x7f080042;
        public static final int action_del = 0x7f080043;
        public static final int action_privacy = 0x7f08004b;
        public static final int action_userterm = 0x7f08004d;
        public static final int acty_title = 0x7f080050;
        public static final int add = 0x7f080051;
        public static final int addope = 0x7f080052;
        public static final int addview = 0x7f080053;
        public static final int agree = 0x7f080055;
        public static final int agree_txt = 0x7f080056;
        public static final int alignbottom = 0x7f080058;
        public static final int alignleft = 0x7f08005a;
        public static final int alignright = 0x7f08005b;
        public static final int alignside = 0x7f08005c;
        public static final int alignside_layout = 0x7f08005d;
        public static final int aligntail = 0x7f08005e;
        public static final int aligntail_layout = 0x7f08005f;
        public static final int aligntop = 0x7f080060;
        public static final int apk = 0x7f08006a;
        public static final int app_name = 0x7f08006b;
        public static final int bar = 0x7f080075;
        public static final int bbar = 0x7f080078;
        public static final int before_after = 0x7f080079;
        public static final int bench = 0x7f08007c;
        public static final int bg = 0x7f08007e;
        public static final int bgline = 0x7f08007f;
        public static final int bottom = 0x7f080081;
        public static final int bottombar = 0x7f08008d;
        public static final int bottombar_left = 0x7f08008e;
        public static final int cancel = 0x7f0800a0;
        public static final int cat = 0x7f0800a5;
        public static final int catnum = 0x7f0800a6;
        public static final int center = 0x7f0800a8;
        public static final int chidren_item = 0x7f0800b1;
        public static final int childPosition = 0x7f0800b2;
        public static final int clear = 0x7f0800ba;
        public static final int cn_bmob_test = 0x7f0800c0;
        public static final int cnt = 0x7f0800c1;
        public static final int colorbar = 0x7f0800c3;
        public static final int confirm = 0x7f0800c6;
        public static final int contact1group = 0x7f0800c9;
        public static final int content = 0x7f0800cb;
        public static final int content_frame = 0x7f0800ce;
        public static final int createfile = 0x7f0800d8;
        public static final int data = 0x7f0800dd;
        public static final int decoratelayout = 0x7f0800e2;
        public static final int defaultvalue = 0x7f0800e4;
        public static final int del = 0x7f0800e5;
        public static final int desc = 0x7f0800e8;
        public static final int description = 0x7f0800e9;
        public static final int dialog_choose_album = 0x7f0800f1;
        public static final int dialog_choose_camera = 0x7f0800f2;
        public static final int dialog_choose_cancel = 0x7f0800f3;
        public static final int domain = 0x7f0800fe;
        public static final int down = 0x7f0800ff;
        public static final int dpPicker = 0x7f080100;
        public static final int edit = 0x7f08010e;
        public static final int edit_layout = 0x7f08010f;
        public static final int edittext_num = 0x7f080111;
        public static final int empty_add = 0x7f080113;
        public static final int empty_txt = 0x7f080114;
        public static final int empty_txt_2 = 0x7f080115;
        public static final int expand_listview = 0x7f080121;
        public static final int expand_lv = 0x7f080122;
        public static final int file = 0x7f080125;
        public static final int finish = 0x7f08012d;
        public static final int firstLine = 0x7f08012e;
        public static final int fl_text = 0x7f080135;
        public static final int floatlayout = 0x7f080138;
        public static final int focus = 0x7f080139;
        public static final int folder = 0x7f08013b;
        public static final int footer = 0x7f08013d;
        public static final int footer1 = 0x7f08013e;
        public static final int footer2 = 0x7f08013f;
        public static final int groupPosition = 0x7f08014d;
        public static final int head = 0x7f08015b;
        public static final int height = 0x7f08015d;
        public static final int hl = 0x7f08015f;
        /**
         * Any ID here may serve as a key for View.setTag(int, Object), which rejects keys that are not
         * application resource IDs. Storing two kinds of data under one key on the same view
         * overwrites the first.
         */
        public static final int id_tag_autolayout_margin = 0x7f080167;
        public static final int id_tag_autolayout_padding = 0x7f080168;
        public static final int id_tag_autolayout_size = 0x7f080169;
        public static final int image = 0x7f08016d;
        public static final int image2 = 0x7f08016e;
        public static final int imageNet = 0x7f08016f;
        public static final int image_item = 0x7f080171;
        public static final int image_src = 0x7f080172;
        public static final int image_src1 = 0x7f080173;
        public static final int image_src2 = 0x7f080174;
        public static final int imageupload = 0x7f08017b;
        public static final int imageview = 0x7f08017c;
        public static final int img_item = 0x7f08017d;
        public static final int info = 0x7f080181;
        public static final int info2 = 0x7f080182;
        public static final int interfacetitle = 0x7f080183;
        public static final int intfid = 0x7f080184;
        public static final int intfs = 0x7f080185;
        public static final int item = 0x7f080189;
        public static final int item_focus = 0x7f08018e;
        public static final int item_list = 0x7f08018f;
        public static final int itemlayout = 0x7f080191;
        public static final int itemlayout2 = 0x7f080192;
        public static final int ivLeft = 0x7f080196;
        public static final int ivRight = 0x7f080199;
        public static final int ivRight_text = 0x7f08019a;
        public static final int iv_back = 0x7f08019b;
        public static final int key = 0x7f0801a3;
        public static final int label = 0x7f0801a4;
        public static final int layout = 0x7f0801a6;
        public static final int layout_enter = 0x7f0801a8;
        public static final int layout_load = 0x7f0801a9;
        public static final int layout_root = 0x7f0801aa;
        public static final int left = 0x7f0801ad;
        public static final int left_layout = 0x7f0801b0;
        public static final int left_nav = 0x7f0801b1;
        public static final int left_title = 0x7f0801b2;
        public static final int linear = 0x7f0801b7;
        public static final int list = 0x7f0801b8;
        public static final int listvalue = 0x7f0801bb;
        public static final int listview = 0x7f0801bc;
        public static final int ll_click = 0x7f0801bd;
        public static final int ll_desc = 0x7f0801be;
        public static final int ll_right = 0x7f0801c0;
        public static final int loading = 0x7f0801c1;
        public static final int magnifying_glass_cancel = 0x7f0801c5;
        public static final int markhint = 0x7f0801cd;
        public static final int marknum = 0x7f0801ce;
        public static final int markside = 0x7f0801cf;
        public static final int matchpanel = 0x7f0801d3;
        public static final int matchpaneltarget = 0x7f0801d4;
        public static final int method = 0x7f0801ee;
        public static final int more_layout = 0x7f0801fa;
        public static final int move = 0x7f0801fc;
        public static final int multimove = 0x7f080214;
        public static final int music = 0x7f080216;
        public static final int must = 0x7f080218;
        public static final int name = 0x7f080219;
        public static final int name2 = 0x7f08021a;
        public static final int nav = 0x7f08021b;
        public static final int navgrp = 0x7f08021c;
        public static final int navlt = 0x7f080224;
        public static final int navpre = 0x7f080225;
        public static final int newfile = 0x7f080229;
        public static final int newone = 0x7f08022a;
        public static final int ok = 0x7f080234;
        public static final int open = 0x7f080237;
        public static final int opts = 0x7f080238;
        public static final int param = 0x7f080243;
        public static final int parent_image = 0x7f080247;
        public static final int parent_textview_id = 0x7f080249;
        public static final int path = 0x7f08024b;
        public static final int progressBar = 0x7f080255;
        public static final int quantity_panel = 0x7f080270;
        public static final int radio1 = 0x7f080272;
        public static final int radio2 = 0x7f080273;
        public static final int radio3 = 0x7f080274;
        public static final int radiobutton = 0x7f080275;
        public static final int radiogroup = 0x7f080276;
        public static final int recom = 0x7f080278;
        public static final int recom2 = 0x7f080279;
        public static final int recycleview = 0x7f08027d;
        public static final int returnvalue = 0x7f08027e;
        public static final int right = 0x7f080280;
        public static final int right_nav = 0x7f080283;
        public static final int right_title = 0x7f080285;
        public static final int rl = 0x7f080286;
        public static final int save_back = 0x7f08028f;
        public static final int saveas = 0x7f080292;
        public static final int scalelayout = 0x7f080296;
        public static final int scrollview = 0x7f08029d;
        public static final int sdpath = 0x7f08029e;
        public static final int searchBox = 0x7f08029f;
        public static final int searchBoxLayout = 0x7f0802a0;
        public static final int searchInput = 0x7f0802a1;
        public static final int searchbarcode = 0x7f0802ac;
        public static final int searcheditlayout = 0x7f0802ad;
        public static final int secondLine = 0x7f0802ae;
        public static final int secondText = 0x7f0802af;
        public static final int seekbar = 0x7f0802b0;
        public static final int settings = 0x7f0802b5;
        public static final int share = 0x7f0802b6;
        public static final int single_name = 0x7f0802be;
        public static final int single_xml = 0x7f0802bf;
        /**
         * state_focused, state_pressed and state_selected are this app's own ID constants in the 0x7f
         * package. They are distinct from the android.R.attr state attributes that selectors match on,
         * and cannot stand in for them.
         */
        public static final int slice = 0x7f0802c2;
        public static final int state_focused = 0x7f0802da;
        public static final int state_pressed = 0x7f0802db;
        public static final int state_selected = 0x7f0802de;
        public static final int status = 0x7f0802e1;
        public static final int string = 0x7f0802e5;
        public static final int sure = 0x7f0802eb;
        /**
         * tag_data, tag_flag, tag_id and tag_ontouch hold separate entries 0x02f2, 0x02f3, 0x02f4 and
         * 0x02f8, so values set under one of them never collide with values set under another on the
         * same view.
         */
        public static final int tag_data = 0x7f0802f2;
        public static final int tag_flag = 0x7f0802f3;
        public static final int tag_id = 0x7f0802f4;
        public static final int tag_ontouch = 0x7f0802f8;
        public static final int text = 0x7f080303;
        public static final int text_item = 0x7f08030f;
        public static final int textview = 0x7f080319;
        public static final int title = 0x7f08031c;
        public static final int title1 = 0x7f08031d;
        public static final int title_sideright = 0x7f080321;
        public static final int top = 0x7f080326;
        public static final int top_bar_layout = 0x7f080328;
        public static final int topline = 0x7f08032c;
        /**
         * There is no tv4, so tv1, tv2, tv3, tv5 and tv6 fill 0x7f080336 to 0x7f08033a without a hole.
         * tv5 is tv3 + 1, not tv1 + 4, so look these up by name, not by offset.
         */
        public static final int tv1 = 0x7f080336;
        public static final int tv2 = 0x7f080337;
        public static final int tv3 = 0x7f080338;
        public static final int tv5 = 0x7f080339;
        public static final int tv6 = 0x7f08033a;
        public static final int tvTitle = 0x7f080341;
        public static final int tv_cancal = 0x7f080343;
        public static final int tv_group = 0x7f08034a;
        public static final int tv_name = 0x7f08034c;
        public static final int tv_sure = 0x7f08034e;
        public static final int tv_title = 0x7f08034f;
        public static final int tv_xieyi = 0x7f080351;
        public static final int tv_yinsi = 0x7f080352;
        /**
         * type_line, type_oval, type_rectangle and type_ring are resource IDs such as 0x7f080355. They
         * are not equal to the GradientDrawable shape constants LINE, OVAL, RECTANGLE and RING, which
         * are the small integers 2, 1, 0 and 3.
         */
        public static final int type = 0x7f080353;
        public static final int type_line = 0x7f080355;
        public static final int type_oval = 0x7f080356;
        public static final int type_rectangle = 0x7f080358;
        public static final int type_ring = 0x7f080359;
        public static final int uiflag = 0x7f08035e;
        public static final int up = 0x7f080362;
        public static final int update_txt = 0x7f080363;
        public static final int url = 0x7f080364;
        public static final int value = 0x7f080366;
        public static final int valunit = 0x7f080367;
        public static final int var = 0x7f080368;
        public static final int version_no = 0x7f080369;
        public static final int version_txt2 = 0x7f08036a;
        public static final int version_update_txt = 0x7f08036b;
        public static final int video = 0x7f08036e;
        public static final int width = 0x7f08037d;
        public static final int xml = 0x7f080389;

        private id() {
        }
    }

    /**
     * Layout resource IDs, type byte 0x0b. For example, 0x7f0b001c is entry 0x001c (28). Each is meant
     * for setContentView or LayoutInflater.inflate.
     */
    public static final class layout {
        public static final int activity_app_update = 0x7f0b001c;
        public static final int activity_body = 0x7f0b001d;
        public static final int activity_class = 0x7f0b001e;
        public static final int activity_class_expandable_item = 0x7f0b001f;
        public static final int activity_class_expandable_type = 0x7f0b0020;
        public static final int activity_code = 0x7f0b0021;
        public static final int activity_code_floatlayout = 0x7f0b0022;
        public static final int activity_expandable = 0x7f0b0023;
        /**
         * Entries skip from 0x0023 to 0x0027 and from 0x0028 to 0x002d, so consecutive declarations
         * need not have consecutive IDs.
         */
        public static final int activity_slide_validate = 0x7f0b0027;
        public static final int activity_web_agent = 0x7f0b0028;
        public static final int auto_actionbar = 0x7f0b002d;
        public static final int auto_del = 0x7f0b002e;
        public static final int auto_edit = 0x7f0b002f;
        public static final int auto_horizontal_line = 0x7f0b0030;
        public static final int auto_horizontal_line_margined = 0x7f0b0031;
        public static final int auto_http = 0x7f0b0032;
        public static final int auto_http_dialog_param = 0x7f0b0033;
        public static final int auto_http_faces = 0x7f0b0034;
        public static final int auto_http_faces_inst = 0x7f0b0035;
        public static final int auto_param_item = 0x7f0b0036;
        public static final int auto_param_layout = 0x7f0b0037;
        public static final int auto_rest = 0x7f0b0038;
        public static final int auto_run = 0x7f0b0039;
        public static final int auto_string_item = 0x7f0b003a;
        public static final int auto_string_item_2line_list_edit = 0x7f0b003b;
        public static final int auto_string_item_adapt = 0x7f0b003c;
        public static final int auto_string_item_bgpink_txtwhite = 0x7f0b003d;
        public static final int auto_string_item_button = 0x7f0b003e;
        public static final int auto_string_item_choosable = 0x7f0b003f;
        public static final int auto_string_item_choosable_black = 0x7f0b0040;
        public static final int auto_string_item_edit = 0x7f0b0041;
        public static final int auto_string_item_grey = 0x7f0b0042;
        public static final int auto_string_item_list_edit = 0x7f0b0043;
        public static final int auto_string_item_pink = 0x7f0b0044;
        public static final int auto_string_item_titlegrid = 0x7f0b0045;
        public static final int auto_string_item_white = 0x7f0b0046;
        public static final int auto_string_left_right = 0x7f0b0047;
        public static final int auto_string_left_right_nobg = 0x7f0b0048;
        public static final int auto_string_rightarrow_nobg = 0x7f0b0049;
        public static final int auto_vertical_line = 0x7f0b004a;
        public static final int auto_widget_nestedwebview = 0x7f0b004b;
        public static final int cate_h_divider = 0x7f0b004c;
        public static final int cate_pink_h_divider = 0x7f0b004d;
        public static final int dialog_choose_photo = 0x7f0b005f;
        public static final int dialog_date = 0x7f0b0061;
        public static final int dialog_var_string_item_choose = 0x7f0b0065;
        public static final int displayscroll = 0x7f0b0066;
        public static final int edit_dialog = 0x7f0b0068;
        /**
         * edit_layout also appears in R$id as 0x7f08010f, and image_item, listview and text_item do
         * too. The layout and the view ID with the same name are different resources: inflating
         * R$id.edit_layout, or finding a view by R$layout.edit_layout, does not reach the intended
         * resource.
         */
        public static final int edit_layout = 0x7f0b0069;
        public static final int expandable_group = 0x7f0b006a;
        public static final int expandable_item = 0x7f0b006b;
        public static final int explorer_activity_main = 0x7f0b006c;
        public static final int explorer_icon_string_item = 0x7f0b006d;
        public static final int explorer_string_item = 0x7f0b006e;
        public static final int green_horizontal = 0x7f0b006f;
        public static final int image_item = 0x7f0b0071;
        public static final int instance_activity_json = 0x7f0b0072;
        public static final int instance_auto_string_json_item = 0x7f0b0073;
        public static final int item_floatlayout = 0x7f0b0074;
        public static final int label_item = 0x7f0b0075;
        public static final int layout_add_background_label = 0x7f0b0076;
        public static final int layout_add_background_layout = 0x7f0b0077;
        public static final int layout_mi_loading = 0x7f0b0078;
        public static final int layout_mi_loading_text = 0x7f0b0079;
        public static final int layout_yinsi_oppo = 0x7f0b007a;
        public static final int listview = 0x7f0b007b;
        public static final int listview_bottom_text_center = 0x7f0b007c;
        public static final int listview_item_map = 0x7f0b007d;
        public static final int map_dialog_item = 0x7f0b0081;
        public static final int menu_header = 0x7f0b0090;
        /**
         * onelistview_layout jumps to entry 0x00bd after menu_header at 0x0090. No layout in this
         * class has an ID in that range.
         */
        public static final int onelistview_layout = 0x7f0b00bd;
        public static final int only_listview = 0x7f0b00be;
        public static final int opt_style = 0x7f0b00bf;
        public static final int opt_sure = 0x7f0b00c0;
        public static final int panel_multi = 0x7f0b00c1;
        public static final int panel_multi_item = 0x7f0b00c2;
        public static final int panel_single_item = 0x7f0b00c3;
        public static final int rv_grid_item = 0x7f0b00e9;
        public static final int rv_grid_item_click = 0x7f0b00ea;
        public static final int rv_list_item = 0x7f0b00eb;
        public static final int search_cate_divider = 0x7f0b00ec;
        public static final int search_cate_h_divider = 0x7f0b00ed;
        public static final int searchbar = 0x7f0b00ee;
        public static final int searchoption = 0x7f0b00ef;
        public static final int searchoptionitem = 0x7f0b00f0;
        public static final int shape_color = 0x7f0b00f4;
        public static final int shape_item = 0x7f0b00f5;
        public static final int shape_itemstates = 0x7f0b00f6;
        public static final int shape_padding = 0x7f0b00f7;
        public static final int shape_radio_item = 0x7f0b00f8;
        public static final int shape_titlescroll = 0x7f0b00f9;
        public static final int shape_type = 0x7f0b00fa;
        public static final int shape_value = 0x7f0b00fb;
        public static final int shape_widthheight = 0x7f0b00fc;
        public static final int string_item = 0x7f0b00fd;
        public static final int style_actionbar = 0x7f0b00fe;
        public static final int tag_attr_header = 0x7f0b0100;
        public static final int tag_header = 0x7f0b0101;
        public static final int test_explorer = 0x7f0b0106;
        public static final int text_center = 0x7f0b010d;
        public static final int text_item = 0x7f0b010e;
        public static final int text_item_black = 0x7f0b010f;
        public static final int text_plus = 0x7f0b0110;
        public static final int title_listview = 0x7f0b0116;
        public static final int txt_color = 0x7f0b0117;
        public static final int txt_input_panel = 0x7f0b0118;
        public static final int txt_search_input_panel = 0x7f0b0119;
        public static final int txtsize_value = 0x7f0b011a;
        public static final int view_empty_listgrid = 0x7f0b0124;

        private layout() {
        }
    }

    /**
     * Menu resource IDs, type byte 0x0c, to be passed to MenuInflater.inflate.
     */
    public static final class menu {
        public static final int menu_main = 0x7f0c0002;
        public static final int menu_stuff = 0x7f0c0003;

        private menu() {
        }
    }

    /**
     * Mipmap resource IDs, type byte 0x0d. For example, 0x7f0d0000 is entry 0.
     */
    public static final class mipmap {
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

        private mipmap() {
        }
    }

    /**
     * String resource IDs, type byte 0x10. Resolve them with getString, because the int itself is not
     * text.
     */
    public static final class string {
        public static final int app_name = 0x7f100033;
        public static final int equal = 0x7f100045;
        public static final int interfacetitle_params = 0x7f10004d;
        public static final int left = 0x7f10004f;
        public static final int listview_loaded_empty = 0x7f100050;
        public static final int listview_loading = 0x7f100051;
        public static final int nav = 0x7f1000a4;
        public static final int navgrp = 0x7f1000a5;
        public static final int navpre = 0x7f1000a6;
        public static final int navt = 0x7f1000a7;
        public static final int right = 0x7f1000fe;
        public static final int yinsi = 0x7f10010c;

        private string() {
        }
    }

    /**
     * Style resource IDs, type byte 0x11. For example, 0x7f110002 is entry 2.
     */
    public static final class style {
        public static final int ActionSheetDialogAnimation1 = 0x7f110002;
        public static final int ActionSheetDialogStyle = 0x7f110003;
        public static final int ActionSheetDialogStyle1 = 0x7f110004;
        public static final int AlertDialogCustom = 0x7f110007;
        public static final int AnimAll = 0x7f110009;
        public static final int AnimDown = 0x7f11000a;
        public static final int AnimHorizontal = 0x7f11000b;
        public static final int AnimRight = 0x7f11000c;
        public static final int DialogFragmentAnimation = 0x7f11012d;
        public static final int MyDialog = 0x7f110156;
        public static final int compact_translucent = 0x7f11047a;
        public static final int dialog_center = 0x7f11047b;
        public static final int lineWatch1dp = 0x7f11047c;
        public static final int line_horizontal = 0x7f11047d;
        public static final int line_horizontal_1 = 0x7f11047f;
        public static final int line_horizontal_2 = 0x7f110480;
        /**
         * Declared after line_horizontal_2 but holds the lower entry 0x047e. Declaration order here is
         * not ID order, so do not assume IDs rise line by line.
         */
        public static final int line_horizontal_title = 0x7f11047e;
        public static final int pink_style = 0x7f110481;
        public static final int slide_from_bottom = 0x7f110485;
        public static final int slide_from_left = 0x7f110486;
        public static final int slide_from_right = 0x7f110487;
        public static final int top_bar_btn_left = 0x7f110488;
        public static final int top_bar_btn_right = 0x7f110489;
        public static final int top_bar_hint = 0x7f11048a;
        public static final int top_bar_layout = 0x7f11048b;
        public static final int top_bar_title = 0x7f11048c;
        public static final int top_bar_tv_left = 0x7f11048d;
        public static final int top_bar_tv_right = 0x7f11048e;
        public static final int top_bar_tv_right_buycar = 0x7f11048f;
        public static final int top_bar_tv_right_withoutextcolor = 0x7f110490;
        public static final int white_checkBox = 0x7f110497;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AutoLayout_Layout_layout_auto_baseheight = 0x00000000;
        public static final int AutoLayout_Layout_layout_auto_basewidth = 0x00000001;
        /**
         * Lists the two R$attr IDs in ascending order. Index 0 is layout_auto_baseheight and index 1
         * is layout_auto_basewidth, matching the index constants above.
         */
        public static final int[] AutoLayout_Layout = {0x7f030239, 0x7f03023a};
        public static final int MetroLayout_metro_divider = 0x00000000;
        public static final int[] MetroLayout = {0x7f0302c8};

        private styleable() {
        }
    }
}
