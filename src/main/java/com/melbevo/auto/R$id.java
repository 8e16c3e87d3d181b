package com.melbevo.auto;

/**
 * View and item IDs, type byte 0x08. Each value is package 0x7f, type 0x08 and an entry; for
 * example, 0x7f080005 is entry 5. IDs of this type serve as view IDs, menu item IDs and keys for
 * View.setTag(int, Object).
 */
public final class R$id {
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

    private R$id() {
    }
}
