package com.melbevo.auto;

/**
 * Style resource IDs, type byte 0x11. For example, 0x7f110002 is entry 2.
 */
public final class R$style {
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

    private R$style() {
    }
}
