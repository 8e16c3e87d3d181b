package com.melbevo.auto;

public final class R$styleable {
    public static final int AutoLayout_Layout_layout_auto_baseheight = 0x00000000;
    public static final int AutoLayout_Layout_layout_auto_basewidth = 0x00000001;
    /**
     * Lists the two R$attr IDs in ascending order. Index 0 is layout_auto_baseheight and index 1
     * is layout_auto_basewidth, matching the index constants above.
     */
    public static final int[] AutoLayout_Layout = {0x7f030239, 0x7f03023a};
    public static final int MetroLayout_metro_divider = 0x00000000;
    public static final int[] MetroLayout = {0x7f0302c8};

    private R$styleable() {
    }
}
