package com.melbevo.auto;

/**
 * Dimension resource IDs, type byte 0x06. For example, cm_height_1 = 0x7f06005c is entry 0x005c
 * (92). Resolve each one through Resources to get a size; the int itself is not a measurement.
 */
public final class R$dimen {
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

    private R$dimen() {
    }
}
