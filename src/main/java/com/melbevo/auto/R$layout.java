package com.melbevo.auto;

/**
 * Layout resource IDs, type byte 0x0b. For example, 0x7f0b001c is entry 0x001c (28). Each is meant
 * for setContentView or LayoutInflater.inflate.
 */
public final class R$layout {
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

    private R$layout() {
    }
}
