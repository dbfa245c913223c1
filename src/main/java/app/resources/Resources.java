/*
 * Holds integer identifiers grouped by kind in three nested holder classes: Color, Id and Layout.
 * Nothing here computes or calls anything. Other code reads the static fields by qualified name,
 * such as Resources.Color.colorB3, and passes the numbers on. Each group keeps its own high 16-bit
 * prefix: 0x7f06 for Color, 0x7f09 for Id and 0x7f0c for Layout, so a value from one group cannot
 * equal a value from another. Every field is static and not final, so each is one shared slot that
 * any code can reassign, and none is a compile-time constant.
 */
package app.resources;

/**
 * Serves only as a namespace with no fields or methods of its own. Being final, it cannot be
 * extended, so any further kind of identifier belongs in another nested class beside Color, Id and
 * Layout.
 */
public final class Resources {

    /**
     * Color values run from 0x7f060001 to 0x7f060294, which is 660 numbers for 660 fields. Their
     * low 16 bits follow one formula: 1 + letter + 52 × group. Here letter counts a–z as 0–25 and
     * A–Z as 26–51, and group is 0 for no suffix, the digit plus 1 for suffixes 0–9, 11 for the a
     * suffix and 12 for the b suffix. Source order is by name with uppercase first, so values that
     * are numerically adjacent sit far apart in the file.
     */
    public static final class Color {

        /**
         * Worked through the formula: A is letter 26 with no suffix, so 1 + 26 + 0 = 27 = 0x1b,
         * giving 0x7f06001b. Each later bare uppercase name, colorB onward, adds one.
         */
        public static int colorA = 0x7f06001b;
        /**
         * A digit suffix moves a field by strides of 52. colorA0 is group 1, so 27 + 52 = 79 =
         * 0x4f, and colorA1 adds another 52 to reach 131 = 0x83.
         */
        public static int colorA0 = 0x7f06004f;
        public static int colorA1 = 0x7f060083;
        public static int colorA2 = 0x7f0600b7;
        public static int colorA3 = 0x7f0600eb;
        public static int colorA4 = 0x7f06011f;
        public static int colorA5 = 0x7f060153;
        public static int colorA6 = 0x7f060187;
        public static int colorA7 = 0x7f0601bb;
        public static int colorA8 = 0x7f0601ef;
        public static int colorA9 = 0x7f060223;
        /**
         * The a suffix is group 11, so 27 + 11 × 52 = 599 = 0x257.
         */
        public static int colorAa = 0x7f060257;
        /**
         * The b suffix is group 12, so 27 + 12 × 52 = 651 = 0x28b. Only A through J among the
         * uppercase letters carry a b field, while every lowercase letter does.
         */
        public static int colorAb = 0x7f06028b;
        public static int colorB = 0x7f06001c;
        public static int colorB0 = 0x7f060050;
        public static int colorB1 = 0x7f060084;
        public static int colorB2 = 0x7f0600b8;
        /**
         * Traced: B is letter 27 and suffix 3 is group 4, so 1 + 27 + 4 × 52 = 236 = 0xec,
         * matching 0x7f0600ec.
         */
        public static int colorB3 = 0x7f0600ec;
        public static int colorB4 = 0x7f060120;
        public static int colorB5 = 0x7f060154;
        public static int colorB6 = 0x7f060188;
        public static int colorB7 = 0x7f0601bc;
        public static int colorB8 = 0x7f0601f0;
        public static int colorB9 = 0x7f060224;
        public static int colorBa = 0x7f060258;
        public static int colorBb = 0x7f06028c;
        /**
         * C is letter 28, one past B, so each bare uppercase value is one above the previous: 1 +
         * 28 = 29 = 0x1d.
         */
        public static int colorC = 0x7f06001d;
        public static int colorC0 = 0x7f060051;
        public static int colorC1 = 0x7f060085;
        public static int colorC2 = 0x7f0600b9;
        public static int colorC3 = 0x7f0600ed;
        public static int colorC4 = 0x7f060121;
        public static int colorC5 = 0x7f060155;
        public static int colorC6 = 0x7f060189;
        public static int colorC7 = 0x7f0601bd;
        public static int colorC8 = 0x7f0601f1;
        public static int colorC9 = 0x7f060225;
        public static int colorCa = 0x7f060259;
        public static int colorCb = 0x7f06028d;
        public static int colorD = 0x7f06001e;
        public static int colorD0 = 0x7f060052;
        public static int colorD1 = 0x7f060086;
        public static int colorD2 = 0x7f0600ba;
        public static int colorD3 = 0x7f0600ee;
        public static int colorD4 = 0x7f060122;
        public static int colorD5 = 0x7f060156;
        public static int colorD6 = 0x7f06018a;
        public static int colorD7 = 0x7f0601be;
        public static int colorD8 = 0x7f0601f2;
        public static int colorD9 = 0x7f060226;
        public static int colorDa = 0x7f06025a;
        public static int colorDb = 0x7f06028e;
        public static int colorE = 0x7f06001f;
        public static int colorE0 = 0x7f060053;
        public static int colorE1 = 0x7f060087;
        public static int colorE2 = 0x7f0600bb;
        public static int colorE3 = 0x7f0600ef;
        public static int colorE4 = 0x7f060123;
        public static int colorE5 = 0x7f060157;
        public static int colorE6 = 0x7f06018b;
        public static int colorE7 = 0x7f0601bf;
        public static int colorE8 = 0x7f0601f3;
        public static int colorE9 = 0x7f060227;
        public static int colorEa = 0x7f06025b;
        public static int colorEb = 0x7f06028f;
        public static int colorF = 0x7f060020;
        public static int colorF0 = 0x7f060054;
        public static int colorF1 = 0x7f060088;
        public static int colorF2 = 0x7f0600bc;
        public static int colorF3 = 0x7f0600f0;
        public static int colorF4 = 0x7f060124;
        public static int colorF5 = 0x7f060158;
        public static int colorF6 = 0x7f06018c;
        public static int colorF7 = 0x7f0601c0;
        public static int colorF8 = 0x7f0601f4;
        public static int colorF9 = 0x7f060228;
        public static int colorFa = 0x7f06025c;
        public static int colorFb = 0x7f060290;
        public static int colorG = 0x7f060021;
        public static int colorG0 = 0x7f060055;
        public static int colorG1 = 0x7f060089;
        public static int colorG2 = 0x7f0600bd;
        public static int colorG3 = 0x7f0600f1;
        public static int colorG4 = 0x7f060125;
        public static int colorG5 = 0x7f060159;
        public static int colorG6 = 0x7f06018d;
        public static int colorG7 = 0x7f0601c1;
        public static int colorG8 = 0x7f0601f5;
        public static int colorG9 = 0x7f060229;
        public static int colorGa = 0x7f06025d;
        public static int colorGb = 0x7f060291;
        public static int colorH = 0x7f060022;
        public static int colorH0 = 0x7f060056;
        public static int colorH1 = 0x7f06008a;
        public static int colorH2 = 0x7f0600be;
        public static int colorH3 = 0x7f0600f2;
        public static int colorH4 = 0x7f060126;
        public static int colorH5 = 0x7f06015a;
        public static int colorH6 = 0x7f06018e;
        public static int colorH7 = 0x7f0601c2;
        public static int colorH8 = 0x7f0601f6;
        public static int colorH9 = 0x7f06022a;
        public static int colorHa = 0x7f06025e;
        public static int colorHb = 0x7f060292;
        public static int colorI = 0x7f060023;
        public static int colorI0 = 0x7f060057;
        public static int colorI1 = 0x7f06008b;
        public static int colorI2 = 0x7f0600bf;
        public static int colorI3 = 0x7f0600f3;
        public static int colorI4 = 0x7f060127;
        public static int colorI5 = 0x7f06015b;
        public static int colorI6 = 0x7f06018f;
        public static int colorI7 = 0x7f0601c3;
        public static int colorI8 = 0x7f0601f7;
        public static int colorI9 = 0x7f06022b;
        public static int colorIa = 0x7f06025f;
        public static int colorIb = 0x7f060293;
        public static int colorJ = 0x7f060024;
        public static int colorJ0 = 0x7f060058;
        public static int colorJ1 = 0x7f06008c;
        public static int colorJ2 = 0x7f0600c0;
        public static int colorJ3 = 0x7f0600f4;
        public static int colorJ4 = 0x7f060128;
        public static int colorJ5 = 0x7f06015c;
        public static int colorJ6 = 0x7f060190;
        public static int colorJ7 = 0x7f0601c4;
        public static int colorJ8 = 0x7f0601f8;
        public static int colorJ9 = 0x7f06022c;
        public static int colorJa = 0x7f060260;
        /**
         * Holds the highest Color value. J is letter 35, so 1 + 35 + 12 × 52 = 660 = 0x294, one
         * past colorIb at 0x293. The b-suffix run ends here, and so does the whole Color range.
         */
        public static int colorJb = 0x7f060294;
        public static int colorK = 0x7f060025;
        public static int colorK0 = 0x7f060059;
        public static int colorK1 = 0x7f06008d;
        public static int colorK2 = 0x7f0600c1;
        public static int colorK3 = 0x7f0600f5;
        public static int colorK4 = 0x7f060129;
        public static int colorK5 = 0x7f06015d;
        public static int colorK6 = 0x7f060191;
        public static int colorK7 = 0x7f0601c5;
        public static int colorK8 = 0x7f0601f9;
        public static int colorK9 = 0x7f06022d;
        /**
         * From K onward the uppercase letters stop at the a suffix and have no b field. The count
         * per letter therefore drops from 13 to 12, and the range ends at colorJb rather than at a
         * b field for Z.
         */
        public static int colorKa = 0x7f060261;
        public static int colorL = 0x7f060026;
        public static int colorL0 = 0x7f06005a;
        public static int colorL1 = 0x7f06008e;
        public static int colorL2 = 0x7f0600c2;
        public static int colorL3 = 0x7f0600f6;
        public static int colorL4 = 0x7f06012a;
        public static int colorL5 = 0x7f06015e;
        public static int colorL6 = 0x7f060192;
        public static int colorL7 = 0x7f0601c6;
        public static int colorL8 = 0x7f0601fa;
        public static int colorL9 = 0x7f06022e;
        public static int colorLa = 0x7f060262;
        public static int colorM = 0x7f060027;
        public static int colorM0 = 0x7f06005b;
        public static int colorM1 = 0x7f06008f;
        public static int colorM2 = 0x7f0600c3;
        public static int colorM3 = 0x7f0600f7;
        public static int colorM4 = 0x7f06012b;
        public static int colorM5 = 0x7f06015f;
        public static int colorM6 = 0x7f060193;
        public static int colorM7 = 0x7f0601c7;
        public static int colorM8 = 0x7f0601fb;
        public static int colorM9 = 0x7f06022f;
        public static int colorMa = 0x7f060263;
        public static int colorN = 0x7f060028;
        public static int colorN0 = 0x7f06005c;
        public static int colorN1 = 0x7f060090;
        public static int colorN2 = 0x7f0600c4;
        public static int colorN3 = 0x7f0600f8;
        public static int colorN4 = 0x7f06012c;
        public static int colorN5 = 0x7f060160;
        public static int colorN6 = 0x7f060194;
        public static int colorN7 = 0x7f0601c8;
        public static int colorN8 = 0x7f0601fc;
        public static int colorN9 = 0x7f060230;
        public static int colorNa = 0x7f060264;
        public static int colorO = 0x7f060029;
        public static int colorO0 = 0x7f06005d;
        public static int colorO1 = 0x7f060091;
        public static int colorO2 = 0x7f0600c5;
        public static int colorO3 = 0x7f0600f9;
        public static int colorO4 = 0x7f06012d;
        public static int colorO5 = 0x7f060161;
        public static int colorO6 = 0x7f060195;
        public static int colorO7 = 0x7f0601c9;
        public static int colorO8 = 0x7f0601fd;
        public static int colorO9 = 0x7f060231;
        public static int colorOa = 0x7f060265;
        public static int colorP = 0x7f06002a;
        public static int colorP0 = 0x7f06005e;
        public static int colorP1 = 0x7f060092;
        public static int colorP2 = 0x7f0600c6;
        public static int colorP3 = 0x7f0600fa;
        public static int colorP4 = 0x7f06012e;
        public static int colorP5 = 0x7f060162;
        public static int colorP6 = 0x7f060196;
        public static int colorP7 = 0x7f0601ca;
        public static int colorP8 = 0x7f0601fe;
        public static int colorP9 = 0x7f060232;
        public static int colorPa = 0x7f060266;
        public static int colorQ = 0x7f06002b;
        public static int colorQ0 = 0x7f06005f;
        public static int colorQ1 = 0x7f060093;
        public static int colorQ2 = 0x7f0600c7;
        public static int colorQ3 = 0x7f0600fb;
        public static int colorQ4 = 0x7f06012f;
        public static int colorQ5 = 0x7f060163;
        public static int colorQ6 = 0x7f060197;
        public static int colorQ7 = 0x7f0601cb;
        public static int colorQ8 = 0x7f0601ff;
        public static int colorQ9 = 0x7f060233;
        public static int colorQa = 0x7f060267;
        public static int colorR = 0x7f06002c;
        public static int colorR0 = 0x7f060060;
        public static int colorR1 = 0x7f060094;
        public static int colorR2 = 0x7f0600c8;
        public static int colorR3 = 0x7f0600fc;
        public static int colorR4 = 0x7f060130;
        public static int colorR5 = 0x7f060164;
        public static int colorR6 = 0x7f060198;
        public static int colorR7 = 0x7f0601cc;
        public static int colorR8 = 0x7f060200;
        public static int colorR9 = 0x7f060234;
        public static int colorRa = 0x7f060268;
        public static int colorS = 0x7f06002d;
        public static int colorS0 = 0x7f060061;
        public static int colorS1 = 0x7f060095;
        public static int colorS2 = 0x7f0600c9;
        public static int colorS3 = 0x7f0600fd;
        public static int colorS4 = 0x7f060131;
        public static int colorS5 = 0x7f060165;
        public static int colorS6 = 0x7f060199;
        public static int colorS7 = 0x7f0601cd;
        public static int colorS8 = 0x7f060201;
        public static int colorS9 = 0x7f060235;
        public static int colorSa = 0x7f060269;
        public static int colorT = 0x7f06002e;
        public static int colorT0 = 0x7f060062;
        public static int colorT1 = 0x7f060096;
        public static int colorT2 = 0x7f0600ca;
        public static int colorT3 = 0x7f0600fe;
        public static int colorT4 = 0x7f060132;
        public static int colorT5 = 0x7f060166;
        public static int colorT6 = 0x7f06019a;
        public static int colorT7 = 0x7f0601ce;
        public static int colorT8 = 0x7f060202;
        public static int colorT9 = 0x7f060236;
        public static int colorTa = 0x7f06026a;
        public static int colorU = 0x7f06002f;
        public static int colorU0 = 0x7f060063;
        public static int colorU1 = 0x7f060097;
        public static int colorU2 = 0x7f0600cb;
        public static int colorU3 = 0x7f0600ff;
        public static int colorU4 = 0x7f060133;
        public static int colorU5 = 0x7f060167;
        public static int colorU6 = 0x7f06019b;
        public static int colorU7 = 0x7f0601cf;
        public static int colorU8 = 0x7f060203;
        public static int colorU9 = 0x7f060237;
        public static int colorUa = 0x7f06026b;
        public static int colorV = 0x7f060030;
        public static int colorV0 = 0x7f060064;
        public static int colorV1 = 0x7f060098;
        public static int colorV2 = 0x7f0600cc;
        public static int colorV3 = 0x7f060100;
        public static int colorV4 = 0x7f060134;
        public static int colorV5 = 0x7f060168;
        public static int colorV6 = 0x7f06019c;
        public static int colorV7 = 0x7f0601d0;
        public static int colorV8 = 0x7f060204;
        public static int colorV9 = 0x7f060238;
        public static int colorVa = 0x7f06026c;
        public static int colorW = 0x7f060031;
        public static int colorW0 = 0x7f060065;
        public static int colorW1 = 0x7f060099;
        public static int colorW2 = 0x7f0600cd;
        public static int colorW3 = 0x7f060101;
        public static int colorW4 = 0x7f060135;
        public static int colorW5 = 0x7f060169;
        public static int colorW6 = 0x7f06019d;
        public static int colorW7 = 0x7f0601d1;
        public static int colorW8 = 0x7f060205;
        public static int colorW9 = 0x7f060239;
        public static int colorWa = 0x7f06026d;
        public static int colorX = 0x7f060032;
        public static int colorX0 = 0x7f060066;
        public static int colorX1 = 0x7f06009a;
        public static int colorX2 = 0x7f0600ce;
        public static int colorX3 = 0x7f060102;
        public static int colorX4 = 0x7f060136;
        public static int colorX5 = 0x7f06016a;
        public static int colorX6 = 0x7f06019e;
        public static int colorX7 = 0x7f0601d2;
        public static int colorX8 = 0x7f060206;
        public static int colorX9 = 0x7f06023a;
        public static int colorXa = 0x7f06026e;
        public static int colorY = 0x7f060033;
        public static int colorY0 = 0x7f060067;
        public static int colorY1 = 0x7f06009b;
        public static int colorY2 = 0x7f0600cf;
        public static int colorY3 = 0x7f060103;
        public static int colorY4 = 0x7f060137;
        public static int colorY5 = 0x7f06016b;
        public static int colorY6 = 0x7f06019f;
        public static int colorY7 = 0x7f0601d3;
        public static int colorY8 = 0x7f060207;
        public static int colorY9 = 0x7f06023b;
        public static int colorYa = 0x7f06026f;
        /**
         * Z is letter 51 and the last bare name, at 1 + 51 = 52 = 0x34. The group-1 run begins
         * right after it, with colora0 at 0x35.
         */
        public static int colorZ = 0x7f060034;
        public static int colorZ0 = 0x7f060068;
        public static int colorZ1 = 0x7f06009c;
        public static int colorZ2 = 0x7f0600d0;
        public static int colorZ3 = 0x7f060104;
        public static int colorZ4 = 0x7f060138;
        public static int colorZ5 = 0x7f06016c;
        public static int colorZ6 = 0x7f0601a0;
        public static int colorZ7 = 0x7f0601d4;
        public static int colorZ8 = 0x7f060208;
        public static int colorZ9 = 0x7f06023c;
        /**
         * Closes the a-suffix group at 1 + 51 + 11 × 52 = 624 = 0x270. The b-suffix group then
         * restarts at lowercase a, with colorab at 0x271.
         */
        public static int colorZa = 0x7f060270;
        /**
         * Lowercase letters come first numerically even though they come last in the file. colora
         * is letter 0 with no suffix, so 1 + 0 + 0 = 1, the lowest Color value, 0x7f060001.
         */
        public static int colora = 0x7f060001;
        /**
         * Group 1 for letter 0 is 1 + 52 = 53 = 0x35, directly after colorZ at 0x34. Each suffix
         * group thus fills one run of 52 values with no gap before the next run.
         */
        public static int colora0 = 0x7f060035;
        public static int colora1 = 0x7f060069;
        public static int colora2 = 0x7f06009d;
        public static int colora3 = 0x7f0600d1;
        public static int colora4 = 0x7f060105;
        public static int colora5 = 0x7f060139;
        public static int colora6 = 0x7f06016d;
        public static int colora7 = 0x7f0601a1;
        public static int colora8 = 0x7f0601d5;
        public static int colora9 = 0x7f060209;
        /**
         * Spelled with an underscore, unlike colorba or colorca, yet its value still sits where
         * the a suffix for letter a falls: 1 + 0 + 11 × 52 = 573 = 0x23d. Any lookup by field
         * name, such as reflection, must use this exact spelling for this entry.
         */
        public static int colora_aa = 0x7f06023d;
        /**
         * First of the b-suffix group at 1 + 0 + 12 × 52 = 625 = 0x271, one past colorZa.
         */
        public static int colorab = 0x7f060271;
        public static int colorb = 0x7f060002;
        public static int colorb0 = 0x7f060036;
        public static int colorb1 = 0x7f06006a;
        public static int colorb2 = 0x7f06009e;
        public static int colorb3 = 0x7f0600d2;
        public static int colorb4 = 0x7f060106;
        public static int colorb5 = 0x7f06013a;
        public static int colorb6 = 0x7f06016e;
        public static int colorb7 = 0x7f0601a2;
        public static int colorb8 = 0x7f0601d6;
        public static int colorb9 = 0x7f06020a;
        public static int colorba = 0x7f06023e;
        public static int colorbb = 0x7f060272;
        public static int colorc = 0x7f060003;
        public static int colorc0 = 0x7f060037;
        public static int colorc1 = 0x7f06006b;
        public static int colorc2 = 0x7f06009f;
        public static int colorc3 = 0x7f0600d3;
        public static int colorc4 = 0x7f060107;
        /**
         * Traced: c is letter 2 and suffix 5 is group 6, so 1 + 2 + 6 × 52 = 315 = 0x13b.
         */
        public static int colorc5 = 0x7f06013b;
        public static int colorc6 = 0x7f06016f;
        public static int colorc7 = 0x7f0601a3;
        public static int colorc8 = 0x7f0601d7;
        public static int colorc9 = 0x7f06020b;
        public static int colorca = 0x7f06023f;
        public static int colorcb = 0x7f060273;
        public static int colord = 0x7f060004;
        public static int colord0 = 0x7f060038;
        public static int colord1 = 0x7f06006c;
        public static int colord2 = 0x7f0600a0;
        public static int colord3 = 0x7f0600d4;
        public static int colord4 = 0x7f060108;
        public static int colord5 = 0x7f06013c;
        public static int colord6 = 0x7f060170;
        public static int colord7 = 0x7f0601a4;
        public static int colord8 = 0x7f0601d8;
        public static int colord9 = 0x7f06020c;
        public static int colorda = 0x7f060240;
        public static int colordb = 0x7f060274;
        public static int colore = 0x7f060005;
        public static int colore0 = 0x7f060039;
        public static int colore1 = 0x7f06006d;
        public static int colore2 = 0x7f0600a1;
        public static int colore3 = 0x7f0600d5;
        public static int colore4 = 0x7f060109;
        public static int colore5 = 0x7f06013d;
        public static int colore6 = 0x7f060171;
        public static int colore7 = 0x7f0601a5;
        public static int colore8 = 0x7f0601d9;
        public static int colore9 = 0x7f06020d;
        public static int colorea = 0x7f060241;
        public static int coloreb = 0x7f060275;
        public static int colorf = 0x7f060006;
        public static int colorf0 = 0x7f06003a;
        public static int colorf1 = 0x7f06006e;
        public static int colorf2 = 0x7f0600a2;
        public static int colorf3 = 0x7f0600d6;
        public static int colorf4 = 0x7f06010a;
        public static int colorf5 = 0x7f06013e;
        public static int colorf6 = 0x7f060172;
        public static int colorf7 = 0x7f0601a6;
        public static int colorf8 = 0x7f0601da;
        public static int colorf9 = 0x7f06020e;
        public static int colorfa = 0x7f060242;
        public static int colorfb = 0x7f060276;
        public static int colorg = 0x7f060007;
        public static int colorg0 = 0x7f06003b;
        public static int colorg1 = 0x7f06006f;
        public static int colorg2 = 0x7f0600a3;
        public static int colorg3 = 0x7f0600d7;
        public static int colorg4 = 0x7f06010b;
        public static int colorg5 = 0x7f06013f;
        public static int colorg6 = 0x7f060173;
        public static int colorg7 = 0x7f0601a7;
        public static int colorg8 = 0x7f0601db;
        public static int colorg9 = 0x7f06020f;
        public static int colorga = 0x7f060243;
        public static int colorgb = 0x7f060277;
        public static int colorh = 0x7f060008;
        public static int colorh0 = 0x7f06003c;
        public static int colorh1 = 0x7f060070;
        public static int colorh2 = 0x7f0600a4;
        public static int colorh3 = 0x7f0600d8;
        public static int colorh4 = 0x7f06010c;
        public static int colorh5 = 0x7f060140;
        public static int colorh6 = 0x7f060174;
        public static int colorh7 = 0x7f0601a8;
        public static int colorh8 = 0x7f0601dc;
        public static int colorh9 = 0x7f060210;
        public static int colorha = 0x7f060244;
        public static int colorhb = 0x7f060278;
        public static int colori = 0x7f060009;
        public static int colori0 = 0x7f06003d;
        public static int colori1 = 0x7f060071;
        public static int colori2 = 0x7f0600a5;
        public static int colori3 = 0x7f0600d9;
        public static int colori4 = 0x7f06010d;
        public static int colori5 = 0x7f060141;
        public static int colori6 = 0x7f060175;
        public static int colori7 = 0x7f0601a9;
        public static int colori8 = 0x7f0601dd;
        public static int colori9 = 0x7f060211;
        public static int coloria = 0x7f060245;
        public static int colorib = 0x7f060279;
        public static int colorj = 0x7f06000a;
        public static int colorj0 = 0x7f06003e;
        public static int colorj1 = 0x7f060072;
        public static int colorj2 = 0x7f0600a6;
        public static int colorj3 = 0x7f0600da;
        public static int colorj4 = 0x7f06010e;
        public static int colorj5 = 0x7f060142;
        public static int colorj6 = 0x7f060176;
        public static int colorj7 = 0x7f0601aa;
        public static int colorj8 = 0x7f0601de;
        public static int colorj9 = 0x7f060212;
        public static int colorja = 0x7f060246;
        public static int colorjb = 0x7f06027a;
        public static int colork = 0x7f06000b;
        public static int colork0 = 0x7f06003f;
        public static int colork1 = 0x7f060073;
        public static int colork2 = 0x7f0600a7;
        public static int colork3 = 0x7f0600db;
        public static int colork4 = 0x7f06010f;
        public static int colork5 = 0x7f060143;
        public static int colork6 = 0x7f060177;
        public static int colork7 = 0x7f0601ab;
        public static int colork8 = 0x7f0601df;
        public static int colork9 = 0x7f060213;
        public static int colorka = 0x7f060247;
        public static int colorkb = 0x7f06027b;
        public static int colorl = 0x7f06000c;
        public static int colorl0 = 0x7f060040;
        public static int colorl1 = 0x7f060074;
        public static int colorl2 = 0x7f0600a8;
        public static int colorl3 = 0x7f0600dc;
        public static int colorl4 = 0x7f060110;
        public static int colorl5 = 0x7f060144;
        /**
         * Traced: l is letter 11 and suffix 6 is group 7, so 1 + 11 + 7 × 52 = 376 = 0x178.
         */
        public static int colorl6 = 0x7f060178;
        public static int colorl7 = 0x7f0601ac;
        public static int colorl8 = 0x7f0601e0;
        public static int colorl9 = 0x7f060214;
        public static int colorla = 0x7f060248;
        public static int colorlb = 0x7f06027c;
        public static int colorm = 0x7f06000d;
        public static int colorm0 = 0x7f060041;
        public static int colorm1 = 0x7f060075;
        public static int colorm2 = 0x7f0600a9;
        public static int colorm3 = 0x7f0600dd;
        public static int colorm4 = 0x7f060111;
        public static int colorm5 = 0x7f060145;
        public static int colorm6 = 0x7f060179;
        public static int colorm7 = 0x7f0601ad;
        public static int colorm8 = 0x7f0601e1;
        public static int colorm9 = 0x7f060215;
        public static int colorma = 0x7f060249;
        public static int colormb = 0x7f06027d;
        public static int colorn = 0x7f06000e;
        public static int colorn0 = 0x7f060042;
        public static int colorn1 = 0x7f060076;
        public static int colorn2 = 0x7f0600aa;
        public static int colorn3 = 0x7f0600de;
        public static int colorn4 = 0x7f060112;
        public static int colorn5 = 0x7f060146;
        public static int colorn6 = 0x7f06017a;
        public static int colorn7 = 0x7f0601ae;
        public static int colorn8 = 0x7f0601e2;
        public static int colorn9 = 0x7f060216;
        public static int colorna = 0x7f06024a;
        public static int colornb = 0x7f06027e;
        public static int coloro = 0x7f06000f;
        public static int coloro0 = 0x7f060043;
        public static int coloro1 = 0x7f060077;
        public static int coloro2 = 0x7f0600ab;
        public static int coloro3 = 0x7f0600df;
        public static int coloro4 = 0x7f060113;
        public static int coloro5 = 0x7f060147;
        public static int coloro6 = 0x7f06017b;
        public static int coloro7 = 0x7f0601af;
        public static int coloro8 = 0x7f0601e3;
        public static int coloro9 = 0x7f060217;
        public static int coloroa = 0x7f06024b;
        public static int colorob = 0x7f06027f;
        public static int colorp = 0x7f060010;
        public static int colorp0 = 0x7f060044;
        public static int colorp1 = 0x7f060078;
        public static int colorp2 = 0x7f0600ac;
        public static int colorp3 = 0x7f0600e0;
        public static int colorp4 = 0x7f060114;
        public static int colorp5 = 0x7f060148;
        public static int colorp6 = 0x7f06017c;
        public static int colorp7 = 0x7f0601b0;
        public static int colorp8 = 0x7f0601e4;
        public static int colorp9 = 0x7f060218;
        public static int colorpa = 0x7f06024c;
        public static int colorpb = 0x7f060280;
        public static int colorq = 0x7f060011;
        public static int colorq0 = 0x7f060045;
        public static int colorq1 = 0x7f060079;
        public static int colorq2 = 0x7f0600ad;
        public static int colorq3 = 0x7f0600e1;
        public static int colorq4 = 0x7f060115;
        public static int colorq5 = 0x7f060149;
        public static int colorq6 = 0x7f06017d;
        public static int colorq7 = 0x7f0601b1;
        public static int colorq8 = 0x7f0601e5;
        public static int colorq9 = 0x7f060219;
        public static int colorqa = 0x7f06024d;
        public static int colorqb = 0x7f060281;
        public static int colorr = 0x7f060012;
        public static int colorr0 = 0x7f060046;
        public static int colorr1 = 0x7f06007a;
        public static int colorr2 = 0x7f0600ae;
        public static int colorr3 = 0x7f0600e2;
        public static int colorr4 = 0x7f060116;
        public static int colorr5 = 0x7f06014a;
        public static int colorr6 = 0x7f06017e;
        public static int colorr7 = 0x7f0601b2;
        public static int colorr8 = 0x7f0601e6;
        public static int colorr9 = 0x7f06021a;
        public static int colorra = 0x7f06024e;
        public static int colorrb = 0x7f060282;
        public static int colors = 0x7f060013;
        public static int colors0 = 0x7f060047;
        public static int colors1 = 0x7f06007b;
        public static int colors2 = 0x7f0600af;
        public static int colors3 = 0x7f0600e3;
        public static int colors4 = 0x7f060117;
        public static int colors5 = 0x7f06014b;
        public static int colors6 = 0x7f06017f;
        public static int colors7 = 0x7f0601b3;
        public static int colors8 = 0x7f0601e7;
        public static int colors9 = 0x7f06021b;
        public static int colorsa = 0x7f06024f;
        public static int colorsb = 0x7f060283;
        public static int colort = 0x7f060014;
        public static int colort0 = 0x7f060048;
        public static int colort1 = 0x7f06007c;
        public static int colort2 = 0x7f0600b0;
        public static int colort3 = 0x7f0600e4;
        public static int colort4 = 0x7f060118;
        public static int colort5 = 0x7f06014c;
        public static int colort6 = 0x7f060180;
        public static int colort7 = 0x7f0601b4;
        public static int colort8 = 0x7f0601e8;
        public static int colort9 = 0x7f06021c;
        public static int colorta = 0x7f060250;
        public static int colortb = 0x7f060284;
        public static int coloru = 0x7f060015;
        public static int coloru0 = 0x7f060049;
        public static int coloru1 = 0x7f06007d;
        public static int coloru2 = 0x7f0600b1;
        public static int coloru3 = 0x7f0600e5;
        public static int coloru4 = 0x7f060119;
        public static int coloru5 = 0x7f06014d;
        public static int coloru6 = 0x7f060181;
        public static int coloru7 = 0x7f0601b5;
        public static int coloru8 = 0x7f0601e9;
        public static int coloru9 = 0x7f06021d;
        public static int colorua = 0x7f060251;
        public static int colorub = 0x7f060285;
        public static int colorv = 0x7f060016;
        public static int colorv0 = 0x7f06004a;
        public static int colorv1 = 0x7f06007e;
        public static int colorv2 = 0x7f0600b2;
        public static int colorv3 = 0x7f0600e6;
        public static int colorv4 = 0x7f06011a;
        public static int colorv5 = 0x7f06014e;
        public static int colorv6 = 0x7f060182;
        public static int colorv7 = 0x7f0601b6;
        public static int colorv8 = 0x7f0601ea;
        public static int colorv9 = 0x7f06021e;
        public static int colorva = 0x7f060252;
        public static int colorvb = 0x7f060286;
        public static int colorw = 0x7f060017;
        public static int colorw0 = 0x7f06004b;
        public static int colorw1 = 0x7f06007f;
        public static int colorw2 = 0x7f0600b3;
        public static int colorw3 = 0x7f0600e7;
        public static int colorw4 = 0x7f06011b;
        public static int colorw5 = 0x7f06014f;
        public static int colorw6 = 0x7f060183;
        public static int colorw7 = 0x7f0601b7;
        public static int colorw8 = 0x7f0601eb;
        public static int colorw9 = 0x7f06021f;
        public static int colorwa = 0x7f060253;
        public static int colorwb = 0x7f060287;
        public static int colorx = 0x7f060018;
        public static int colorx0 = 0x7f06004c;
        public static int colorx1 = 0x7f060080;
        public static int colorx2 = 0x7f0600b4;
        public static int colorx3 = 0x7f0600e8;
        public static int colorx4 = 0x7f06011c;
        public static int colorx5 = 0x7f060150;
        public static int colorx6 = 0x7f060184;
        public static int colorx7 = 0x7f0601b8;
        public static int colorx8 = 0x7f0601ec;
        public static int colorx9 = 0x7f060220;
        public static int colorxa = 0x7f060254;
        public static int colorxb = 0x7f060288;
        public static int colory = 0x7f060019;
        public static int colory0 = 0x7f06004d;
        public static int colory1 = 0x7f060081;
        public static int colory2 = 0x7f0600b5;
        public static int colory3 = 0x7f0600e9;
        public static int colory4 = 0x7f06011d;
        public static int colory5 = 0x7f060151;
        public static int colory6 = 0x7f060185;
        public static int colory7 = 0x7f0601b9;
        public static int colory8 = 0x7f0601ed;
        public static int colory9 = 0x7f060221;
        public static int colorya = 0x7f060255;
        public static int coloryb = 0x7f060289;
        /**
         * z is letter 25, so 1 + 25 = 26 = 0x1a. colorA continues the bare run at 0x1b, which is
         * where lowercase hands over to uppercase inside every suffix group.
         */
        public static int colorz = 0x7f06001a;
        public static int colorz0 = 0x7f06004e;
        public static int colorz1 = 0x7f060082;
        public static int colorz2 = 0x7f0600b6;
        public static int colorz3 = 0x7f0600ea;
        public static int colorz4 = 0x7f06011e;
        public static int colorz5 = 0x7f060152;
        public static int colorz6 = 0x7f060186;
        public static int colorz7 = 0x7f0601ba;
        public static int colorz8 = 0x7f0601ee;
        public static int colorz9 = 0x7f060222;
        public static int colorza = 0x7f060256;
        /**
         * Last field in the file but not the highest value: 1 + 25 + 12 × 52 = 650 = 0x28a.
         * Numerically it is followed by colorAb at 0x28b.
         */
        public static int colorzb = 0x7f06028a;
    }

    /**
     * Id values share the 0x7f09 prefix. The four fields take consecutive low halves 0x014a
     * through 0x014d, in declaration order, so no two are equal. Because the fields are not final,
     * a switch cannot use them as case labels, and matching an id means comparing against the
     * current field values with if/else.
     */
    public static final class Id {

        /**
         * Lowest of the four Id values at 0x7f09014a. idSecond and idThird follow it, each one
         * higher.
         */
        public static int idFirst = 0x7f09014a;
        public static int idSecond = 0x7f09014b;
        public static int idThird = 0x7f09014c;
        /**
         * Highest of the four at 0x7f09014d, three above idFirst.
         */
        public static int idFourth = 0x7f09014d;
    }

    /**
     * Layout values carry the 0x7f0c prefix and, unlike the Id values, are not adjacent. 0x0043
     * and 0x0096 differ by 0x53 = 83, so there is no stride to extend when placing a further
     * layout value.
     */
    public static final class Layout {

        public static int layoutMain = 0x7f0c0043;
        /**
         * Its value does not depend on layoutMain, so either field can be reassigned without
         * touching the other.
         */
        public static int layoutDetail = 0x7f0c0096;
    }
}
