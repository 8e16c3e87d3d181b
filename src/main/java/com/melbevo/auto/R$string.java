package com.melbevo.auto;

/**
 * String resource IDs, type byte 0x10. Resolve them with getString, because the int itself is not
 * text.
 */
public final class R$string {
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

    private R$string() {
    }
}
