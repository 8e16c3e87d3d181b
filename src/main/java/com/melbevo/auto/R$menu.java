package com.melbevo.auto;

/**
 * Menu resource IDs, type byte 0x0c, to be passed to MenuInflater.inflate.
 */
public final class R$menu {
    public static final int menu_main = 0x7f0c0002;
    public static final int menu_stuff = 0x7f0c0003;

    private R$menu() {
    }
}
