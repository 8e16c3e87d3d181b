package com.melbevo.auto;

public final class R$attr {
    /**
     * Both IDs appear again in R$styleable.AutoLayout_Layout and must match there.
     */
    public static final int layout_auto_baseheight = 0x7f030239;
    public static final int layout_auto_basewidth = 0x7f03023a;
    public static final int metro_divider = 0x7f0302c8;

    private R$attr() {
    }
}
