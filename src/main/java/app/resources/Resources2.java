/*
 * Holds integer resource ids as public static final int fields in static nested holder classes,
 * one class per kind of resource, plus a Styleable class of int arrays and indexes into them. Each
 * id splits into three parts: a top byte of 0x7f in every nested group, a second byte that picks
 * the group (0x01 for Anim up to 0x11 for Style), and a low 16-bit entry number. Nothing here has
 * methods or state that changes after class setup. Most fields get constant initializers, but some
 * are blank finals that a static block in their own holder assigns when that holder is first
 * initialized. Styleable's arrays list attribute ids as literal numbers, and its index constants
 * give positions inside those arrays.
 */
package app.resources;

/**
 * Resource identifiers, grouped by resource type. Each constant is named after
 * the resource id it holds.
 */
public final class Resources2 {

    /**
     * Private and empty so the outer class cannot be instantiated; callers only read the static
     * members of the nested holders.
     */
    private Resources2() {
    }

    /**
     * Ids whose second byte is 0x01. The group base is 0x7f010000 = 2130771968, and each value is
     * that base plus the entry in the name's last four hex digits, e.g. anim_7f01000a = 2130771968
     * + 10 = 2130771978.
     */
    public static final class Anim {

        /**
         * Private constructor, so the holder cannot be instantiated and is only a namespace for
         * its constants.
         */
        private Anim() {
        }

        /**
         * Entry 0x0000, so the value is the group base itself; the fields below then rise by one
         * per entry until the first jump.
         */
        public static final int anim_7f010000 = 2130771968;
        /**
         * Fields with a constant initializer like this one are constant variables, so the compiler
         * copies the number into any class that reads it; changing the value means recompiling
         * those readers, or they keep the old number.
         */
        public static final int anim_7f010001 = 2130771969;
        public static final int anim_7f010002 = 2130771970;
        public static final int anim_7f010003 = 2130771971;
        public static final int anim_7f010004 = 2130771972;
        public static final int anim_7f010005 = 2130771973;
        public static final int anim_7f010006 = 2130771974;
        public static final int anim_7f010007 = 2130771975;
        public static final int anim_7f010008 = 2130771976;
        public static final int anim_7f010009 = 2130771977;
        /**
         * Entry 0x0a, the last before the jump, is 2130771968 + 10 = 2130771978; entry 0x0b
         * follows at 2130771979.
         */
        public static final int anim_7f01000a = 2130771978;
        public static final int anim_7f01000b = 2130771979;
        /**
         * The suffix jumps from 0x0b to 0x0e, which is 2130771968 + 14 = 2130771982. The group
         * declares no constant for entries 0x0c and 0x0d, so adding 1 to one id does not always
         * give an id that has a constant here.
         */
        public static final int anim_7f01000e = 2130771982;
        public static final int anim_7f01000f = 2130771983;
        public static final int anim_7f010010 = 2130771984;
        /**
         * Highest Anim entry: 0x11 = 17, so 2130771968 + 17 = 2130771985.
         */
        public static final int anim_7f010011 = 2130771985;
    }

    /**
     * Ids whose second byte is 0x02. The base is 0x7f020000 = 2130837504, which is 65536 above the
     * Anim base because the second byte goes up by one. This holder mixes inline constants with
     * blank finals assigned in its static block.
     */
    public static final class Animator {

        private Animator() {
        }

        /**
         * Entry 0x0000, so the value equals the group base 2130837504.
         */
        public static final int animator_7f020000 = 2130837504;
        /**
         * Blank final with no initializer, so it is not a constant variable: it cannot be a switch
         * case label or an annotation value, and a read from another class loads the value at run
         * time, which first triggers Animator's static initialization.
         */
        public static final int animator_7f020001;
        /**
         * Assigned 2130837506 (base + 2) in the static block below, like its neighbour above.
         */
        public static final int animator_7f020002;
        /**
         * Back to inline constants: 0x0003 gives 2130837504 + 3 = 2130837507.
         */
        public static final int animator_7f020003 = 2130837507;
        public static final int animator_7f020004 = 2130837508;
        public static final int animator_7f020005 = 2130837509;
        public static final int animator_7f020006 = 2130837510;
        /**
         * Entry 0x0007 gives 2130837511; the next two entries return to blank finals.
         */
        public static final int animator_7f020007 = 2130837511;
        /**
         * Entries 0x0008 and 0x0009 are blank finals set to 2130837512 and 2130837513, i.e. base +
         * 8 and base + 9, in the static block.
         */
        public static final int animator_7f020008;
        public static final int animator_7f020009;

        static {
            // Java requires every blank static final to be definitely assigned exactly once in a
            // static initializer of its own class. Dropping one of these lines, or assigning a
            // field twice, is a compile error. This value is base + 1, which matches the name's
            // suffix 0x0001.
            animator_7f020001 = 2130837505;
            animator_7f020002 = 2130837506;
            // The order of these writes has no effect: each one stores a literal and none reads
            // another field.
            animator_7f020008 = 2130837512;
            animator_7f020009 = 2130837513;
        }
    }

    /**
     * Attribute ids, second byte 0x04; no group in this class uses 0x03. The base is 0x7f040000 =
     * 2130968576. The fields are not declared in numeric order but seem to step through several
     * columns in turn, yet every value still equals base plus the name's entry. Styleable's arrays
     * repeat many of these ids as literal numbers, not as references to these fields.
     */
    public static final class Attr {

        private Attr() {
        }

        /**
         * Entry 0x1a = 26, so 2130968576 + 26 = 2130968602. The next line jumps to a different
         * part of the range; entry 0x1b appears further down.
         */
        public static final int attr_7f04001a = 2130968602;
        /**
         * Entry 0x5e = 94, so 2130968576 + 94 = 2130968670.
         */
        public static final int attr_7f04005e = 2130968670;
        /**
         * Entry 0x9b = 155 gives 2130968731, which is index 1 of Styleable.attrs_7f04009a_16.
         */
        public static final int attr_7f04009b = 2130968731;
        /**
         * Entry 0xd7 = 215 gives 2130968791, which is index 1 of Styleable.attrs_01010034_3.
         */
        public static final int attr_7f0400d7 = 2130968791;
        /**
         * Entry 0x130 = 304 gives 2130968880, which is index 16 of Styleable.attrs_7f04003c_29.
         */
        public static final int attr_7f040130 = 2130968880;
        /**
         * Entry 0x1a3 = 419 gives 2130968995, which appears in Styleable.attrs_01010057_121 at
         * index 75.
         */
        public static final int attr_7f0401a3 = 2130968995;
        /**
         * Entry 0x234 = 564 gives 2130969140, which is index 13 of Styleable.attrs_010100da_17.
         */
        public static final int attr_7f040234 = 2130969140;
        /**
         * Entry 0x272 = 626 gives 2130969202. Styleable.attrs_7f040268_25 starts at 0x268 and runs
         * without a break up to here, so this id sits at index 626 - 616 = 10 there.
         */
        public static final int attr_7f040272 = 2130969202;
        /**
         * Entry 0x2a7 = 679 gives 2130969255, the last element (index 3) of
         * Styleable.attrs_01010119_4.
         */
        public static final int attr_7f0402a7 = 2130969255;
        /**
         * Entry 0x1b follows 0x1a from the first row: 2130968576 + 27 = 2130968603. Each later row
         * goes on in the same way, one entry past the matching field of the row before.
         */
        public static final int attr_7f04001b = 2130968603;
        public static final int attr_7f04005f = 2130968671;
        public static final int attr_7f04009c = 2130968732;
        public static final int attr_7f0400d8 = 2130968792;
        public static final int attr_7f040131 = 2130968881;
        public static final int attr_7f0401a4 = 2130968996;
        public static final int attr_7f040235 = 2130969141;
        public static final int attr_7f040273 = 2130969203;
        public static final int attr_7f0402a8 = 2130969256;
        /**
         * Entry 0x1c = 28 gives 2130968604, index 29 of Styleable.attrs_01010057_121.
         */
        public static final int attr_7f04001c = 2130968604;
        public static final int attr_7f040060 = 2130968672;
        public static final int attr_7f04009d = 2130968733;
        public static final int attr_7f0400d9 = 2130968793;
        public static final int attr_7f040132 = 2130968882;
        public static final int attr_7f0401a5 = 2130968997;
        public static final int attr_7f040236 = 2130969142;
        public static final int attr_7f040274 = 2130969204;
        public static final int attr_7f0402a9 = 2130969257;
        public static final int attr_7f04001d = 2130968605;
        public static final int attr_7f040061 = 2130968673;
        public static final int attr_7f04009e = 2130968734;
        public static final int attr_7f0400da = 2130968794;
        public static final int attr_7f040133 = 2130968883;
        public static final int attr_7f0401a6 = 2130968998;
        public static final int attr_7f040237 = 2130969143;
        public static final int attr_7f040275 = 2130969205;
        public static final int attr_7f0402aa = 2130969258;
        /**
         * Entry 0x1e = 30 gives 2130968606, which Styleable.attrs_01010057_121_31 selects: that
         * array begins with two ids from the 0x0101 range and then attributes from 0x00 upward,
         * with gaps.
         */
        public static final int attr_7f04001e = 2130968606;
        public static final int attr_7f040062 = 2130968674;
        public static final int attr_7f04009f = 2130968735;
        /**
         * Entry 0xdc = 220 gives 2130968796. It is the first element of
         * Styleable.attrs_7f0400dc_2, which is where that array's name comes from.
         */
        public static final int attr_7f0400dc = 2130968796;
        public static final int attr_7f040134 = 2130968884;
        public static final int attr_7f0401a7 = 2130968999;
        public static final int attr_7f040238 = 2130969144;
        public static final int attr_7f040276 = 2130969206;
        public static final int attr_7f0402ab = 2130969259;
        public static final int attr_7f04001f = 2130968607;
        public static final int attr_7f040063 = 2130968675;
        public static final int attr_7f0400a0 = 2130968736;
        public static final int attr_7f0400dd = 2130968797;
        public static final int attr_7f040135 = 2130968885;
        public static final int attr_7f0401a8 = 2130969000;
        /**
         * Entry 0x23f = 575 gives 2130969151. The suffix in this column jumps from 0x238 to 0x23f,
         * so ids between them have no Attr constant.
         */
        public static final int attr_7f04023f = 2130969151;
        public static final int attr_7f040277 = 2130969207;
        public static final int attr_7f0402ac = 2130969260;
        public static final int attr_7f040020 = 2130968608;
        public static final int attr_7f040065 = 2130968677;
        public static final int attr_7f0400a1 = 2130968737;
        public static final int attr_7f0400de = 2130968798;
        public static final int attr_7f040136 = 2130968886;
        public static final int attr_7f0401a9 = 2130969001;
        public static final int attr_7f040240 = 2130969152;
        public static final int attr_7f040278 = 2130969208;
        public static final int attr_7f0402ad = 2130969261;
        /**
         * Entry 0x21 = 33 gives 2130968609, index 32 of Styleable.attrs_01010057_121.
         */
        public static final int attr_7f040021 = 2130968609;
        public static final int attr_7f040066 = 2130968678;
        public static final int attr_7f0400a2 = 2130968738;
        public static final int attr_7f0400df = 2130968799;
        public static final int attr_7f040137 = 2130968887;
        /**
         * Blank final set to 2130969003 (0x1ab = 427) in the static block at the end of Attr. It
         * is not a constant variable, so it cannot serve as a case label.
         */
        public static final int attr_7f0401ab;
        public static final int attr_7f040241 = 2130969153;
        public static final int attr_7f040279 = 2130969209;
        public static final int attr_7f0402ae = 2130969262;
        public static final int attr_7f040022 = 2130968610;
        public static final int attr_7f040067 = 2130968679;
        public static final int attr_7f0400a3 = 2130968739;
        public static final int attr_7f0400e0 = 2130968800;
        public static final int attr_7f040138 = 2130968888;
        /**
         * Blank final for entry 0x1ac = 428, later set to 2130969004. It and the field above are
         * indexes 13 and 12 of Styleable.attrs_7f040051_32.
         */
        public static final int attr_7f0401ac;
        public static final int attr_7f040242 = 2130969154;
        public static final int attr_7f04027a = 2130969210;
        public static final int attr_7f0402af = 2130969263;
        public static final int attr_7f040023 = 2130968611;
        public static final int attr_7f040068 = 2130968680;
        /**
         * Blank final for entry 0xa4 = 164, set to 2130968740. It appears in
         * Styleable.attrs_7f040051_32 at index 7 and in attrs_01010057_121 at index 55.
         */
        public static final int attr_7f0400a4;
        public static final int attr_7f0400e1 = 2130968801;
        public static final int attr_7f040139 = 2130968889;
        /**
         * Entry 0x1ad = 429 gives 2130969005, the last element of Styleable.attrs_0101011f_3.
         */
        public static final int attr_7f0401ad = 2130969005;
        public static final int attr_7f040243 = 2130969155;
        public static final int attr_7f04027b = 2130969211;
        public static final int attr_7f0402b1 = 2130969265;
        public static final int attr_7f040024 = 2130968612;
        public static final int attr_7f040069 = 2130968681;
        public static final int attr_7f0400a5 = 2130968741;
        public static final int attr_7f0400e2 = 2130968802;
        public static final int attr_7f04013a = 2130968890;
        public static final int attr_7f0401ae = 2130969006;
        public static final int attr_7f040244 = 2130969156;
        public static final int attr_7f04027c = 2130969212;
        public static final int attr_7f0402b2 = 2130969266;
        public static final int attr_7f040025 = 2130968613;
        public static final int attr_7f04006a = 2130968682;
        /**
         * Blank final for entry 0xa7 = 167, set to 2130968743 in the static block.
         */
        public static final int attr_7f0400a7;
        public static final int attr_7f0400e3 = 2130968803;
        public static final int attr_7f04013d = 2130968893;
        public static final int attr_7f0401b0 = 2130969008;
        public static final int attr_7f040245 = 2130969157;
        public static final int attr_7f04027d = 2130969213;
        public static final int attr_7f0402b3 = 2130969267;
        public static final int attr_7f040026 = 2130968614;
        public static final int attr_7f04006b = 2130968683;
        public static final int attr_7f0400a8 = 2130968744;
        public static final int attr_7f0400e4 = 2130968804;
        public static final int attr_7f04013e = 2130968894;
        /**
         * Entry 0x1cf = 463 gives 2130969039. This column jumps from 0x1b0 to 0x1cf.
         */
        public static final int attr_7f0401cf = 2130969039;
        public static final int attr_7f040246 = 2130969158;
        /**
         * Blank final for entry 0x27e = 638, set to 2130969214. Styleable.attrs_7f040268_25 covers
         * 0x268 to 0x27f but skips this one id, while attrs_7f040051_32 includes it at index 17.
         */
        public static final int attr_7f04027e;
        public static final int attr_7f0402b5 = 2130969269;
        public static final int attr_7f040027 = 2130968615;
        public static final int attr_7f04006c = 2130968684;
        public static final int attr_7f0400a9 = 2130968745;
        public static final int attr_7f0400e6 = 2130968806;
        public static final int attr_7f040141 = 2130968897;
        public static final int attr_7f0401d0 = 2130969040;
        /**
         * Blank final for entry 0x248 = 584, set to 2130969160. It is element 0 of
         * Styleable.attrs_7f040248_2, and entry 0x249 below is element 1.
         */
        public static final int attr_7f040248;
        public static final int attr_7f04027f = 2130969215;
        public static final int attr_7f0402b6 = 2130969270;
        public static final int attr_7f040028 = 2130968616;
        public static final int attr_7f04006d = 2130968685;
        public static final int attr_7f0400ad = 2130968749;
        public static final int attr_7f0400e7 = 2130968807;
        public static final int attr_7f040142 = 2130968898;
        /**
         * Entry 0x200 = 512 gives 2130969088, index 5 of Styleable.attrs_010100f2_8.
         */
        public static final int attr_7f040200 = 2130969088;
        /**
         * Blank final for entry 0x249 = 585, set to 2130969161 in the static block.
         */
        public static final int attr_7f040249;
        public static final int attr_7f040280 = 2130969216;
        public static final int attr_7f0402b7 = 2130969271;
        public static final int attr_7f040029 = 2130968617;
        public static final int attr_7f04006e = 2130968686;
        public static final int attr_7f0400ae = 2130968750;
        public static final int attr_7f0400e8 = 2130968808;
        public static final int attr_7f040143 = 2130968899;
        public static final int attr_7f040201 = 2130969089;
        public static final int attr_7f04024b = 2130969163;
        public static final int attr_7f040281 = 2130969217;
        public static final int attr_7f0402b8 = 2130969272;
        public static final int attr_7f04002a = 2130968618;
        public static final int attr_7f04006f = 2130968687;
        public static final int attr_7f0400af = 2130968751;
        public static final int attr_7f0400e9 = 2130968809;
        public static final int attr_7f040144 = 2130968900;
        public static final int attr_7f040202 = 2130969090;
        public static final int attr_7f04024c = 2130969164;
        public static final int attr_7f040282 = 2130969218;
        public static final int attr_7f0402b9 = 2130969273;
        public static final int attr_7f04002d = 2130968621;
        public static final int attr_7f040072 = 2130968690;
        public static final int attr_7f0400b0 = 2130968752;
        public static final int attr_7f0400ea = 2130968810;
        public static final int attr_7f040147 = 2130968903;
        public static final int attr_7f040203 = 2130969091;
        public static final int attr_7f04024d = 2130969165;
        public static final int attr_7f040283 = 2130969219;
        public static final int attr_7f0402ba = 2130969274;
        public static final int attr_7f04002e = 2130968622;
        public static final int attr_7f040073 = 2130968691;
        public static final int attr_7f0400b1 = 2130968753;
        public static final int attr_7f0400eb = 2130968811;
        public static final int attr_7f040148 = 2130968904;
        /**
         * Blank final for entry 0x204 = 516, set to 2130969092, which is index 14 of
         * Styleable.attrs_7f040051_32.
         */
        public static final int attr_7f040204;
        public static final int attr_7f04024e = 2130969166;
        public static final int attr_7f040284 = 2130969220;
        public static final int attr_7f0402bc = 2130969276;
        public static final int attr_7f04002f = 2130968623;
        public static final int attr_7f040074 = 2130968692;
        public static final int attr_7f0400b2 = 2130968754;
        /**
         * Entry 0x103 = 259 gives 2130968835. This column jumps from 0xeb to 0x103, so entries
         * 0xec through 0x102 have no Attr constant.
         */
        public static final int attr_7f040103 = 2130968835;
        public static final int attr_7f040149 = 2130968905;
        public static final int attr_7f040206 = 2130969094;
        public static final int attr_7f04024f = 2130969167;
        public static final int attr_7f040285 = 2130969221;
        public static final int attr_7f0402bd = 2130969277;
        public static final int attr_7f040030 = 2130968624;
        public static final int attr_7f040075 = 2130968693;
        public static final int attr_7f0400b3 = 2130968755;
        public static final int attr_7f040104 = 2130968836;
        public static final int attr_7f04014a = 2130968906;
        public static final int attr_7f040208 = 2130969096;
        public static final int attr_7f040252 = 2130969170;
        public static final int attr_7f040286 = 2130969222;
        public static final int attr_7f0402be = 2130969278;
        public static final int attr_7f040031 = 2130968625;
        public static final int attr_7f040076 = 2130968694;
        public static final int attr_7f0400b4 = 2130968756;
        public static final int attr_7f040105 = 2130968837;
        public static final int attr_7f04014b = 2130968907;
        public static final int attr_7f040209 = 2130969097;
        public static final int attr_7f040253 = 2130969171;
        public static final int attr_7f040287 = 2130969223;
        public static final int attr_7f0402bf = 2130969279;
        public static final int attr_7f040032 = 2130968626;
        public static final int attr_7f040077 = 2130968695;
        public static final int attr_7f0400b5 = 2130968757;
        public static final int attr_7f040106 = 2130968838;
        public static final int attr_7f04014c = 2130968908;
        public static final int attr_7f04020a = 2130969098;
        public static final int attr_7f040254 = 2130969172;
        public static final int attr_7f040288 = 2130969224;
        public static final int attr_7f0402c1 = 2130969281;
        /**
         * Entry 0x3c = 60 gives 2130968636. It is element 0 of both Styleable.attrs_7f04003c_29
         * and attrs_7f04003c_6; only the length suffix tells those two arrays apart.
         */
        public static final int attr_7f04003c = 2130968636;
        public static final int attr_7f040078 = 2130968696;
        public static final int attr_7f0400b6 = 2130968758;
        public static final int attr_7f040107 = 2130968839;
        public static final int attr_7f04014e = 2130968910;
        public static final int attr_7f04020b = 2130969099;
        /**
         * Blank final for entry 0x255 = 597, set to 2130969173. With 0x256 to 0x258 below, it
         * makes up all four elements of Styleable.attrs_7f040255_4. That array holds literal
         * numbers, so changing a value here leaves the array as it is.
         */
        public static final int attr_7f040255;
        public static final int attr_7f040289 = 2130969225;
        public static final int attr_7f0402c2 = 2130969282;
        public static final int attr_7f04003d = 2130968637;
        public static final int attr_7f040079 = 2130968697;
        public static final int attr_7f0400b7 = 2130968759;
        public static final int attr_7f04010a = 2130968842;
        public static final int attr_7f04014f = 2130968911;
        public static final int attr_7f04020c = 2130969100;
        /**
         * Blank final for entry 0x256 = 598, set to 2130969174, which is index 1 of
         * Styleable.attrs_7f040255_4.
         */
        public static final int attr_7f040256;
        public static final int attr_7f04028a = 2130969226;
        public static final int attr_7f0402c4 = 2130969284;
        public static final int attr_7f04003e = 2130968638;
        public static final int attr_7f04007a = 2130968698;
        public static final int attr_7f0400b8 = 2130968760;
        /**
         * Blank final for entry 0x10b = 267, set to 2130968843, which is index 11 of
         * Styleable.attrs_7f040051_32.
         */
        public static final int attr_7f04010b;
        public static final int attr_7f040150 = 2130968912;
        public static final int attr_7f04020f = 2130969103;
        /**
         * Blank final for entry 0x257 = 599, set to 2130969175.
         */
        public static final int attr_7f040257;
        public static final int attr_7f04028b = 2130969227;
        public static final int attr_7f0402cb = 2130969291;
        /**
         * Entry 0x0000 gives the group base, 2130968576. It is index 2 of
         * Styleable.attrs_01010057_121, after two ids from the 0x0101 range.
         */
        public static final int attr_7f040000 = 2130968576;
        public static final int attr_7f04003f = 2130968639;
        /**
         * Blank final for entry 0x7b = 123, set to 2130968699, which is index 2 of
         * Styleable.attrs_7f040051_32.
         */
        public static final int attr_7f04007b;
        public static final int attr_7f0400b9 = 2130968761;
        public static final int attr_7f04010c = 2130968844;
        public static final int attr_7f040151 = 2130968913;
        public static final int attr_7f040210 = 2130969104;
        /**
         * Blank final for entry 0x258 = 600, set to 2130969176, which is the last element of
         * Styleable.attrs_7f040255_4.
         */
        public static final int attr_7f040258;
        public static final int attr_7f04028c = 2130969228;
        public static final int attr_7f0402cc = 2130969292;
        public static final int attr_7f040001 = 2130968577;
        public static final int attr_7f040040 = 2130968640;
        public static final int attr_7f04007c = 2130968700;
        public static final int attr_7f0400ba = 2130968762;
        public static final int attr_7f04010d = 2130968845;
        public static final int attr_7f040152 = 2130968914;
        public static final int attr_7f040211 = 2130969105;
        public static final int attr_7f040259 = 2130969177;
        public static final int attr_7f04028d = 2130969229;
        public static final int attr_7f0402cd = 2130969293;
        public static final int attr_7f040002 = 2130968578;
        public static final int attr_7f040041 = 2130968641;
        public static final int attr_7f04007d = 2130968701;
        public static final int attr_7f0400bb = 2130968763;
        /**
         * Entry 0x10f = 271 gives 2130968847, the first element of Styleable.attrs_7f04010f_7.
         * That array runs without a break through 0x115, an entry Attr declares no constant for.
         */
        public static final int attr_7f04010f = 2130968847;
        public static final int attr_7f040154 = 2130968916;
        public static final int attr_7f040212 = 2130969106;
        public static final int attr_7f04025a = 2130969178;
        public static final int attr_7f04028e = 2130969230;
        public static final int attr_7f0402ce = 2130969294;
        public static final int attr_7f040003 = 2130968579;
        public static final int attr_7f040044 = 2130968644;
        public static final int attr_7f04007e = 2130968702;
        public static final int attr_7f0400bc = 2130968764;
        public static final int attr_7f040110 = 2130968848;
        public static final int attr_7f040155 = 2130968917;
        public static final int attr_7f040213 = 2130969107;
        public static final int attr_7f04025b = 2130969179;
        public static final int attr_7f04028f = 2130969231;
        public static final int attr_7f0402cf = 2130969295;
        public static final int attr_7f040004 = 2130968580;
        public static final int attr_7f040045 = 2130968645;
        public static final int attr_7f04007f = 2130968703;
        public static final int attr_7f0400bd = 2130968765;
        public static final int attr_7f040111 = 2130968849;
        /**
         * Entry 0x158 = 344 gives 2130968920, which is index 8 of Styleable.attrs_01010034_11.
         */
        public static final int attr_7f040158 = 2130968920;
        public static final int attr_7f040214 = 2130969108;
        public static final int attr_7f04025c = 2130969180;
        public static final int attr_7f040290 = 2130969232;
        public static final int attr_7f0402d0 = 2130969296;
        public static final int attr_7f040005 = 2130968581;
        public static final int attr_7f040046 = 2130968646;
        public static final int attr_7f040080 = 2130968704;
        public static final int attr_7f0400be = 2130968766;
        public static final int attr_7f040112 = 2130968850;
        public static final int attr_7f040159 = 2130968921;
        public static final int attr_7f040215 = 2130969109;
        public static final int attr_7f04025d = 2130969181;
        public static final int attr_7f040291 = 2130969233;
        public static final int attr_7f0402d1 = 2130969297;
        public static final int attr_7f040006 = 2130968582;
        public static final int attr_7f040047 = 2130968647;
        public static final int attr_7f040081 = 2130968705;
        public static final int attr_7f0400bf = 2130968767;
        public static final int attr_7f040113 = 2130968851;
        public static final int attr_7f04015a = 2130968922;
        public static final int attr_7f040216 = 2130969110;
        public static final int attr_7f04025e = 2130969182;
        public static final int attr_7f040292 = 2130969234;
        public static final int attr_7f0402d2 = 2130969298;
        public static final int attr_7f040007 = 2130968583;
        public static final int attr_7f040048 = 2130968648;
        public static final int attr_7f040082 = 2130968706;
        public static final int attr_7f0400c0 = 2130968768;
        public static final int attr_7f040114 = 2130968852;
        public static final int attr_7f04015b = 2130968923;
        public static final int attr_7f040219 = 2130969113;
        public static final int attr_7f04025f = 2130969183;
        public static final int attr_7f040293 = 2130969235;
        public static final int attr_7f0402d3 = 2130969299;
        public static final int attr_7f040008 = 2130968584;
        public static final int attr_7f040049 = 2130968649;
        public static final int attr_7f040083 = 2130968707;
        public static final int attr_7f0400c3 = 2130968771;
        public static final int attr_7f040116 = 2130968854;
        public static final int attr_7f04015c = 2130968924;
        public static final int attr_7f04021a = 2130969114;
        public static final int attr_7f040260 = 2130969184;
        public static final int attr_7f040294 = 2130969236;
        public static final int attr_7f0402d4 = 2130969300;
        /**
         * Entry 0x09 = 9 gives 2130968585, which is index 11 of Styleable.attrs_01010057_121.
         */
        public static final int attr_7f040009 = 2130968585;
        public static final int attr_7f04004d = 2130968653;
        public static final int attr_7f040084 = 2130968708;
        public static final int attr_7f0400c5 = 2130968773;
        public static final int attr_7f040117 = 2130968855;
        public static final int attr_7f04015d = 2130968925;
        public static final int attr_7f04021b = 2130969115;
        public static final int attr_7f040261 = 2130969185;
        public static final int attr_7f040295 = 2130969237;
        public static final int attr_7f04000a = 2130968586;
        public static final int attr_7f04004e = 2130968654;
        /**
         * Blank final for entry 0x85 = 133, set to 2130968709, which is index 3 of
         * Styleable.attrs_7f040051_32.
         */
        public static final int attr_7f040085;
        public static final int attr_7f0400c6 = 2130968774;
        public static final int attr_7f040118 = 2130968856;
        public static final int attr_7f04015e = 2130968926;
        public static final int attr_7f04021d = 2130969117;
        public static final int attr_7f040262 = 2130969186;
        public static final int attr_7f040296 = 2130969238;
        public static final int attr_7f04000b = 2130968587;
        /**
         * Blank final for entry 0x4f = 79, set to 2130968655, in the static block.
         */
        public static final int attr_7f04004f;
        public static final int attr_7f040086 = 2130968710;
        public static final int attr_7f0400c7 = 2130968775;
        public static final int attr_7f040120 = 2130968864;
        public static final int attr_7f04015f = 2130968927;
        public static final int attr_7f04021e = 2130969118;
        public static final int attr_7f040263 = 2130969187;
        public static final int attr_7f040297 = 2130969239;
        public static final int attr_7f04000c = 2130968588;
        /**
         * Blank final for entry 0x50 = 80, set to 2130968656.
         */
        public static final int attr_7f040050;
        public static final int attr_7f040087 = 2130968711;
        public static final int attr_7f0400c8 = 2130968776;
        public static final int attr_7f040121 = 2130968865;
        public static final int attr_7f040189 = 2130968969;
        public static final int attr_7f04021f = 2130969119;
        public static final int attr_7f040264 = 2130969188;
        public static final int attr_7f040298 = 2130969240;
        /**
         * Entry 0x0d = 13 gives 2130968589. Styleable.attrs_01010057_121 goes from 0x0c straight
         * to 0x0e, so this id is absent there, but it is index 13 of attrs_01010002_23.
         */
        public static final int attr_7f04000d = 2130968589;
        /**
         * Blank final for entry 0x51 = 81, set to 2130968657. It is element 0 of both
         * Styleable.attrs_7f040051_2 and attrs_7f040051_32.
         */
        public static final int attr_7f040051;
        public static final int attr_7f040088 = 2130968712;
        public static final int attr_7f0400c9 = 2130968777;
        public static final int attr_7f040123 = 2130968867;
        public static final int attr_7f040192 = 2130968978;
        public static final int attr_7f040220 = 2130969120;
        public static final int attr_7f040265 = 2130969189;
        public static final int attr_7f040299 = 2130969241;
        public static final int attr_7f04000e = 2130968590;
        public static final int attr_7f040052 = 2130968658;
        /**
         * Blank final for entry 0x89 = 137, set to 2130968713.
         */
        public static final int attr_7f040089;
        public static final int attr_7f0400ca = 2130968778;
        public static final int attr_7f040124 = 2130968868;
        public static final int attr_7f040193 = 2130968979;
        public static final int attr_7f040221 = 2130969121;
        public static final int attr_7f040266 = 2130969190;
        public static final int attr_7f04029a = 2130969242;
        public static final int attr_7f04000f = 2130968591;
        public static final int attr_7f040053 = 2130968659;
        public static final int attr_7f040090 = 2130968720;
        public static final int attr_7f0400cb = 2130968779;
        public static final int attr_7f040125 = 2130968869;
        public static final int attr_7f040195 = 2130968981;
        public static final int attr_7f040222 = 2130969122;
        public static final int attr_7f040267 = 2130969191;
        /**
         * Blank final for entry 0x29b = 667, set to 2130969243, which is the last element (index
         * 31) of Styleable.attrs_7f040051_32.
         */
        public static final int attr_7f04029b;
        public static final int attr_7f040010 = 2130968592;
        public static final int attr_7f040054 = 2130968660;
        public static final int attr_7f040091 = 2130968721;
        public static final int attr_7f0400cc = 2130968780;
        public static final int attr_7f040126 = 2130968870;
        public static final int attr_7f040196 = 2130968982;
        public static final int attr_7f040225 = 2130969125;
        public static final int attr_7f040268 = 2130969192;
        public static final int attr_7f04029c = 2130969244;
        public static final int attr_7f040011 = 2130968593;
        public static final int attr_7f040055 = 2130968661;
        public static final int attr_7f040092 = 2130968722;
        public static final int attr_7f0400cd = 2130968781;
        public static final int attr_7f040127 = 2130968871;
        public static final int attr_7f040197 = 2130968983;
        public static final int attr_7f040227 = 2130969127;
        public static final int attr_7f040269 = 2130969193;
        public static final int attr_7f04029d = 2130969245;
        public static final int attr_7f040012 = 2130968594;
        public static final int attr_7f040056 = 2130968662;
        public static final int attr_7f040093 = 2130968723;
        public static final int attr_7f0400ce = 2130968782;
        public static final int attr_7f040128 = 2130968872;
        public static final int attr_7f040199 = 2130968985;
        public static final int attr_7f040228 = 2130969128;
        public static final int attr_7f04026a = 2130969194;
        public static final int attr_7f04029e = 2130969246;
        public static final int attr_7f040013 = 2130968595;
        public static final int attr_7f040057 = 2130968663;
        public static final int attr_7f040094 = 2130968724;
        public static final int attr_7f0400cf = 2130968783;
        public static final int attr_7f040129 = 2130968873;
        public static final int attr_7f04019b = 2130968987;
        public static final int attr_7f040229 = 2130969129;
        public static final int attr_7f04026b = 2130969195;
        public static final int attr_7f04029f = 2130969247;
        public static final int attr_7f040014 = 2130968596;
        public static final int attr_7f040058 = 2130968664;
        public static final int attr_7f040095 = 2130968725;
        public static final int attr_7f0400d0 = 2130968784;
        public static final int attr_7f04012a = 2130968874;
        public static final int attr_7f04019d = 2130968989;
        public static final int attr_7f04022a = 2130969130;
        public static final int attr_7f04026c = 2130969196;
        public static final int attr_7f0402a0 = 2130969248;
        public static final int attr_7f040015 = 2130968597;
        public static final int attr_7f040059 = 2130968665;
        public static final int attr_7f040096 = 2130968726;
        public static final int attr_7f0400d1 = 2130968785;
        public static final int attr_7f04012b = 2130968875;
        public static final int attr_7f04019e = 2130968990;
        public static final int attr_7f04022b = 2130969131;
        public static final int attr_7f04026d = 2130969197;
        public static final int attr_7f0402a1 = 2130969249;
        public static final int attr_7f040016 = 2130968598;
        public static final int attr_7f04005a = 2130968666;
        public static final int attr_7f040097 = 2130968727;
        public static final int attr_7f0400d2 = 2130968786;
        public static final int attr_7f04012c = 2130968876;
        public static final int attr_7f04019f = 2130968991;
        public static final int attr_7f040230 = 2130969136;
        public static final int attr_7f04026e = 2130969198;
        public static final int attr_7f0402a2 = 2130969250;
        public static final int attr_7f040017 = 2130968599;
        public static final int attr_7f04005b = 2130968667;
        public static final int attr_7f040098 = 2130968728;
        public static final int attr_7f0400d3 = 2130968787;
        public static final int attr_7f04012d = 2130968877;
        public static final int attr_7f0401a0 = 2130968992;
        public static final int attr_7f040231 = 2130969137;
        public static final int attr_7f04026f = 2130969199;
        public static final int attr_7f0402a3 = 2130969251;
        public static final int attr_7f040018 = 2130968600;
        public static final int attr_7f04005c = 2130968668;
        public static final int attr_7f040099 = 2130968729;
        /**
         * Blank final for entry 0xd4 = 212, set to 2130968788.
         */
        public static final int attr_7f0400d4;
        public static final int attr_7f04012e = 2130968878;
        public static final int attr_7f0401a1 = 2130968993;
        public static final int attr_7f040232 = 2130969138;
        public static final int attr_7f040270 = 2130969200;
        public static final int attr_7f0402a4 = 2130969252;
        public static final int attr_7f040019 = 2130968601;
        public static final int attr_7f04005d = 2130968669;
        public static final int attr_7f04009a = 2130968730;
        /**
         * Entry 0xd5 = 213 gives 2130968789, an id that sits at a different index in each array
         * that holds it. It is index 12 of attrs_7f04003c_29, 3 of attrs_010100d4_6, 0 of
         * attrs_7f0400d5_10, 3 of attrs_7f04003f_33, 3 of attrs_010100d4_12 and 1 of
         * attrs_0101011f_3. An index is only valid for the array named in its constant.
         */
        public static final int attr_7f0400d5 = 2130968789;
        public static final int attr_7f04012f = 2130968879;
        public static final int attr_7f0401a2 = 2130968994;
        public static final int attr_7f040233 = 2130969139;
        public static final int attr_7f040271 = 2130969201;
        /**
         * Last declared Attr field: entry 0x2a6 = 678 gives 2130969254.
         */
        public static final int attr_7f0402a6 = 2130969254;

        static {
            // Gives each of the 21 blank finals declared in Attr its single required assignment.
            // The JVM runs this block once, when Attr is first initialized. Each value still
            // equals 2130968576 plus the field's entry, here 0x1ab = 427.
            attr_7f0401ab = 2130969003;
            attr_7f0401ac = 2130969004;
            attr_7f0400a4 = 2130968740;
            attr_7f0400a7 = 2130968743;
            // Assignment order does not follow declaration order, and need not, because each line
            // only stores a literal.
            attr_7f04027e = 2130969214;
            attr_7f040248 = 2130969160;
            attr_7f040249 = 2130969161;
            attr_7f040204 = 2130969092;
            attr_7f040255 = 2130969173;
            attr_7f040256 = 2130969174;
            // 0x10b = 267, so 2130968576 + 267 = 2130968843.
            attr_7f04010b = 2130968843;
            attr_7f040257 = 2130969175;
            attr_7f04007b = 2130968699;
            attr_7f040258 = 2130969176;
            attr_7f040085 = 2130968709;
            attr_7f04004f = 2130968655;
            attr_7f040050 = 2130968656;
            attr_7f040051 = 2130968657;
            attr_7f040089 = 2130968713;
            attr_7f04029b = 2130969243;
            // The last of the 21 writes: 0xd4 = 212 gives 2130968788.
            attr_7f0400d4 = 2130968788;
        }
    }

    /**
     * Ids whose second byte is 0x05, base 0x7f050000 = 2131034112. The first three are consecutive
     * entries.
     */
    public static final class Bool {

        private Bool() {
        }

        public static final int bool_7f050000 = 2131034112;
        public static final int bool_7f050001 = 2131034113;
        public static final int bool_7f050002 = 2131034114;
        /**
         * Entries jump from 0x02 to 0x0c: 2131034112 + 12 = 2131034124.
         */
        public static final int bool_7f05000c = 2131034124;
    }

    /**
     * Ids whose second byte is 0x06, base 0x7f060000 = 2131099648. The declarations switch back
     * and forth between a low and a high run of entries, and twelve of the fields are blank finals
     * set in the static block below.
     */
    public static final class Color {

        private Color() {
        }

        /**
         * Entry 0x30 = 48, so 2131099648 + 48 = 2131099696.
         */
        public static final int color_7f060030 = 2131099696;
        /**
         * Entry 0xdf = 223 gives 2131099871; the next line returns to the low run at 0x31.
         */
        public static final int color_7f0600df = 2131099871;
        public static final int color_7f060031 = 2131099697;
        public static final int color_7f0600e0 = 2131099872;
        public static final int color_7f060032 = 2131099698;
        public static final int color_7f0600e1 = 2131099873;
        public static final int color_7f060033 = 2131099699;
        public static final int color_7f0600e2 = 2131099874;
        /**
         * The low run jumps from 0x33 to 0x3b, which is 59, giving 2131099707.
         */
        public static final int color_7f06003b = 2131099707;
        public static final int color_7f0600e3 = 2131099875;
        public static final int color_7f06003c = 2131099708;
        public static final int color_7f0600e4 = 2131099876;
        public static final int color_7f06003d = 2131099709;
        public static final int color_7f0600e5 = 2131099877;
        public static final int color_7f06003e = 2131099710;
        public static final int color_7f0600e6 = 2131099878;
        public static final int color_7f06003f = 2131099711;
        public static final int color_7f0600e7 = 2131099879;
        public static final int color_7f060040 = 2131099712;
        public static final int color_7f0600e8 = 2131099880;
        /**
         * The low run skips 0x41 and continues at 0x42 = 66, giving 2131099714.
         */
        public static final int color_7f060042 = 2131099714;
        public static final int color_7f0600e9 = 2131099881;
        public static final int color_7f060043 = 2131099715;
        public static final int color_7f0600ea = 2131099882;
        public static final int color_7f060044 = 2131099716;
        public static final int color_7f0600eb = 2131099883;
        public static final int color_7f060045 = 2131099717;
        public static final int color_7f0600ec = 2131099884;
        public static final int color_7f060046 = 2131099718;
        public static final int color_7f0600ed = 2131099885;
        public static final int color_7f060047 = 2131099719;
        public static final int color_7f0600ee = 2131099886;
        /**
         * Blank final for entry 0xa5 = 165, set to 2131099813 in the static block. It cannot be
         * used where Java needs a compile-time constant.
         */
        public static final int color_7f0600a5;
        public static final int color_7f0600ef = 2131099887;
        public static final int color_7f0600a6 = 2131099814;
        public static final int color_7f0600f0 = 2131099888;
        public static final int color_7f0600a7 = 2131099815;
        public static final int color_7f0600f1 = 2131099889;
        public static final int color_7f0600a8;
        public static final int color_7f0600f2 = 2131099890;
        public static final int color_7f0600a9;
        public static final int color_7f0600f3 = 2131099891;
        public static final int color_7f0600aa;
        /**
         * Blank final for entry 0xf4 = 244, set to 2131099892.
         */
        public static final int color_7f0600f4;
        public static final int color_7f0600ab;
        public static final int color_7f0600f5;
        public static final int color_7f0600ac;
        public static final int color_7f0600f6 = 2131099894;
        public static final int color_7f0600ad;
        public static final int color_7f0600f7;
        public static final int color_7f0600ae;
        /**
         * The high run jumps from 0xf7 to 0xfb = 251, giving 2131099899.
         */
        public static final int color_7f0600fb = 2131099899;
        /**
         * Entry 0x0a = 10 gives 2131099658, the lowest Color id in this holder.
         */
        public static final int color_7f06000a = 2131099658;
        public static final int color_7f0600af;
        public static final int color_7f0600fc = 2131099900;
        public static final int color_7f06000b = 2131099659;
        public static final int color_7f0600b0 = 2131099824;
        /**
         * The high run jumps from 0xfc to 0x107 = 263, giving 2131099911.
         */
        public static final int color_7f060107 = 2131099911;
        public static final int color_7f06000c = 2131099660;
        public static final int color_7f0600b1 = 2131099825;
        public static final int color_7f060108 = 2131099912;
        public static final int color_7f06000d = 2131099661;
        public static final int color_7f0600b2 = 2131099826;
        public static final int color_7f060109 = 2131099913;
        public static final int color_7f06000e = 2131099662;
        public static final int color_7f0600b3 = 2131099827;
        public static final int color_7f06010a = 2131099914;
        public static final int color_7f06000f = 2131099663;
        public static final int color_7f0600b4 = 2131099828;
        public static final int color_7f06010b = 2131099915;
        public static final int color_7f060010 = 2131099664;
        public static final int color_7f0600b5 = 2131099829;
        public static final int color_7f06010c = 2131099916;
        public static final int color_7f060011 = 2131099665;
        public static final int color_7f0600b7 = 2131099831;
        public static final int color_7f06010d = 2131099917;
        public static final int color_7f060012 = 2131099666;
        public static final int color_7f0600b8 = 2131099832;
        public static final int color_7f06010e = 2131099918;
        public static final int color_7f060013 = 2131099667;
        /**
         * The middle run jumps from 0xb8 to 0xc1 = 193, giving 2131099841.
         */
        public static final int color_7f0600c1 = 2131099841;
        public static final int color_7f060116 = 2131099926;
        public static final int color_7f060014 = 2131099668;
        public static final int color_7f0600c2 = 2131099842;
        public static final int color_7f060117 = 2131099927;
        public static final int color_7f060015 = 2131099669;
        public static final int color_7f0600c3 = 2131099843;
        public static final int color_7f060119 = 2131099929;
        public static final int color_7f060016 = 2131099670;
        public static final int color_7f0600c4 = 2131099844;
        public static final int color_7f06011a = 2131099930;
        public static final int color_7f060017 = 2131099671;
        public static final int color_7f0600ca = 2131099850;
        public static final int color_7f06011b = 2131099931;
        public static final int color_7f060018 = 2131099672;
        public static final int color_7f0600cb = 2131099851;
        public static final int color_7f06011c = 2131099932;
        public static final int color_7f060019 = 2131099673;
        public static final int color_7f0600cc = 2131099852;
        public static final int color_7f06011e = 2131099934;
        public static final int color_7f06001a = 2131099674;
        public static final int color_7f0600cd = 2131099853;
        public static final int color_7f06011f = 2131099935;
        public static final int color_7f06001b = 2131099675;
        public static final int color_7f0600ce = 2131099854;
        public static final int color_7f060120 = 2131099936;
        public static final int color_7f06001c = 2131099676;
        public static final int color_7f0600cf = 2131099855;
        public static final int color_7f060121 = 2131099937;
        public static final int color_7f06001d = 2131099677;
        public static final int color_7f0600d0 = 2131099856;
        public static final int color_7f060122 = 2131099938;
        public static final int color_7f06001e = 2131099678;
        public static final int color_7f0600d1 = 2131099857;
        public static final int color_7f060123 = 2131099939;
        public static final int color_7f06001f = 2131099679;
        public static final int color_7f0600d2 = 2131099858;
        public static final int color_7f060128 = 2131099944;
        public static final int color_7f060020 = 2131099680;
        public static final int color_7f0600d3 = 2131099859;
        public static final int color_7f060129 = 2131099945;
        public static final int color_7f060021 = 2131099681;
        public static final int color_7f0600d4 = 2131099860;
        public static final int color_7f060024 = 2131099684;
        public static final int color_7f0600d5 = 2131099861;
        public static final int color_7f060025 = 2131099685;
        /**
         * Last Color field: entry 0xde = 222 gives 2131099870.
         */
        public static final int color_7f0600de = 2131099870;

        static {
            // Assigns the 12 blank finals declared in Color once each, when Color is initialized.
            // The values still follow the base rule, e.g. 0xa5 = 165 gives 2131099813.
            color_7f0600a5 = 2131099813;
            color_7f0600a8 = 2131099816;
            color_7f0600a9 = 2131099817;
            color_7f0600aa = 2131099818;
            // Entry 0xf4 is assigned between 0xaa and 0xab, mirroring the declaration order; any
            // order would compile the same.
            color_7f0600f4 = 2131099892;
            color_7f0600ab = 2131099819;
            color_7f0600f5 = 2131099893;
            color_7f0600ac = 2131099820;
            color_7f0600ad = 2131099821;
            color_7f0600f7 = 2131099895;
            color_7f0600ae = 2131099822;
            // The last of the 12 writes: 0xaf = 175 gives 2131099823.
            color_7f0600af = 2131099823;
        }
    }

    /**
     * Ids whose second byte is 0x07, base 0x7f070000 = 2131165184. Entries here range from 0x297
     * to 0x3b6, declared in several interleaved runs, and 23 of the fields are blank finals.
     */
    public static final class Dimen {

        private Dimen() {
        }

        /**
         * Entry 0x2b1 = 689 gives 2131165184 + 689 = 2131165873.
         */
        public static final int dimen_7f0702b1 = 2131165873;
        public static final int dimen_7f0702ec = 2131165932;
        /**
         * Entry 0x32d = 813 gives 2131165997. This run then skips 0x32e to 0x330 and continues at
         * 0x331.
         */
        public static final int dimen_7f07032d = 2131165997;
        public static final int dimen_7f070386 = 2131166086;
        public static final int dimen_7f0702b2 = 2131165874;
        public static final int dimen_7f0702ed = 2131165933;
        public static final int dimen_7f070331 = 2131166001;
        /**
         * Blank final for entry 0x387 = 903, set to 2131166087 in the static block.
         */
        public static final int dimen_7f070387;
        public static final int dimen_7f0702b3 = 2131165875;
        public static final int dimen_7f0702ee = 2131165934;
        public static final int dimen_7f070332 = 2131166002;
        public static final int dimen_7f070388 = 2131166088;
        public static final int dimen_7f0702b4 = 2131165876;
        public static final int dimen_7f0702ef = 2131165935;
        public static final int dimen_7f070333 = 2131166003;
        public static final int dimen_7f070389 = 2131166089;
        public static final int dimen_7f0702b5 = 2131165877;
        public static final int dimen_7f0702f0 = 2131165936;
        public static final int dimen_7f070334 = 2131166004;
        /**
         * Blank final for entry 0x38a = 906, set to 2131166090.
         */
        public static final int dimen_7f07038a;
        public static final int dimen_7f0702b6 = 2131165878;
        public static final int dimen_7f0702f1 = 2131165937;
        public static final int dimen_7f070335 = 2131166005;
        public static final int dimen_7f07038b = 2131166091;
        public static final int dimen_7f0702b7 = 2131165879;
        public static final int dimen_7f0702f2 = 2131165938;
        public static final int dimen_7f070336 = 2131166006;
        public static final int dimen_7f07038c;
        public static final int dimen_7f0702b8 = 2131165880;
        /**
         * Entry 0x300 = 768 gives 2131165952. The run jumps here from 0x2f2.
         */
        public static final int dimen_7f070300 = 2131165952;
        public static final int dimen_7f070337 = 2131166007;
        public static final int dimen_7f07038d;
        public static final int dimen_7f0702b9 = 2131165881;
        /**
         * Blank final for entry 0x301 = 769, set to 2131165953. Several of the following entries
         * in this run are blank finals as well.
         */
        public static final int dimen_7f070301;
        public static final int dimen_7f070338 = 2131166008;
        public static final int dimen_7f07038e = 2131166094;
        public static final int dimen_7f0702ba = 2131165882;
        public static final int dimen_7f070302;
        public static final int dimen_7f070339 = 2131166009;
        public static final int dimen_7f07038f = 2131166095;
        public static final int dimen_7f0702bb = 2131165883;
        public static final int dimen_7f070303 = 2131165955;
        public static final int dimen_7f07033a = 2131166010;
        /**
         * Entry 0x392 = 914 gives 2131166098. The run skips 0x390 and 0x391.
         */
        public static final int dimen_7f070392 = 2131166098;
        public static final int dimen_7f0702bc = 2131165884;
        public static final int dimen_7f070304 = 2131165956;
        public static final int dimen_7f07033b = 2131166011;
        public static final int dimen_7f070393 = 2131166099;
        public static final int dimen_7f0702bd = 2131165885;
        public static final int dimen_7f070305;
        public static final int dimen_7f07033c = 2131166012;
        public static final int dimen_7f070394 = 2131166100;
        public static final int dimen_7f0702be = 2131165886;
        public static final int dimen_7f070306;
        public static final int dimen_7f07033d = 2131166013;
        public static final int dimen_7f070395 = 2131166101;
        public static final int dimen_7f0702bf = 2131165887;
        public static final int dimen_7f070307;
        /**
         * Blank final for entry 0x360 = 864, set to 2131166048. The run jumps here from 0x33d.
         */
        public static final int dimen_7f070360;
        public static final int dimen_7f070396 = 2131166102;
        public static final int dimen_7f0702c0 = 2131165888;
        public static final int dimen_7f070308;
        public static final int dimen_7f070361 = 2131166049;
        public static final int dimen_7f070397 = 2131166103;
        public static final int dimen_7f0702c1 = 2131165889;
        public static final int dimen_7f070309;
        public static final int dimen_7f070362 = 2131166050;
        public static final int dimen_7f070398 = 2131166104;
        public static final int dimen_7f0702c2 = 2131165890;
        public static final int dimen_7f07030a;
        public static final int dimen_7f070363 = 2131166051;
        public static final int dimen_7f070399 = 2131166105;
        public static final int dimen_7f0702c3 = 2131165891;
        public static final int dimen_7f07030b = 2131165963;
        public static final int dimen_7f070364 = 2131166052;
        public static final int dimen_7f07039a = 2131166106;
        public static final int dimen_7f0702c4 = 2131165892;
        public static final int dimen_7f07030c = 2131165964;
        public static final int dimen_7f070365 = 2131166053;
        public static final int dimen_7f07039b = 2131166107;
        public static final int dimen_7f0702c5 = 2131165893;
        public static final int dimen_7f07030d;
        public static final int dimen_7f070366 = 2131166054;
        public static final int dimen_7f07039c = 2131166108;
        public static final int dimen_7f0702c6 = 2131165894;
        public static final int dimen_7f07030e = 2131165966;
        public static final int dimen_7f070367 = 2131166055;
        public static final int dimen_7f07039d = 2131166109;
        public static final int dimen_7f0702c7 = 2131165895;
        public static final int dimen_7f07030f = 2131165967;
        public static final int dimen_7f070368 = 2131166056;
        public static final int dimen_7f07039e = 2131166110;
        public static final int dimen_7f0702c8 = 2131165896;
        public static final int dimen_7f070310 = 2131165968;
        public static final int dimen_7f070369 = 2131166057;
        public static final int dimen_7f07039f = 2131166111;
        public static final int dimen_7f0702c9 = 2131165897;
        public static final int dimen_7f070311;
        public static final int dimen_7f07036a = 2131166058;
        public static final int dimen_7f0703a0 = 2131166112;
        public static final int dimen_7f0702ca = 2131165898;
        public static final int dimen_7f070312;
        public static final int dimen_7f07036b = 2131166059;
        /**
         * Entry 0x3af = 943 gives 2131166127, the start of the highest run, which ends at 0x3b6 =
         * 2131166134.
         */
        public static final int dimen_7f0703af = 2131166127;
        /**
         * Entry 0x297 = 663 gives 2131165847, the lowest Dimen id here.
         */
        public static final int dimen_7f070297 = 2131165847;
        public static final int dimen_7f0702cb = 2131165899;
        public static final int dimen_7f070313 = 2131165971;
        public static final int dimen_7f07036c = 2131166060;
        public static final int dimen_7f0703b0 = 2131166128;
        public static final int dimen_7f070298 = 2131165848;
        public static final int dimen_7f0702cc = 2131165900;
        public static final int dimen_7f070314 = 2131165972;
        public static final int dimen_7f07036d = 2131166061;
        public static final int dimen_7f0703b1 = 2131166129;
        public static final int dimen_7f070299 = 2131165849;
        public static final int dimen_7f0702cd = 2131165901;
        public static final int dimen_7f070315 = 2131165973;
        public static final int dimen_7f07036e = 2131166062;
        public static final int dimen_7f0703b2 = 2131166130;
        public static final int dimen_7f07029a = 2131165850;
        public static final int dimen_7f0702ce = 2131165902;
        public static final int dimen_7f070316 = 2131165974;
        public static final int dimen_7f07036f = 2131166063;
        public static final int dimen_7f0703b3 = 2131166131;
        public static final int dimen_7f07029b = 2131165851;
        public static final int dimen_7f0702cf = 2131165903;
        /**
         * Blank final for entry 0x317 = 791, set to 2131165975.
         */
        public static final int dimen_7f070317;
        public static final int dimen_7f070370 = 2131166064;
        public static final int dimen_7f0703b4 = 2131166132;
        public static final int dimen_7f07029c = 2131165852;
        public static final int dimen_7f0702d0 = 2131165904;
        public static final int dimen_7f070318 = 2131165976;
        public static final int dimen_7f070371 = 2131166065;
        public static final int dimen_7f0703b5 = 2131166133;
        public static final int dimen_7f07029d = 2131165853;
        public static final int dimen_7f0702d1 = 2131165905;
        public static final int dimen_7f070319 = 2131165977;
        public static final int dimen_7f070372 = 2131166066;
        public static final int dimen_7f0703b6 = 2131166134;
        public static final int dimen_7f07029e = 2131165854;
        public static final int dimen_7f0702d2 = 2131165906;
        public static final int dimen_7f07031a = 2131165978;
        public static final int dimen_7f070373 = 2131166067;
        public static final int dimen_7f07029f = 2131165855;
        public static final int dimen_7f0702d3 = 2131165907;
        public static final int dimen_7f07031b = 2131165979;
        public static final int dimen_7f070374 = 2131166068;
        public static final int dimen_7f0702a0 = 2131165856;
        public static final int dimen_7f0702d4 = 2131165908;
        /**
         * Blank final for entry 0x31c = 796, set to 2131165980.
         */
        public static final int dimen_7f07031c;
        public static final int dimen_7f070375 = 2131166069;
        public static final int dimen_7f0702a1 = 2131165857;
        public static final int dimen_7f0702d5 = 2131165909;
        public static final int dimen_7f07031d = 2131165981;
        public static final int dimen_7f070376 = 2131166070;
        public static final int dimen_7f0702a2 = 2131165858;
        public static final int dimen_7f0702d6 = 2131165910;
        public static final int dimen_7f07031e = 2131165982;
        public static final int dimen_7f070377 = 2131166071;
        public static final int dimen_7f0702a3 = 2131165859;
        public static final int dimen_7f0702d7 = 2131165911;
        public static final int dimen_7f07031f = 2131165983;
        public static final int dimen_7f070378 = 2131166072;
        public static final int dimen_7f0702a4 = 2131165860;
        public static final int dimen_7f0702d8 = 2131165912;
        public static final int dimen_7f070320 = 2131165984;
        public static final int dimen_7f070379 = 2131166073;
        public static final int dimen_7f0702a5 = 2131165861;
        public static final int dimen_7f0702d9 = 2131165913;
        public static final int dimen_7f070321 = 2131165985;
        public static final int dimen_7f07037a = 2131166074;
        public static final int dimen_7f0702a6 = 2131165862;
        public static final int dimen_7f0702da = 2131165914;
        public static final int dimen_7f070322 = 2131165986;
        public static final int dimen_7f07037b = 2131166075;
        public static final int dimen_7f0702a7 = 2131165863;
        public static final int dimen_7f0702db = 2131165915;
        public static final int dimen_7f070323 = 2131165987;
        public static final int dimen_7f07037c = 2131166076;
        public static final int dimen_7f0702a8 = 2131165864;
        public static final int dimen_7f0702dc = 2131165916;
        /**
         * Blank final for entry 0x324 = 804, set to 2131165988.
         */
        public static final int dimen_7f070324;
        public static final int dimen_7f07037d = 2131166077;
        public static final int dimen_7f0702a9 = 2131165865;
        public static final int dimen_7f0702dd = 2131165917;
        public static final int dimen_7f070325;
        public static final int dimen_7f07037e = 2131166078;
        public static final int dimen_7f0702aa = 2131165866;
        public static final int dimen_7f0702de = 2131165918;
        public static final int dimen_7f070326 = 2131165990;
        public static final int dimen_7f07037f = 2131166079;
        public static final int dimen_7f0702ab = 2131165867;
        public static final int dimen_7f0702df = 2131165919;
        public static final int dimen_7f070327 = 2131165991;
        public static final int dimen_7f070380 = 2131166080;
        public static final int dimen_7f0702ac = 2131165868;
        public static final int dimen_7f0702e0 = 2131165920;
        /**
         * Blank final for entry 0x328 = 808, set to 2131165992.
         */
        public static final int dimen_7f070328;
        public static final int dimen_7f070381 = 2131166081;
        public static final int dimen_7f0702ad = 2131165869;
        public static final int dimen_7f0702e1 = 2131165921;
        public static final int dimen_7f070329 = 2131165993;
        public static final int dimen_7f070382 = 2131166082;
        public static final int dimen_7f0702ae = 2131165870;
        public static final int dimen_7f0702e6 = 2131165926;
        /**
         * Blank final for entry 0x32a = 810, set to 2131165994; 0x32b on the entry after next is
         * blank too.
         */
        public static final int dimen_7f07032a;
        public static final int dimen_7f070383 = 2131166083;
        public static final int dimen_7f0702af = 2131165871;
        public static final int dimen_7f0702e7 = 2131165927;
        public static final int dimen_7f07032b;
        public static final int dimen_7f070384 = 2131166084;
        public static final int dimen_7f0702b0 = 2131165872;
        public static final int dimen_7f0702e8 = 2131165928;
        public static final int dimen_7f07032c = 2131165996;
        /**
         * Last Dimen field: entry 0x385 = 901 gives 2131166085.
         */
        public static final int dimen_7f070385 = 2131166085;

        static {
            // Assigns each of the 23 blank finals in Dimen exactly once when the holder is
            // initialized. For example, 0x387 = 903 gives 2131165184 + 903 = 2131166087.
            dimen_7f070387 = 2131166087;
            dimen_7f07038a = 2131166090;
            dimen_7f07038c = 2131166092;
            dimen_7f07038d = 2131166093;
            dimen_7f070301 = 2131165953;
            dimen_7f070302 = 2131165954;
            dimen_7f070305 = 2131165957;
            dimen_7f070306 = 2131165958;
            dimen_7f070307 = 2131165959;
            // Entry 0x360 is written between 0x307 and 0x308, mirroring the declaration order; the
            // order of these literal writes has no effect.
            dimen_7f070360 = 2131166048;
            dimen_7f070308 = 2131165960;
            dimen_7f070309 = 2131165961;
            dimen_7f07030a = 2131165962;
            dimen_7f07030d = 2131165965;
            dimen_7f070311 = 2131165969;
            dimen_7f070312 = 2131165970;
            dimen_7f070317 = 2131165975;
            dimen_7f07031c = 2131165980;
            dimen_7f070324 = 2131165988;
            dimen_7f070325 = 2131165989;
            dimen_7f070328 = 2131165992;
            dimen_7f07032a = 2131165994;
            // The last of the 23 writes: 0x32b = 811 gives 2131165995.
            dimen_7f07032b = 2131165995;
        }
    }

    /**
     * Ids whose second byte is 0x08, base 0x7f080000 = 2131230720. Two fields are blank finals.
     */
    public static final class Drawable {

        private Drawable() {
        }

        /**
         * Entry 0x27 = 39 gives 2131230759.
         */
        public static final int drawable_7f080027 = 2131230759;
        public static final int drawable_7f08005b = 2131230811;
        public static final int drawable_7f080028 = 2131230760;
        public static final int drawable_7f08005c = 2131230812;
        public static final int drawable_7f080029 = 2131230761;
        public static final int drawable_7f08005d = 2131230813;
        public static final int drawable_7f08002a = 2131230762;
        public static final int drawable_7f08005e = 2131230814;
        public static final int drawable_7f08002b = 2131230763;
        public static final int drawable_7f08005f = 2131230815;
        public static final int drawable_7f08002c = 2131230764;
        public static final int drawable_7f080060 = 2131230816;
        public static final int drawable_7f08002d = 2131230765;
        /**
         * Entry 0x69 = 105 gives 2131230825. The second run jumps here from 0x60.
         */
        public static final int drawable_7f080069 = 2131230825;
        public static final int drawable_7f08002e = 2131230766;
        public static final int drawable_7f08006a = 2131230826;
        public static final int drawable_7f08002f = 2131230767;
        /**
         * Blank final for entry 0xe0 = 224, set to 2131230944 in the static block.
         */
        public static final int drawable_7f0800e0;
        public static final int drawable_7f080030 = 2131230768;
        public static final int drawable_7f0800e1 = 2131230945;
        public static final int drawable_7f080031 = 2131230769;
        public static final int drawable_7f0800e2 = 2131230946;
        public static final int drawable_7f080032 = 2131230770;
        public static final int drawable_7f0800e3 = 2131230947;
        public static final int drawable_7f080033 = 2131230771;
        public static final int drawable_7f0800e4 = 2131230948;
        public static final int drawable_7f080034 = 2131230772;
        public static final int drawable_7f0800e5 = 2131230949;
        public static final int drawable_7f080035 = 2131230773;
        /**
         * Entry 0x13e = 318 gives 2131231038.
         */
        public static final int drawable_7f08013e = 2131231038;
        public static final int drawable_7f080036 = 2131230774;
        public static final int drawable_7f08013f = 2131231039;
        public static final int drawable_7f080037 = 2131230775;
        public static final int drawable_7f080140 = 2131231040;
        public static final int drawable_7f080038 = 2131230776;
        public static final int drawable_7f08018b = 2131231115;
        public static final int drawable_7f080039 = 2131230777;
        public static final int drawable_7f08018c = 2131231116;
        public static final int drawable_7f08003a = 2131230778;
        /**
         * Blank final for entry 0x18d = 397, set to 2131231117.
         */
        public static final int drawable_7f08018d;
        public static final int drawable_7f08003b = 2131230779;
        public static final int drawable_7f0801a2 = 2131231138;
        public static final int drawable_7f08003c = 2131230780;
        public static final int drawable_7f0801a4 = 2131231140;
        public static final int drawable_7f08003d = 2131230781;
        public static final int drawable_7f0801a5 = 2131231141;
        public static final int drawable_7f08003e = 2131230782;
        public static final int drawable_7f0801a6 = 2131231142;
        public static final int drawable_7f08003f = 2131230783;
        public static final int drawable_7f0801a7 = 2131231143;
        public static final int drawable_7f080040 = 2131230784;
        public static final int drawable_7f0801a8 = 2131231144;
        /**
         * Entry 0x0d = 13 gives 2131230733, the lowest Drawable id here.
         */
        public static final int drawable_7f08000d = 2131230733;
        public static final int drawable_7f080041 = 2131230785;
        public static final int drawable_7f0801a9 = 2131231145;
        public static final int drawable_7f08000e = 2131230734;
        public static final int drawable_7f080042 = 2131230786;
        public static final int drawable_7f0801ab = 2131231147;
        public static final int drawable_7f08000f = 2131230735;
        public static final int drawable_7f080043 = 2131230787;
        public static final int drawable_7f0801ac = 2131231148;
        public static final int drawable_7f080010 = 2131230736;
        public static final int drawable_7f080044 = 2131230788;
        public static final int drawable_7f0801ad = 2131231149;
        public static final int drawable_7f080011 = 2131230737;
        public static final int drawable_7f080045 = 2131230789;
        public static final int drawable_7f0801ae = 2131231150;
        public static final int drawable_7f080012 = 2131230738;
        public static final int drawable_7f080046 = 2131230790;
        public static final int drawable_7f0801af = 2131231151;
        public static final int drawable_7f080013 = 2131230739;
        public static final int drawable_7f080047 = 2131230791;
        /**
         * Entry 0x1ea = 490 gives 2131231210; entry 0x1eb below is the highest Drawable id here.
         */
        public static final int drawable_7f0801ea = 2131231210;
        public static final int drawable_7f080014 = 2131230740;
        public static final int drawable_7f080048 = 2131230792;
        public static final int drawable_7f0801eb = 2131231211;
        public static final int drawable_7f080015 = 2131230741;
        public static final int drawable_7f080049 = 2131230793;
        public static final int drawable_7f080016 = 2131230742;
        public static final int drawable_7f08004a = 2131230794;
        public static final int drawable_7f080017 = 2131230743;
        public static final int drawable_7f08004b = 2131230795;
        public static final int drawable_7f080018 = 2131230744;
        public static final int drawable_7f08004c = 2131230796;
        public static final int drawable_7f080019 = 2131230745;
        public static final int drawable_7f08004d = 2131230797;
        public static final int drawable_7f08001a = 2131230746;
        public static final int drawable_7f08004e = 2131230798;
        public static final int drawable_7f08001b = 2131230747;
        public static final int drawable_7f08004f = 2131230799;
        public static final int drawable_7f08001c = 2131230748;
        public static final int drawable_7f080050 = 2131230800;
        public static final int drawable_7f08001d = 2131230749;
        public static final int drawable_7f080051 = 2131230801;
        public static final int drawable_7f08001e = 2131230750;
        public static final int drawable_7f080052 = 2131230802;
        public static final int drawable_7f08001f = 2131230751;
        public static final int drawable_7f080053 = 2131230803;
        public static final int drawable_7f080020 = 2131230752;
        public static final int drawable_7f080054 = 2131230804;
        public static final int drawable_7f080021 = 2131230753;
        public static final int drawable_7f080055 = 2131230805;
        public static final int drawable_7f080022 = 2131230754;
        public static final int drawable_7f080056 = 2131230806;
        public static final int drawable_7f080023 = 2131230755;
        public static final int drawable_7f080057 = 2131230807;
        public static final int drawable_7f080024 = 2131230756;
        public static final int drawable_7f080058 = 2131230808;
        public static final int drawable_7f080025 = 2131230757;
        public static final int drawable_7f080059 = 2131230809;
        public static final int drawable_7f080026 = 2131230758;
        /**
         * Last Drawable field: entry 0x5a = 90 gives 2131230810.
         */
        public static final int drawable_7f08005a = 2131230810;

        static {
            // The two blank finals of Drawable get their single assignments here: 0xe0 = 224 gives
            // 2131230944 and 0x18d = 397 gives 2131231117.
            drawable_7f0800e0 = 2131230944;
            drawable_7f08018d = 2131231117;
        }
    }

    /**
     * Ids whose second byte is 0x09, base 0x7f090000 = 2131296256. The declarations switch between
     * three runs of entries, and 16 fields are blank finals.
     */
    public static final class Id {

        private Id() {
        }

        /**
         * Entry 0x10e = 270 gives 2131296526.
         */
        public static final int id_7f09010e = 2131296526;
        public static final int id_7f090386 = 2131297158;
        public static final int id_7f090454 = 2131297364;
        public static final int id_7f090113 = 2131296531;
        public static final int id_7f09038e = 2131297166;
        /**
         * Blank final for entry 0x456 = 1110, set to 2131297366. It is followed in the same column
         * by two more blank finals, 0x457 and 0x458.
         */
        public static final int id_7f090456;
        public static final int id_7f09012e = 2131296558;
        public static final int id_7f090390 = 2131297168;
        public static final int id_7f090457;
        public static final int id_7f090142 = 2131296578;
        public static final int id_7f090391 = 2131297169;
        public static final int id_7f090458;
        public static final int id_7f090143 = 2131296579;
        public static final int id_7f09039f = 2131297183;
        public static final int id_7f090459 = 2131297369;
        public static final int id_7f090144 = 2131296580;
        public static final int id_7f0903a9 = 2131297193;
        public static final int id_7f09045c = 2131297372;
        /**
         * Blank final for entry 0x146 = 326, set to 2131296582.
         */
        public static final int id_7f090146;
        public static final int id_7f0903aa = 2131297194;
        public static final int id_7f09045d = 2131297373;
        public static final int id_7f090152 = 2131296594;
        public static final int id_7f0903b7 = 2131297207;
        public static final int id_7f09045e = 2131297374;
        public static final int id_7f090153 = 2131296595;
        public static final int id_7f0903e4 = 2131297252;
        public static final int id_7f09047d = 2131297405;
        public static final int id_7f09015f = 2131296607;
        public static final int id_7f0903e5 = 2131297253;
        public static final int id_7f09047e = 2131297406;
        public static final int id_7f090160 = 2131296608;
        public static final int id_7f0903e6 = 2131297254;
        /**
         * Blank final for entry 0x481 = 1153, set to 2131297409. Entry 0x165 on the next line is
         * also blank.
         */
        public static final int id_7f090481;
        public static final int id_7f090165;
        public static final int id_7f0903ee = 2131297262;
        public static final int id_7f090483 = 2131297411;
        public static final int id_7f090166 = 2131296614;
        public static final int id_7f0903ef = 2131297263;
        public static final int id_7f090484 = 2131297412;
        public static final int id_7f090167;
        public static final int id_7f0903f0 = 2131297264;
        public static final int id_7f090485 = 2131297413;
        public static final int id_7f090168;
        public static final int id_7f0903f1 = 2131297265;
        public static final int id_7f090486 = 2131297414;
        public static final int id_7f090169 = 2131296617;
        public static final int id_7f0903f3 = 2131297267;
        public static final int id_7f090487 = 2131297415;
        public static final int id_7f090184 = 2131296644;
        public static final int id_7f0903f4 = 2131297268;
        /**
         * Entry 0x511 = 1297 gives 2131297553. The run jumps here from 0x487.
         */
        public static final int id_7f090511 = 2131297553;
        public static final int id_7f090191 = 2131296657;
        public static final int id_7f0903f5 = 2131297269;
        public static final int id_7f090513 = 2131297555;
        public static final int id_7f0901b1 = 2131296689;
        public static final int id_7f0903f6 = 2131297270;
        public static final int id_7f090514 = 2131297556;
        public static final int id_7f0901b2 = 2131296690;
        public static final int id_7f0903f8 = 2131297272;
        /**
         * Blank final for entry 0x53a = 1338, set to 2131297594.
         */
        public static final int id_7f09053a;
        public static final int id_7f0901cd = 2131296717;
        public static final int id_7f0903f9 = 2131297273;
        public static final int id_7f09053c = 2131297596;
        public static final int id_7f0901d0 = 2131296720;
        public static final int id_7f0903fa = 2131297274;
        /**
         * Entry 0x540 = 1344 gives 2131297600, the highest Id value here.
         */
        public static final int id_7f090540 = 2131297600;
        public static final int id_7f0901d2 = 2131296722;
        public static final int id_7f0903fb = 2131297275;
        public static final int id_7f0901d9 = 2131296729;
        public static final int id_7f0903fc = 2131297276;
        public static final int id_7f0901e0 = 2131296736;
        public static final int id_7f0903fd = 2131297277;
        public static final int id_7f0901ea = 2131296746;
        public static final int id_7f0903fe = 2131297278;
        /**
         * Entry 0x35 = 53 gives 2131296309, the lowest Id value here.
         */
        public static final int id_7f090035 = 2131296309;
        public static final int id_7f09020c = 2131296780;
        public static final int id_7f0903ff = 2131297279;
        public static final int id_7f090036 = 2131296310;
        /**
         * Blank final for entry 0x212 = 530, set to 2131296786.
         */
        public static final int id_7f090212;
        public static final int id_7f090401 = 2131297281;
        public static final int id_7f090037 = 2131296311;
        public static final int id_7f090213 = 2131296787;
        public static final int id_7f090402 = 2131297282;
        public static final int id_7f090038 = 2131296312;
        public static final int id_7f090218 = 2131296792;
        public static final int id_7f090406 = 2131297286;
        public static final int id_7f090039 = 2131296313;
        public static final int id_7f090236 = 2131296822;
        public static final int id_7f090409 = 2131297289;
        public static final int id_7f09003a = 2131296314;
        public static final int id_7f090240 = 2131296832;
        public static final int id_7f09040f = 2131297295;
        public static final int id_7f09003b = 2131296315;
        public static final int id_7f090251 = 2131296849;
        /**
         * Blank final for entry 0x417 = 1047, set to 2131297303.
         */
        public static final int id_7f090417;
        public static final int id_7f09003e = 2131296318;
        public static final int id_7f0902ac = 2131296940;
        public static final int id_7f090419;
        public static final int id_7f09003f = 2131296319;
        /**
         * Blank final for entry 0x2ae = 686, set to 2131296942. The next line, 0x41a, is blank
         * too.
         */
        public static final int id_7f0902ae;
        public static final int id_7f09041a;
        public static final int id_7f090040 = 2131296320;
        public static final int id_7f090319 = 2131297049;
        public static final int id_7f09041e = 2131297310;
        public static final int id_7f090042 = 2131296322;
        public static final int id_7f090320 = 2131297056;
        public static final int id_7f090422 = 2131297314;
        public static final int id_7f090043 = 2131296323;
        public static final int id_7f090321 = 2131297057;
        public static final int id_7f090425 = 2131297317;
        public static final int id_7f090044 = 2131296324;
        public static final int id_7f090327 = 2131297063;
        public static final int id_7f090426 = 2131297318;
        public static final int id_7f090045 = 2131296325;
        public static final int id_7f090329 = 2131297065;
        public static final int id_7f090427 = 2131297319;
        public static final int id_7f090046 = 2131296326;
        public static final int id_7f09033a = 2131297082;
        public static final int id_7f09042a = 2131297322;
        public static final int id_7f090047 = 2131296327;
        public static final int id_7f09034c = 2131297100;
        public static final int id_7f09042d = 2131297325;
        public static final int id_7f09004a = 2131296330;
        public static final int id_7f090353 = 2131297107;
        public static final int id_7f09042f = 2131297327;
        public static final int id_7f09004b = 2131296331;
        /**
         * Blank final for entry 0x35d = 861, set to 2131297117; 0x35e follows.
         */
        public static final int id_7f09035d;
        public static final int id_7f090430 = 2131297328;
        public static final int id_7f09004c = 2131296332;
        public static final int id_7f09035e;
        public static final int id_7f090437 = 2131297335;
        public static final int id_7f09004d = 2131296333;
        public static final int id_7f090360 = 2131297120;
        public static final int id_7f090442 = 2131297346;
        public static final int id_7f090057 = 2131296343;
        public static final int id_7f09036a = 2131297130;
        public static final int id_7f090443 = 2131297347;
        public static final int id_7f090081 = 2131296385;
        public static final int id_7f090374 = 2131297140;
        public static final int id_7f090444 = 2131297348;
        public static final int id_7f09008a = 2131296394;
        public static final int id_7f090375 = 2131297141;
        public static final int id_7f09044c = 2131297356;
        public static final int id_7f090096 = 2131296406;
        public static final int id_7f090378 = 2131297144;
        public static final int id_7f09044e = 2131297358;
        public static final int id_7f090097 = 2131296407;
        public static final int id_7f090379 = 2131297145;
        public static final int id_7f09044f = 2131297359;
        public static final int id_7f0900fc = 2131296508;
        public static final int id_7f09037a = 2131297146;
        /**
         * Last Id field: entry 0x450 = 1104 gives 2131297360.
         */
        public static final int id_7f090450 = 2131297360;

        static {
            // Assigns the 16 blank finals of Id once each at initialization. For example, 0x456 =
            // 1110 gives 2131296256 + 1110 = 2131297366.
            id_7f090456 = 2131297366;
            id_7f090457 = 2131297367;
            id_7f090458 = 2131297368;
            id_7f090146 = 2131296582;
            id_7f090481 = 2131297409;
            id_7f090165 = 2131296613;
            id_7f090167 = 2131296615;
            id_7f090168 = 2131296616;
            id_7f09053a = 2131297594;
            id_7f090212 = 2131296786;
            id_7f090417 = 2131297303;
            id_7f090419 = 2131297305;
            id_7f0902ae = 2131296942;
            id_7f09041a = 2131297306;
            id_7f09035d = 2131297117;
            // The last of the 16 writes: 0x35e = 862 gives 2131297118.
            id_7f09035e = 2131297118;
        }
    }

    /**
     * Ids whose second byte is 0x0a, base 0x7f0a0000 = 2131361792. The field names use the prefix
     * integer_ though the holder is named Integers.
     */
    public static final class Integers {

        private Integers() {
        }

        public static final int integer_7f0a0000 = 2131361792;
        public static final int integer_7f0a0001 = 2131361793;
        /**
         * Blank final for entry 0x0002, set to base + 2 = 2131361794 in the static block.
         */
        public static final int integer_7f0a0002;
        public static final int integer_7f0a0003 = 2131361795;
        public static final int integer_7f0a0004 = 2131361796;
        public static final int integer_7f0a0005 = 2131361797;
        /**
         * The run jumps from 0x05 to 0x0b = 11, giving 2131361803.
         */
        public static final int integer_7f0a000b = 2131361803;
        public static final int integer_7f0a000c = 2131361804;
        /**
         * Entry 0x0d is skipped: 0x0e = 14 gives 2131361806.
         */
        public static final int integer_7f0a000e = 2131361806;
        public static final int integer_7f0a000f = 2131361807;
        public static final int integer_7f0a0010 = 2131361808;
        public static final int integer_7f0a0011 = 2131361809;
        public static final int integer_7f0a0012 = 2131361810;
        public static final int integer_7f0a0013 = 2131361811;
        /**
         * Last field: entry 0x14 = 20 gives 2131361812.
         */
        public static final int integer_7f0a0014 = 2131361812;

        static {
            // The only blank final of Integers, assigned once here.
            integer_7f0a0002 = 2131361794;
        }
    }

    /**
     * Ids whose second byte is 0x0b, base 0x7f0b0000 = 2131427328. The four entries 0 to 3 are
     * consecutive, so the values are base + 0 through base + 3.
     */
    public static final class Interpolator {

        private Interpolator() {
        }

        public static final int interpolator_7f0b0000 = 2131427328;
        public static final int interpolator_7f0b0001 = 2131427329;
        public static final int interpolator_7f0b0002 = 2131427330;
        public static final int interpolator_7f0b0003 = 2131427331;
    }

    /**
     * Ids whose second byte is 0x0c, base 0x7f0c0000 = 2131492864. Fifteen fields, most of them in
     * one run, are blank finals.
     */
    public static final class Layout {

        private Layout() {
        }

        /**
         * Entry 0x1b = 27 gives 2131492891.
         */
        public static final int layout_7f0c001b = 2131492891;
        public static final int layout_7f0c001c = 2131492892;
        /**
         * Starts a run of blank finals for entries 0x5e through 0x6b. Each is set in the static
         * block to base plus its entry, e.g. 0x5e = 94 gives 2131492958.
         */
        public static final int layout_7f0c005e;
        public static final int layout_7f0c005f;
        public static final int layout_7f0c0060;
        public static final int layout_7f0c0061;
        public static final int layout_7f0c0062;
        public static final int layout_7f0c0063;
        /**
         * The one entry in the run, 0x64 = 100, that has an inline initializer (2131492964), so
         * unlike its neighbours it is a compile-time constant.
         */
        public static final int layout_7f0c0064 = 2131492964;
        public static final int layout_7f0c0065;
        public static final int layout_7f0c0066;
        public static final int layout_7f0c0067;
        public static final int layout_7f0c0068;
        public static final int layout_7f0c0069;
        public static final int layout_7f0c006a;
        public static final int layout_7f0c006b;
        /**
         * Blank final for entry 0xc3 = 195, set to 2131493059; 0xc4 follows.
         */
        public static final int layout_7f0c00c3;
        public static final int layout_7f0c00c4;
        /**
         * Entry 0xc8 = 200 gives 2131493064.
         */
        public static final int layout_7f0c00c8 = 2131493064;
        public static final int layout_7f0c00c9 = 2131493065;
        public static final int layout_7f0c00d0 = 2131493072;
        public static final int layout_7f0c00d1 = 2131493073;
        public static final int layout_7f0c00d5 = 2131493077;
        public static final int layout_7f0c00d6 = 2131493078;
        public static final int layout_7f0c00e3 = 2131493091;
        public static final int layout_7f0c00e4 = 2131493092;
        /**
         * Entry 0x01 gives 2131492865. The group declares no constant for entry 0x0000, so this is
         * its lowest id.
         */
        public static final int layout_7f0c0001 = 2131492865;
        public static final int layout_7f0c00e5 = 2131493093;
        public static final int layout_7f0c0002 = 2131492866;
        public static final int layout_7f0c00e7 = 2131493095;
        public static final int layout_7f0c0003 = 2131492867;
        public static final int layout_7f0c0004 = 2131492868;
        public static final int layout_7f0c0005 = 2131492869;
        public static final int layout_7f0c0006 = 2131492870;
        public static final int layout_7f0c0007 = 2131492871;
        public static final int layout_7f0c0008 = 2131492872;
        public static final int layout_7f0c0009 = 2131492873;
        public static final int layout_7f0c000a = 2131492874;
        public static final int layout_7f0c000b = 2131492875;
        public static final int layout_7f0c000c = 2131492876;
        public static final int layout_7f0c000d = 2131492877;
        public static final int layout_7f0c000e = 2131492878;
        public static final int layout_7f0c000f = 2131492879;
        public static final int layout_7f0c0010 = 2131492880;
        public static final int layout_7f0c0011 = 2131492881;
        public static final int layout_7f0c0012 = 2131492882;
        public static final int layout_7f0c0013 = 2131492883;
        public static final int layout_7f0c0014 = 2131492884;
        public static final int layout_7f0c0015 = 2131492885;
        public static final int layout_7f0c0016 = 2131492886;
        public static final int layout_7f0c0017 = 2131492887;
        public static final int layout_7f0c0018 = 2131492888;
        public static final int layout_7f0c0019 = 2131492889;
        /**
         * Last Layout field: entry 0x1a = 26 gives 2131492890, which sits just below the first
         * declared field, 0x1b.
         */
        public static final int layout_7f0c001a = 2131492890;

        static {
            // Assigns the 15 blank finals of Layout once each. Entry 0x64 is absent from this list
            // because it already has an inline value, and assigning it here too would not compile.
            layout_7f0c005e = 2131492958;
            layout_7f0c005f = 2131492959;
            layout_7f0c0060 = 2131492960;
            layout_7f0c0061 = 2131492961;
            layout_7f0c0062 = 2131492962;
            layout_7f0c0063 = 2131492963;
            layout_7f0c0065 = 2131492965;
            layout_7f0c0066 = 2131492966;
            layout_7f0c0067 = 2131492967;
            layout_7f0c0068 = 2131492968;
            layout_7f0c0069 = 2131492969;
            layout_7f0c006a = 2131492970;
            layout_7f0c006b = 2131492971;
            layout_7f0c00c3 = 2131493059;
            // The last of the 15 writes: 0xc4 = 196 gives 2131493060.
            layout_7f0c00c4 = 2131493060;
        }
    }

    /**
     * Ids whose second byte is 0x10, base 0x7f100000 = 2131755008. No group in this class uses
     * second bytes 0x0d through 0x0f.
     */
    public static final class Strings {

        private Strings() {
        }

        /**
         * Entry 0x20 = 32 gives 2131755040.
         */
        public static final int string_7f100020 = 2131755040;
        public static final int string_7f100021 = 2131755041;
        public static final int string_7f100022 = 2131755042;
        public static final int string_7f100023 = 2131755043;
        public static final int string_7f100024 = 2131755044;
        public static final int string_7f100025 = 2131755045;
        public static final int string_7f100026 = 2131755046;
        public static final int string_7f100027 = 2131755047;
        public static final int string_7f100028 = 2131755048;
        public static final int string_7f100029 = 2131755049;
        public static final int string_7f10002a = 2131755050;
        public static final int string_7f10002b = 2131755051;
        public static final int string_7f10002c = 2131755052;
        public static final int string_7f100030 = 2131755056;
        /**
         * Entry 0x3e = 62 gives 2131755070.
         */
        public static final int string_7f10003e = 2131755070;
        /**
         * Blank final for entry 0x43 = 67, set to 2131755075; 0x44 follows.
         */
        public static final int string_7f100043;
        public static final int string_7f100044;
        public static final int string_7f100064 = 2131755108;
        public static final int string_7f100065 = 2131755109;
        public static final int string_7f10006f = 2131755119;
        /**
         * Blank final for entry 0x80 = 128, set to 2131755136.
         */
        public static final int string_7f100080;
        public static final int string_7f10008a = 2131755146;
        public static final int string_7f10008b = 2131755147;
        public static final int string_7f10008c = 2131755148;
        public static final int string_7f10008d = 2131755149;
        public static final int string_7f10008e = 2131755150;
        /**
         * Entry 0x06 gives 2131755014, the lowest Strings id here.
         */
        public static final int string_7f100006 = 2131755014;
        public static final int string_7f100094 = 2131755156;
        public static final int string_7f100007 = 2131755015;
        /**
         * Entry 0x97 = 151 gives 2131755159, the highest Strings id here.
         */
        public static final int string_7f100097 = 2131755159;
        public static final int string_7f100008 = 2131755016;
        public static final int string_7f100009 = 2131755017;
        public static final int string_7f10000a = 2131755018;
        public static final int string_7f10000b = 2131755019;
        public static final int string_7f10000c = 2131755020;
        public static final int string_7f10000d = 2131755021;
        public static final int string_7f10000e = 2131755022;
        public static final int string_7f10000f = 2131755023;
        public static final int string_7f100010 = 2131755024;
        public static final int string_7f100011 = 2131755025;
        public static final int string_7f100012 = 2131755026;
        public static final int string_7f100013 = 2131755027;
        public static final int string_7f100014 = 2131755028;
        public static final int string_7f100015 = 2131755029;
        public static final int string_7f100016 = 2131755030;
        public static final int string_7f100017 = 2131755031;
        public static final int string_7f100018 = 2131755032;
        public static final int string_7f100019 = 2131755033;
        public static final int string_7f10001a = 2131755034;
        public static final int string_7f10001b = 2131755035;
        public static final int string_7f10001c = 2131755036;
        public static final int string_7f10001d = 2131755037;
        public static final int string_7f10001e = 2131755038;
        /**
         * Last field: entry 0x1f = 31 gives 2131755039, just below entry 0x20 at the top of the
         * holder.
         */
        public static final int string_7f10001f = 2131755039;

        static {
            // Assigns the three blank finals of Strings once each, e.g. 0x43 = 67 gives
            // 2131755075.
            string_7f100043 = 2131755075;
            string_7f100044 = 2131755076;
            string_7f100080 = 2131755136;
        }
    }

    /**
     * Ids whose second byte is 0x11, base 0x7f110000 = 2131820544. The declarations switch among
     * about ten runs of entries, and 18 fields are blank finals.
     */
    public static final class Style {

        private Style() {
        }

        /**
         * Entry 0x23 = 35 gives 2131820579.
         */
        public static final int style_7f110023 = 2131820579;
        public static final int style_7f11004e = 2131820622;
        public static final int style_7f11008b = 2131820683;
        public static final int style_7f1100bf = 2131820735;
        public static final int style_7f11010a = 2131820810;
        public static final int style_7f110143 = 2131820867;
        public static final int style_7f110164 = 2131820900;
        public static final int style_7f1101ae = 2131820974;
        public static final int style_7f1101e4 = 2131821028;
        /**
         * Entry 0x221 = 545 gives 2131821089, the highest Style id here; its column is one field
         * shorter than the others.
         */
        public static final int style_7f110221 = 2131821089;
        public static final int style_7f110024 = 2131820580;
        public static final int style_7f11004f = 2131820623;
        public static final int style_7f11008c = 2131820684;
        public static final int style_7f1100c0 = 2131820736;
        public static final int style_7f11010b = 2131820811;
        public static final int style_7f110144 = 2131820868;
        public static final int style_7f110166 = 2131820902;
        public static final int style_7f1101af = 2131820975;
        public static final int style_7f1101e5 = 2131821029;
        public static final int style_7f110025 = 2131820581;
        public static final int style_7f110050 = 2131820624;
        public static final int style_7f11008d = 2131820685;
        public static final int style_7f1100c1 = 2131820737;
        public static final int style_7f11010c = 2131820812;
        /**
         * Blank final for entry 0x145 = 325, set to 2131820869.
         */
        public static final int style_7f110145;
        public static final int style_7f110167 = 2131820903;
        public static final int style_7f1101b0 = 2131820976;
        public static final int style_7f1101e6 = 2131821030;
        public static final int style_7f110026 = 2131820582;
        public static final int style_7f110054 = 2131820628;
        public static final int style_7f11008e = 2131820686;
        public static final int style_7f1100c2 = 2131820738;
        public static final int style_7f11010d = 2131820813;
        public static final int style_7f110146 = 2131820870;
        public static final int style_7f110168 = 2131820904;
        public static final int style_7f1101b3 = 2131820979;
        public static final int style_7f1101e7 = 2131821031;
        public static final int style_7f110027 = 2131820583;
        public static final int style_7f110051 = 2131820625;
        public static final int style_7f11008f = 2131820687;
        public static final int style_7f1100c3 = 2131820739;
        public static final int style_7f11010e = 2131820814;
        public static final int style_7f110147 = 2131820871;
        public static final int style_7f11016b = 2131820907;
        public static final int style_7f1101b4 = 2131820980;
        public static final int style_7f1101e8 = 2131821032;
        public static final int style_7f110028 = 2131820584;
        public static final int style_7f110052 = 2131820626;
        public static final int style_7f110090 = 2131820688;
        public static final int style_7f1100c4 = 2131820740;
        public static final int style_7f11010f = 2131820815;
        public static final int style_7f110148 = 2131820872;
        public static final int style_7f110169 = 2131820905;
        public static final int style_7f1101b5 = 2131820981;
        public static final int style_7f1101e9 = 2131821033;
        public static final int style_7f110029 = 2131820585;
        public static final int style_7f110053 = 2131820627;
        public static final int style_7f110091 = 2131820689;
        public static final int style_7f1100c5 = 2131820741;
        public static final int style_7f110110 = 2131820816;
        public static final int style_7f110149 = 2131820873;
        public static final int style_7f11016a = 2131820906;
        public static final int style_7f1101b6 = 2131820982;
        /**
         * Blank final for entry 0x1ea = 490, set to 2131821034. Most of the column from 0x1ea to
         * 0x1f5 is blank finals.
         */
        public static final int style_7f1101ea;
        public static final int style_7f11002a = 2131820586;
        public static final int style_7f110055 = 2131820629;
        public static final int style_7f110092 = 2131820690;
        public static final int style_7f1100c6 = 2131820742;
        public static final int style_7f110111 = 2131820817;
        public static final int style_7f11014a = 2131820874;
        public static final int style_7f11016c = 2131820908;
        public static final int style_7f1101b7 = 2131820983;
        /**
         * Blank final for entry 0x1eb = 491, set to 2131821035. The next entry, 0x1ec, has an
         * inline value.
         */
        public static final int style_7f1101eb;
        public static final int style_7f11002b = 2131820587;
        public static final int style_7f110056 = 2131820630;
        public static final int style_7f110093 = 2131820691;
        public static final int style_7f1100c7 = 2131820743;
        public static final int style_7f110112 = 2131820818;
        public static final int style_7f11014b = 2131820875;
        public static final int style_7f11016d = 2131820909;
        public static final int style_7f1101b8 = 2131820984;
        public static final int style_7f1101ec = 2131821036;
        public static final int style_7f11002c = 2131820588;
        public static final int style_7f110057 = 2131820631;
        public static final int style_7f110094 = 2131820692;
        public static final int style_7f1100c8 = 2131820744;
        public static final int style_7f110113 = 2131820819;
        public static final int style_7f11014c = 2131820876;
        public static final int style_7f11016e = 2131820910;
        public static final int style_7f1101b9 = 2131820985;
        public static final int style_7f1101ed;
        public static final int style_7f11002d = 2131820589;
        public static final int style_7f110058 = 2131820632;
        public static final int style_7f110095 = 2131820693;
        public static final int style_7f1100c9 = 2131820745;
        public static final int style_7f110114 = 2131820820;
        public static final int style_7f11014d = 2131820877;
        public static final int style_7f11016f = 2131820911;
        public static final int style_7f1101ba = 2131820986;
        public static final int style_7f1101ee;
        public static final int style_7f11002e = 2131820590;
        public static final int style_7f11005c = 2131820636;
        public static final int style_7f110096 = 2131820694;
        public static final int style_7f1100ca = 2131820746;
        public static final int style_7f110115 = 2131820821;
        public static final int style_7f11014e = 2131820878;
        public static final int style_7f110170 = 2131820912;
        public static final int style_7f1101bb = 2131820987;
        public static final int style_7f1101ef;
        public static final int style_7f11002f = 2131820591;
        public static final int style_7f110059 = 2131820633;
        public static final int style_7f110097 = 2131820695;
        public static final int style_7f1100cb = 2131820747;
        public static final int style_7f110116 = 2131820822;
        public static final int style_7f11014f = 2131820879;
        /**
         * Blank final for entry 0x171 = 369, set to 2131820913.
         */
        public static final int style_7f110171;
        public static final int style_7f1101bc = 2131820988;
        public static final int style_7f1101f0;
        public static final int style_7f110030 = 2131820592;
        public static final int style_7f11005a = 2131820634;
        public static final int style_7f110098 = 2131820696;
        public static final int style_7f1100cc = 2131820748;
        public static final int style_7f110117 = 2131820823;
        public static final int style_7f110150 = 2131820880;
        public static final int style_7f110172 = 2131820914;
        public static final int style_7f1101bd = 2131820989;
        public static final int style_7f1101f1 = 2131821041;
        public static final int style_7f110031 = 2131820593;
        public static final int style_7f11005b = 2131820635;
        public static final int style_7f110099 = 2131820697;
        public static final int style_7f1100cd = 2131820749;
        public static final int style_7f110118 = 2131820824;
        public static final int style_7f110151 = 2131820881;
        public static final int style_7f110173 = 2131820915;
        public static final int style_7f1101be = 2131820990;
        public static final int style_7f1101f2;
        public static final int style_7f110032 = 2131820594;
        public static final int style_7f11005d = 2131820637;
        public static final int style_7f11009f = 2131820703;
        public static final int style_7f1100d8 = 2131820760;
        public static final int style_7f110119 = 2131820825;
        public static final int style_7f110152 = 2131820882;
        public static final int style_7f110174 = 2131820916;
        public static final int style_7f1101bf = 2131820991;
        public static final int style_7f1101f3;
        public static final int style_7f110033 = 2131820595;
        public static final int style_7f11005e = 2131820638;
        public static final int style_7f1100a0 = 2131820704;
        public static final int style_7f1100d9 = 2131820761;
        public static final int style_7f11011a = 2131820826;
        public static final int style_7f110153 = 2131820883;
        public static final int style_7f110175 = 2131820917;
        public static final int style_7f1101c0 = 2131820992;
        /**
         * Blank final for entry 0x1f5 = 501, set to 2131821045. That column skips 0x1f4.
         */
        public static final int style_7f1101f5;
        public static final int style_7f110034 = 2131820596;
        public static final int style_7f11005f = 2131820639;
        public static final int style_7f11009a = 2131820698;
        public static final int style_7f1100da = 2131820762;
        public static final int style_7f11011b = 2131820827;
        public static final int style_7f110154 = 2131820884;
        public static final int style_7f110176 = 2131820918;
        public static final int style_7f1101c1 = 2131820993;
        public static final int style_7f1101f6 = 2131821046;
        public static final int style_7f110035 = 2131820597;
        public static final int style_7f110060 = 2131820640;
        public static final int style_7f11009b = 2131820699;
        public static final int style_7f1100db = 2131820763;
        public static final int style_7f11011c = 2131820828;
        public static final int style_7f110156 = 2131820886;
        public static final int style_7f110177 = 2131820919;
        public static final int style_7f1101c2 = 2131820994;
        public static final int style_7f1101f7 = 2131821047;
        public static final int style_7f110036 = 2131820598;
        public static final int style_7f110061 = 2131820641;
        public static final int style_7f11009c = 2131820700;
        public static final int style_7f1100dc = 2131820764;
        public static final int style_7f11011d = 2131820829;
        public static final int style_7f110157 = 2131820887;
        public static final int style_7f110178 = 2131820920;
        public static final int style_7f1101c3 = 2131820995;
        public static final int style_7f1101f8 = 2131821048;
        public static final int style_7f110037 = 2131820599;
        public static final int style_7f110065 = 2131820645;
        public static final int style_7f11009d = 2131820701;
        public static final int style_7f1100dd = 2131820765;
        public static final int style_7f11011e = 2131820830;
        public static final int style_7f110158 = 2131820888;
        public static final int style_7f11017b = 2131820923;
        public static final int style_7f1101c4 = 2131820996;
        public static final int style_7f1101f9 = 2131821049;
        public static final int style_7f110038 = 2131820600;
        public static final int style_7f110062 = 2131820642;
        public static final int style_7f11009e = 2131820702;
        public static final int style_7f1100de = 2131820766;
        public static final int style_7f11011f = 2131820831;
        /**
         * Entry 0x18b = 395 gives 2131820939. It sits between fields from other runs, which does
         * not matter to Java.
         */
        public static final int style_7f11018b = 2131820939;
        public static final int style_7f110179 = 2131820921;
        public static final int style_7f1101c5 = 2131820997;
        /**
         * Blank final for entry 0x1fa = 506, set to 2131821050.
         */
        public static final int style_7f1101fa;
        public static final int style_7f110039 = 2131820601;
        public static final int style_7f110063 = 2131820643;
        public static final int style_7f1100a1 = 2131820705;
        public static final int style_7f1100df = 2131820767;
        public static final int style_7f110120 = 2131820832;
        public static final int style_7f11018c = 2131820940;
        public static final int style_7f11017a = 2131820922;
        public static final int style_7f1101c6 = 2131820998;
        public static final int style_7f1101fb = 2131821051;
        public static final int style_7f11003a = 2131820602;
        public static final int style_7f110064 = 2131820644;
        public static final int style_7f1100a2 = 2131820706;
        public static final int style_7f1100e0 = 2131820768;
        public static final int style_7f110121 = 2131820833;
        public static final int style_7f11018d = 2131820941;
        public static final int style_7f11017c = 2131820924;
        public static final int style_7f1101c7 = 2131820999;
        public static final int style_7f1101fc = 2131821052;
        public static final int style_7f11003b = 2131820603;
        public static final int style_7f110076 = 2131820662;
        public static final int style_7f1100a3 = 2131820707;
        public static final int style_7f1100e1 = 2131820769;
        public static final int style_7f110122 = 2131820834;
        public static final int style_7f11018e = 2131820942;
        public static final int style_7f11017d = 2131820925;
        public static final int style_7f1101c8 = 2131821000;
        public static final int style_7f1101fd = 2131821053;
        public static final int style_7f11003c = 2131820604;
        public static final int style_7f110077 = 2131820663;
        public static final int style_7f1100a4 = 2131820708;
        public static final int style_7f1100e2 = 2131820770;
        public static final int style_7f110123 = 2131820835;
        public static final int style_7f11018f = 2131820943;
        public static final int style_7f11017e = 2131820926;
        public static final int style_7f1101c9 = 2131821001;
        public static final int style_7f1101fe = 2131821054;
        /**
         * Entry 0x03 gives 2131820547, the lowest Style id here.
         */
        public static final int style_7f110003 = 2131820547;
        public static final int style_7f11003d = 2131820605;
        public static final int style_7f11006f = 2131820655;
        public static final int style_7f1100a5 = 2131820709;
        public static final int style_7f1100e3 = 2131820771;
        public static final int style_7f110124 = 2131820836;
        public static final int style_7f110190 = 2131820944;
        public static final int style_7f11017f = 2131820927;
        public static final int style_7f1101ca = 2131821002;
        public static final int style_7f1101ff = 2131821055;
        public static final int style_7f110004 = 2131820548;
        public static final int style_7f11003e = 2131820606;
        public static final int style_7f110070 = 2131820656;
        public static final int style_7f1100a6 = 2131820710;
        public static final int style_7f1100e4 = 2131820772;
        public static final int style_7f110125 = 2131820837;
        public static final int style_7f110191 = 2131820945;
        public static final int style_7f110180 = 2131820928;
        public static final int style_7f1101cb = 2131821003;
        public static final int style_7f110200 = 2131821056;
        public static final int style_7f110005 = 2131820549;
        public static final int style_7f11003f = 2131820607;
        public static final int style_7f110071 = 2131820657;
        public static final int style_7f1100a7 = 2131820711;
        public static final int style_7f1100e5 = 2131820773;
        public static final int style_7f110126 = 2131820838;
        public static final int style_7f110192 = 2131820946;
        public static final int style_7f110181 = 2131820929;
        public static final int style_7f1101cc = 2131821004;
        public static final int style_7f110201 = 2131821057;
        public static final int style_7f110006 = 2131820550;
        public static final int style_7f110040 = 2131820608;
        public static final int style_7f110072 = 2131820658;
        public static final int style_7f1100a8 = 2131820712;
        public static final int style_7f1100f3 = 2131820787;
        public static final int style_7f110127 = 2131820839;
        public static final int style_7f110193 = 2131820947;
        public static final int style_7f110184 = 2131820932;
        public static final int style_7f1101cd = 2131821005;
        public static final int style_7f110202 = 2131821058;
        public static final int style_7f110007 = 2131820551;
        public static final int style_7f110041 = 2131820609;
        public static final int style_7f110073 = 2131820659;
        public static final int style_7f1100a9 = 2131820713;
        public static final int style_7f1100f4 = 2131820788;
        public static final int style_7f110128 = 2131820840;
        public static final int style_7f110194 = 2131820948;
        public static final int style_7f110182 = 2131820930;
        public static final int style_7f1101ce = 2131821006;
        public static final int style_7f110203 = 2131821059;
        public static final int style_7f110008 = 2131820552;
        public static final int style_7f110042 = 2131820610;
        public static final int style_7f110074 = 2131820660;
        public static final int style_7f1100aa = 2131820714;
        public static final int style_7f1100f5 = 2131820789;
        public static final int style_7f110129 = 2131820841;
        public static final int style_7f110195 = 2131820949;
        public static final int style_7f110183 = 2131820931;
        public static final int style_7f1101cf = 2131821007;
        /**
         * Blank final for entry 0x204 = 516, set to 2131821060. Entries 0x205, 0x207 and 0x209
         * further down are also blank.
         */
        public static final int style_7f110204;
        public static final int style_7f11000f = 2131820559;
        public static final int style_7f110043 = 2131820611;
        public static final int style_7f110075 = 2131820661;
        public static final int style_7f1100ab = 2131820715;
        public static final int style_7f1100f6 = 2131820790;
        public static final int style_7f11012a = 2131820842;
        public static final int style_7f110196 = 2131820950;
        public static final int style_7f110185 = 2131820933;
        public static final int style_7f1101d0 = 2131821008;
        /**
         * Blank final for entry 0x209 = 521, set to 2131821065.
         */
        public static final int style_7f110209;
        public static final int style_7f110010 = 2131820560;
        public static final int style_7f110044 = 2131820612;
        public static final int style_7f11007c = 2131820668;
        public static final int style_7f1100ac = 2131820716;
        public static final int style_7f1100f7 = 2131820791;
        public static final int style_7f11012b = 2131820843;
        public static final int style_7f110197 = 2131820951;
        public static final int style_7f110186 = 2131820934;
        public static final int style_7f1101d1 = 2131821009;
        public static final int style_7f110205;
        public static final int style_7f110011 = 2131820561;
        public static final int style_7f110045 = 2131820613;
        public static final int style_7f110078 = 2131820664;
        public static final int style_7f1100ad = 2131820717;
        public static final int style_7f1100f8 = 2131820792;
        public static final int style_7f11012c = 2131820844;
        public static final int style_7f110198 = 2131820952;
        public static final int style_7f110187 = 2131820935;
        public static final int style_7f1101d2 = 2131821010;
        public static final int style_7f110206 = 2131821062;
        public static final int style_7f110012 = 2131820562;
        public static final int style_7f110046 = 2131820614;
        public static final int style_7f110079 = 2131820665;
        public static final int style_7f1100ae = 2131820718;
        public static final int style_7f1100f9 = 2131820793;
        public static final int style_7f11012d = 2131820845;
        public static final int style_7f110199 = 2131820953;
        public static final int style_7f110188 = 2131820936;
        public static final int style_7f1101d3 = 2131821011;
        public static final int style_7f110207;
        public static final int style_7f110013 = 2131820563;
        public static final int style_7f110066 = 2131820646;
        public static final int style_7f11007a = 2131820666;
        public static final int style_7f1100af = 2131820719;
        public static final int style_7f1100fa = 2131820794;
        public static final int style_7f11012e = 2131820846;
        public static final int style_7f11019a = 2131820954;
        public static final int style_7f1101a0 = 2131820960;
        public static final int style_7f1101d4 = 2131821012;
        public static final int style_7f110208 = 2131821064;
        public static final int style_7f110014 = 2131820564;
        public static final int style_7f110067 = 2131820647;
        public static final int style_7f11007b = 2131820667;
        public static final int style_7f1100b0 = 2131820720;
        public static final int style_7f1100fb = 2131820795;
        public static final int style_7f11012f = 2131820847;
        public static final int style_7f11019b = 2131820955;
        public static final int style_7f1101a1 = 2131820961;
        public static final int style_7f1101d5 = 2131821013;
        public static final int style_7f11020a = 2131821066;
        public static final int style_7f110016 = 2131820566;
        public static final int style_7f110068 = 2131820648;
        public static final int style_7f11007d = 2131820669;
        public static final int style_7f1100b1 = 2131820721;
        public static final int style_7f110101 = 2131820801;
        public static final int style_7f110130 = 2131820848;
        public static final int style_7f11019c = 2131820956;
        public static final int style_7f1101a2 = 2131820962;
        public static final int style_7f1101d6 = 2131821014;
        public static final int style_7f11020b = 2131821067;
        public static final int style_7f110015 = 2131820565;
        public static final int style_7f110069 = 2131820649;
        public static final int style_7f11007e = 2131820670;
        public static final int style_7f1100b2 = 2131820722;
        public static final int style_7f1100fc = 2131820796;
        public static final int style_7f110131 = 2131820849;
        public static final int style_7f11019d = 2131820957;
        public static final int style_7f1101a3 = 2131820963;
        public static final int style_7f1101d7 = 2131821015;
        public static final int style_7f11020c = 2131821068;
        public static final int style_7f110017 = 2131820567;
        public static final int style_7f11006a = 2131820650;
        public static final int style_7f11007f = 2131820671;
        public static final int style_7f1100b3 = 2131820723;
        public static final int style_7f1100fd = 2131820797;
        public static final int style_7f110132 = 2131820850;
        public static final int style_7f110159 = 2131820889;
        public static final int style_7f1101a4 = 2131820964;
        public static final int style_7f1101d8 = 2131821016;
        public static final int style_7f11020d = 2131821069;
        public static final int style_7f110018 = 2131820568;
        public static final int style_7f11006b = 2131820651;
        public static final int style_7f110080 = 2131820672;
        public static final int style_7f1100b4 = 2131820724;
        public static final int style_7f1100fe = 2131820798;
        public static final int style_7f110133 = 2131820851;
        public static final int style_7f11015a = 2131820890;
        public static final int style_7f1101a5 = 2131820965;
        public static final int style_7f1101d9 = 2131821017;
        public static final int style_7f11020e = 2131821070;
        public static final int style_7f110019 = 2131820569;
        public static final int style_7f11006c = 2131820652;
        public static final int style_7f110081 = 2131820673;
        public static final int style_7f1100b5 = 2131820725;
        public static final int style_7f1100ff = 2131820799;
        public static final int style_7f110134 = 2131820852;
        public static final int style_7f11015b = 2131820891;
        public static final int style_7f1101a6 = 2131820966;
        public static final int style_7f1101da = 2131821018;
        public static final int style_7f11020f = 2131821071;
        public static final int style_7f11001a = 2131820570;
        public static final int style_7f11006d = 2131820653;
        public static final int style_7f110082 = 2131820674;
        public static final int style_7f1100b6 = 2131820726;
        public static final int style_7f110100 = 2131820800;
        public static final int style_7f110135 = 2131820853;
        public static final int style_7f11015c = 2131820892;
        public static final int style_7f1101a7 = 2131820967;
        public static final int style_7f1101db = 2131821019;
        public static final int style_7f110210 = 2131821072;
        public static final int style_7f11001b = 2131820571;
        public static final int style_7f11006e = 2131820654;
        public static final int style_7f110083 = 2131820675;
        public static final int style_7f1100b7 = 2131820727;
        public static final int style_7f110102 = 2131820802;
        public static final int style_7f110137 = 2131820855;
        public static final int style_7f11015d = 2131820893;
        public static final int style_7f1101a8 = 2131820968;
        public static final int style_7f1101dc = 2131821020;
        public static final int style_7f110211 = 2131821073;
        public static final int style_7f11001c = 2131820572;
        public static final int style_7f110047 = 2131820615;
        public static final int style_7f110084 = 2131820676;
        public static final int style_7f1100b8 = 2131820728;
        public static final int style_7f110103 = 2131820803;
        public static final int style_7f11013a = 2131820858;
        public static final int style_7f110160 = 2131820896;
        public static final int style_7f1101a9 = 2131820969;
        public static final int style_7f1101dd = 2131821021;
        public static final int style_7f110212 = 2131821074;
        public static final int style_7f11001d = 2131820573;
        public static final int style_7f110048 = 2131820616;
        public static final int style_7f110085 = 2131820677;
        public static final int style_7f1100b9 = 2131820729;
        public static final int style_7f110104 = 2131820804;
        public static final int style_7f11013c = 2131820860;
        public static final int style_7f11015e = 2131820894;
        public static final int style_7f1101aa = 2131820970;
        public static final int style_7f1101de = 2131821022;
        public static final int style_7f110213 = 2131821075;
        public static final int style_7f11001e = 2131820574;
        public static final int style_7f110049 = 2131820617;
        public static final int style_7f11008a = 2131820682;
        public static final int style_7f1100ba = 2131820730;
        public static final int style_7f110105 = 2131820805;
        /**
         * Blank final for entry 0x13e = 318, set to 2131820862.
         */
        public static final int style_7f11013e;
        public static final int style_7f11015f = 2131820895;
        public static final int style_7f1101ab = 2131820971;
        public static final int style_7f1101df = 2131821023;
        public static final int style_7f110214 = 2131821076;
        public static final int style_7f11001f = 2131820575;
        public static final int style_7f11004d = 2131820621;
        public static final int style_7f110086 = 2131820678;
        public static final int style_7f1100bb = 2131820731;
        public static final int style_7f110106 = 2131820806;
        public static final int style_7f11013f = 2131820863;
        public static final int style_7f110161 = 2131820897;
        public static final int style_7f1101b1 = 2131820977;
        public static final int style_7f1101e0 = 2131821024;
        public static final int style_7f110215 = 2131821077;
        public static final int style_7f110020 = 2131820576;
        public static final int style_7f11004a = 2131820618;
        public static final int style_7f110087 = 2131820679;
        public static final int style_7f1100bc = 2131820732;
        public static final int style_7f110107 = 2131820807;
        public static final int style_7f110140 = 2131820864;
        public static final int style_7f110162 = 2131820898;
        public static final int style_7f1101b2 = 2131820978;
        public static final int style_7f1101e1 = 2131821025;
        public static final int style_7f110216 = 2131821078;
        public static final int style_7f110021 = 2131820577;
        public static final int style_7f11004b = 2131820619;
        public static final int style_7f110088 = 2131820680;
        public static final int style_7f1100bd = 2131820733;
        /**
         * Blank final for entry 0x108 = 264, set to 2131820808.
         */
        public static final int style_7f110108;
        public static final int style_7f110141 = 2131820865;
        public static final int style_7f110165 = 2131820901;
        public static final int style_7f1101ac = 2131820972;
        public static final int style_7f1101e2 = 2131821026;
        public static final int style_7f110217 = 2131821079;
        public static final int style_7f110022 = 2131820578;
        public static final int style_7f11004c = 2131820620;
        public static final int style_7f110089 = 2131820681;
        public static final int style_7f1100be = 2131820734;
        public static final int style_7f110109 = 2131820809;
        public static final int style_7f110142 = 2131820866;
        public static final int style_7f110163 = 2131820899;
        public static final int style_7f1101ad = 2131820973;
        public static final int style_7f1101e3 = 2131821027;
        /**
         * Last Style field: entry 0x218 = 536 gives 2131821080.
         */
        public static final int style_7f110218 = 2131821080;

        static {
            // Assigns the 18 blank finals of Style once each. For example, 0x145 = 325 gives
            // 2131820544 + 325 = 2131820869.
            style_7f110145 = 2131820869;
            style_7f1101ea = 2131821034;
            style_7f1101eb = 2131821035;
            style_7f1101ed = 2131821037;
            style_7f1101ee = 2131821038;
            style_7f1101ef = 2131821039;
            style_7f110171 = 2131820913;
            style_7f1101f0 = 2131821040;
            style_7f1101f2 = 2131821042;
            style_7f1101f3 = 2131821043;
            style_7f1101f5 = 2131821045;
            style_7f1101fa = 2131821050;
            style_7f110204 = 2131821060;
            // Entry 0x209 is written before 0x205 and 0x207; because these are independent literal
            // stores, the order does not matter.
            style_7f110209 = 2131821065;
            style_7f110205 = 2131821061;
            style_7f110207 = 2131821063;
            style_7f11013e = 2131820862;
            // The last of the 18 writes: 0x108 = 264 gives 2131820808.
            style_7f110108 = 2131820808;
        }
    }

    /**
     * Attribute sets. Each array is named after its first attribute id and its
     * length; each index constant names its array and the position it holds.
     */
    public static final class Styleable {

        /**
         * Private constructor; Styleable only holds static arrays and index constants.
         */
        private Styleable() {
        }

        /**
         * Index 25 of attrs_7f04003c_29, whose element there is 2130969183 = 0x7f04025f, i.e.
         * Attr.attr_7f04025f. An index constant holds a position, not an attribute id.
         */
        public static final int attrs_7f04003c_29_25 = 25;
        /**
         * Index 31 of the 121-element attrs_01010057_121 (valid positions 0 to 120). Its element
         * is 2130968606 = attr_7f04001e.
         */
        public static final int attrs_01010057_121_31 = 31;
        /**
         * Index 83 selects 2130969113 = attr_7f040219; index 84 on the next family line selects
         * attr_7f04021b.
         */
        public static final int attrs_01010057_121_83 = 83;
        /**
         * Blank final set to 6 in the static block. Unlike the inline index constants it is not a
         * compile-time constant, so it cannot be a switch case label.
         */
        public static final int attrs_7f0400d5_10_6;
        /**
         * Blank final for index 26 of attrs_01010034_34. All 34 index constants of that array are
         * blank and are set in the static block.
         */
        public static final int attrs_01010034_34_26;
        /**
         * Index 5 of attrs_010100b3_7 selects 2130968978 = attr_7f040192.
         */
        public static final int attrs_010100b3_7_5 = 5;
        public static final int attrs_7f04014e_2_1;
        public static final int attrs_010101b7_16_9;
        /**
         * Index 1 of attrs_01010002_23 selects 16842766 = 0x0101000e. That is the first element of
         * attrs_0101000e_6, where the same id is at index 0.
         */
        public static final int attrs_01010002_23_1 = 1;
        /**
         * Index 0 of attrs_7f040209_2, whose element is 2130969097 = attr_7f040209.
         */
        public static final int attrs_7f040209_2_0 = 0;
        /**
         * Index 2 of attrs_01010124_14 selects 16843074 = 0x01010142, the same id that is index 0
         * of attrs_01010142_4.
         */
        public static final int attrs_01010124_14_2 = 2;
        public static final int attrs_01010095_13_9;
        /**
         * Index 14 of attrs_010100af_29 selects 2130969089 = attr_7f040201.
         */
        public static final int attrs_010100af_29_14 = 14;
        public static final int attrs_7f04003c_29_26 = 26;
        /**
         * Index 0 of attrs_01010034_7. Four arrays begin with 16842804 = 0x01010034 (lengths 3, 7,
         * 11 and 34), so the length in the name is needed to pick the right one.
         */
        public static final int attrs_01010034_7_0 = 0;
        public static final int attrs_01010057_121_32 = 32;
        public static final int attrs_01010057_121_84 = 84;
        public static final int attrs_7f0400d5_10_7;
        public static final int attrs_01010034_34_27;
        public static final int attrs_010100b3_7_6 = 6;
        public static final int attrs_010101b7_16_10;
        public static final int attrs_01010002_23_2 = 2;
        public static final int attrs_7f040209_2_1 = 1;
        public static final int attrs_01010124_14_3 = 3;
        public static final int attrs_01010095_13_10;
        public static final int attrs_010100af_29_15 = 15;
        public static final int attrs_7f04003c_29_27 = 27;
        public static final int attrs_01010034_7_1 = 1;
        public static final int attrs_01010057_121_33 = 33;
        public static final int attrs_01010057_121_85 = 85;
        public static final int attrs_7f0400d5_10_8;
        public static final int attrs_01010034_34_28;
        /**
         * Index 0 of attrs_7f04010f_7, whose element is 2130968847 = attr_7f04010f.
         */
        public static final int attrs_7f04010f_7_0 = 0;
        public static final int attrs_010101b7_16_11;
        public static final int attrs_01010002_23_3 = 3;
        public static final int attrs_01010124_14_4 = 4;
        public static final int attrs_01010095_13_11;
        public static final int attrs_010100af_29_16 = 16;
        public static final int attrs_7f04003c_29_28 = 28;
        public static final int attrs_01010034_7_2 = 2;
        public static final int attrs_01010057_121_34 = 34;
        public static final int attrs_01010057_121_86 = 86;
        public static final int attrs_7f0400d5_10_9;
        public static final int attrs_01010034_34_29;
        /**
         * Index 0 of attrs_7f040051_2. That array holds the same first two ids as
         * attrs_7f040051_32, and each array has its own set of index constants.
         */
        public static final int attrs_7f040051_2_0 = 0;
        public static final int attrs_7f04010f_7_1 = 1;
        public static final int attrs_010101b7_16_12;
        public static final int attrs_01010002_23_4 = 4;
        /**
         * Index 0 of attrs_010100c4_11; its element 16842948 = 0x01010000 + 196 = 0x010100c4.
         */
        public static final int attrs_010100c4_11_0 = 0;
        public static final int attrs_01010124_14_5 = 5;
        public static final int attrs_01010095_13_12;
        public static final int attrs_010100af_29_17 = 17;
        public static final int attrs_01010034_7_3 = 3;
        public static final int attrs_01010057_121_35 = 35;
        public static final int attrs_01010057_121_87 = 87;
        public static final int attrs_01010034_34_30;
        public static final int attrs_7f040051_2_1 = 1;
        public static final int attrs_7f04010f_7_2 = 2;
        public static final int attrs_010101b7_16_13;
        public static final int attrs_01010002_23_5 = 5;
        public static final int attrs_010100c4_11_1 = 1;
        public static final int attrs_01010124_14_6 = 6;
        public static final int attrs_010100af_29_18 = 18;
        /**
         * Index 0 of the one-element attrs_010100b3_1, the only valid position in that array.
         */
        public static final int attrs_010100b3_1_0 = 0;
        public static final int attrs_01010034_7_4 = 4;
        public static final int attrs_01010057_121_36 = 36;
        public static final int attrs_01010057_121_88 = 88;
        /**
         * Blank final for index 0 of attrs_7f040045_4. All four index constants of that array are
         * set in the static block.
         */
        public static final int attrs_7f040045_4_0;
        public static final int attrs_01010034_34_31;
        public static final int attrs_7f04010f_7_3 = 3;
        public static final int attrs_010101b7_16_14;
        public static final int attrs_01010002_23_6 = 6;
        public static final int attrs_010100c4_11_2 = 2;
        public static final int attrs_01010124_14_7 = 7;
        /**
         * Blank final for index 0 of attrs_0101009a_28. In that family only index 10 has an inline
         * value; the other 27 are set in the static block.
         */
        public static final int attrs_0101009a_28_0;
        public static final int attrs_010100af_29_19 = 19;
        public static final int attrs_01010034_7_5 = 5;
        public static final int attrs_01010057_121_37 = 37;
        public static final int attrs_01010057_121_89 = 89;
        public static final int attrs_7f040045_4_1;
        public static final int attrs_01010034_34_32;
        /**
         * Index 0 of attrs_7f040029_8, whose element is 2130968617 = attr_7f040029.
         */
        public static final int attrs_7f040029_8_0 = 0;
        public static final int attrs_7f04010f_7_4 = 4;
        public static final int attrs_010101b7_16_15;
        public static final int attrs_01010002_23_7 = 7;
        public static final int attrs_010100c4_11_3 = 3;
        public static final int attrs_01010124_14_8 = 8;
        public static final int attrs_0101009a_28_1;
        public static final int attrs_010100af_29_20 = 20;
        /**
         * Index 0 of attrs_0101013f_1. attrs_0101013f_13 also starts with 16843071 = 0x0101013f,
         * so both have an index 0 pointing at the same id.
         */
        public static final int attrs_0101013f_1_0 = 0;
        public static final int attrs_01010034_7_6 = 6;
        public static final int attrs_01010057_121_38 = 38;
        public static final int attrs_01010057_121_90 = 90;
        public static final int attrs_7f040045_4_2;
        public static final int attrs_01010034_34_33;
        public static final int attrs_7f040029_8_1 = 1;
        public static final int attrs_7f04010f_7_5 = 5;
        public static final int attrs_01010002_23_8 = 8;
        public static final int attrs_010100c4_11_4 = 4;
        public static final int attrs_01010124_14_9 = 9;
        public static final int attrs_0101009a_28_2;
        public static final int attrs_010100af_29_21 = 21;
        public static final int attrs_01010057_121_39 = 39;
        public static final int attrs_01010057_121_91 = 91;
        public static final int attrs_7f040045_4_3;
        public static final int attrs_7f040029_8_2 = 2;
        /**
         * Index 6 of attrs_7f04010f_7 selects 2130968853 = 0x7f040115, an id for which Attr
         * declares no constant.
         */
        public static final int attrs_7f04010f_7_6 = 6;
        /**
         * Blank final for index 0 of attrs_7f04025b_2. That array's two ids, 2130969179 and
         * 2130969180, are also indexes 14 and 15 of attrs_010101b7_16.
         */
        public static final int attrs_7f04025b_2_0;
        public static final int attrs_01010002_23_9 = 9;
        public static final int attrs_010100c4_11_5 = 5;
        public static final int attrs_01010124_14_10 = 10;
        public static final int attrs_0101009a_28_3;
        public static final int attrs_010100af_29_22 = 22;
        public static final int attrs_7f04003c_6_0 = 0;
        public static final int attrs_01010034_11_0 = 0;
        public static final int attrs_01010057_121_40 = 40;
        public static final int attrs_01010057_121_92 = 92;
        public static final int attrs_7f040073_6_0;
        public static final int attrs_7f040029_8_3 = 3;
        public static final int attrs_7f04025b_2_1;
        public static final int attrs_01010002_23_10 = 10;
        public static final int attrs_010100c4_11_6 = 6;
        public static final int attrs_01010124_14_11 = 11;
        public static final int attrs_0101009a_28_4;
        public static final int attrs_010100af_29_23 = 23;
        public static final int attrs_7f04003c_6_1 = 1;
        public static final int attrs_01010034_11_1 = 1;
        public static final int attrs_01010057_121_41 = 41;
        public static final int attrs_01010057_121_93 = 93;
        /**
         * Index 0 of the one-element attrs_7f040026_1, whose element is 2130968614 =
         * attr_7f040026.
         */
        public static final int attrs_7f040026_1_0 = 0;
        public static final int attrs_7f040073_6_1;
        public static final int attrs_7f040029_8_4 = 4;
        /**
         * Index 0 of attrs_01010532_10; its element 16844082 = 0x01010000 + 1330 = 0x01010532.
         */
        public static final int attrs_01010532_10_0 = 0;
        public static final int attrs_01010002_23_11 = 11;
        public static final int attrs_010100c4_11_7 = 7;
        public static final int attrs_01010124_14_12 = 12;
        public static final int attrs_0101009a_28_5;
        public static final int attrs_010100af_29_24 = 24;
        public static final int attrs_7f04003c_6_2 = 2;
        public static final int attrs_01010034_11_2 = 2;
        public static final int attrs_01010057_121_42 = 42;
        public static final int attrs_01010057_121_94 = 94;
        public static final int attrs_7f040073_6_2;
        public static final int attrs_7f040029_8_5 = 5;
        public static final int attrs_01010532_10_1 = 1;
        /**
         * Index 0 of attrs_7f040051_32, whose element is 2130968657, the value the static block in
         * Attr gives attr_7f040051.
         */
        public static final int attrs_7f040051_32_0 = 0;
        public static final int attrs_01010002_23_12 = 12;
        public static final int attrs_010100c4_11_8 = 8;
        public static final int attrs_01010124_14_13 = 13;
        public static final int attrs_0101009a_28_6;
        public static final int attrs_010100af_29_25 = 25;
        public static final int attrs_7f04003c_6_3 = 3;
        public static final int attrs_01010034_11_3 = 3;
        public static final int attrs_01010057_121_43 = 43;
        public static final int attrs_01010057_121_95 = 95;
        /**
         * Index 0 of attrs_0101013f_13. Positions 0 and 1 hold ids from the 0x0101 range, and 2 to
         * 12 hold Attr ids.
         */
        public static final int attrs_0101013f_13_0 = 0;
        public static final int attrs_7f040073_6_3;
        public static final int attrs_7f040029_8_6 = 6;
        public static final int attrs_01010532_10_2 = 2;
        public static final int attrs_7f040051_32_1 = 1;
        public static final int attrs_01010002_23_13 = 13;
        public static final int attrs_010100c4_11_9 = 9;
        public static final int attrs_0101009a_28_7;
        public static final int attrs_010100af_29_26 = 26;
        public static final int attrs_7f04003c_6_4 = 4;
        public static final int attrs_01010034_11_4 = 4;
        public static final int attrs_01010057_121_44 = 44;
        public static final int attrs_01010057_121_96 = 96;
        public static final int attrs_0101013f_13_1 = 1;
        public static final int attrs_7f040073_6_4;
        public static final int attrs_7f040029_8_7 = 7;
        public static final int attrs_01010532_10_3 = 3;
        public static final int attrs_7f040051_32_2 = 2;
        public static final int attrs_01010002_23_14 = 14;
        public static final int attrs_010100c4_11_10 = 10;
        /**
         * Blank final for index 0 of attrs_01010002_3. All three elements of that array are ids
         * from the 0x0101 range.
         */
        public static final int attrs_01010002_3_0;
        public static final int attrs_0101009a_28_8;
        public static final int attrs_010100af_29_27 = 27;
        public static final int attrs_7f04003c_6_5 = 5;
        public static final int attrs_01010034_11_5 = 5;
        public static final int attrs_01010057_121_45 = 45;
        public static final int attrs_01010057_121_97 = 97;
        public static final int attrs_0101013f_13_2 = 2;
        public static final int attrs_7f040073_6_5;
        public static final int attrs_01010532_10_4 = 4;
        public static final int attrs_7f040051_32_3 = 3;
        public static final int attrs_01010002_23_15 = 15;
        public static final int attrs_01010002_3_1;
        public static final int attrs_0101009a_28_9;
        public static final int attrs_010100af_29_28 = 28;
        public static final int attrs_01010034_11_6 = 6;
        public static final int attrs_01010057_121_46 = 46;
        public static final int attrs_01010057_121_98 = 98;
        public static final int attrs_0101013f_13_3 = 3;
        /**
         * Blank final for index 0 of attrs_7f04003f_33. Indexes 0 to 5 and 26 to 32 of that array
         * are set in the static block, while 6 to 25 have inline values.
         */
        public static final int attrs_7f04003f_33_0;
        public static final int attrs_01010532_10_5 = 5;
        public static final int attrs_7f040051_32_4 = 4;
        public static final int attrs_01010002_23_16 = 16;
        public static final int attrs_7f040142_1_0;
        public static final int attrs_01010002_3_2;
        /**
         * Index 10 of attrs_0101009a_28. It is the only inline constant in its family, so only it
         * can serve as a case label.
         */
        public static final int attrs_0101009a_28_10 = 10;
        public static final int attrs_7f0400dc_2_0 = 0;
        public static final int attrs_01010034_11_7 = 7;
        public static final int attrs_01010057_121_47 = 47;
        public static final int attrs_01010057_121_99 = 99;
        public static final int attrs_0101013f_13_4 = 4;
        /**
         * Blank final for index 0 of attrs_7f04009a_16. Every index constant of that array is set
         * in the static block.
         */
        public static final int attrs_7f04009a_16_0;
        public static final int attrs_7f04003f_33_1;
        public static final int attrs_01010532_10_6 = 6;
        public static final int attrs_7f040051_32_5 = 5;
        public static final int attrs_01010002_23_17 = 17;
        public static final int attrs_0101009a_28_11;
        /**
         * Index 0 of attrs_01010000_5. That element is 16842752 = 0x01010000, entry zero of the
         * 0x0101 range.
         */
        public static final int attrs_01010000_5_0 = 0;
        public static final int attrs_7f0400dc_2_1 = 1;
        public static final int attrs_01010034_11_8 = 8;
        public static final int attrs_01010057_121_48 = 48;
        public static final int attrs_01010057_121_100 = 100;
        public static final int attrs_0101013f_13_5 = 5;
        public static final int attrs_7f04009a_16_1;
        public static final int attrs_7f04003f_33_2;
        public static final int attrs_01010532_10_7 = 7;
        public static final int attrs_7f040051_32_6 = 6;
        public static final int attrs_01010002_23_18 = 18;
        /**
         * Blank final for the only index of attrs_7f040047_1, whose element 2130968647 =
         * 0x7f040047 is exactly the id that attrs_7f040045_4 skips.
         */
        public static final int attrs_7f040047_1_0;
        /**
         * Blank final for index 0 of attrs_7f040268_25. All 25 index constants of that array are
         * set in the static block.
         */
        public static final int attrs_7f040268_25_0;
        public static final int attrs_0101009a_28_12;
        public static final int attrs_01010000_5_1 = 1;
        public static final int attrs_01010034_11_9 = 9;
        public static final int attrs_01010057_121_49 = 49;
        public static final int attrs_01010057_121_101 = 101;
        public static final int attrs_0101013f_13_6 = 6;
        public static final int attrs_7f04009a_16_2;
        public static final int attrs_7f04003f_33_3;
        public static final int attrs_01010532_10_8 = 8;
        public static final int attrs_7f040051_32_7 = 7;
        public static final int attrs_01010002_23_19 = 19;
        public static final int attrs_7f040268_25_1;
        public static final int attrs_0101009a_28_13;
        public static final int attrs_01010000_5_2 = 2;
        /**
         * Index 0 of attrs_010100f2_8; its element 16842994 = 0x01010000 + 242.
         */
        public static final int attrs_010100f2_8_0 = 0;
        public static final int attrs_01010034_11_10 = 10;
        public static final int attrs_01010057_121_50 = 50;
        public static final int attrs_01010057_121_102 = 102;
        public static final int attrs_0101013f_13_7 = 7;
        public static final int attrs_7f04009a_16_3;
        public static final int attrs_7f04003f_33_4;
        public static final int attrs_01010532_10_9 = 9;
        public static final int attrs_7f040051_32_8 = 8;
        public static final int attrs_01010002_23_20 = 20;
        /**
         * Index 0 of attrs_010100da_17. Positions 0 to 3 of that array hold ids from the 0x0101
         * range.
         */
        public static final int attrs_010100da_17_0 = 0;
        public static final int attrs_7f040268_25_2;
        public static final int attrs_0101009a_28_14;
        public static final int attrs_01010000_5_3 = 3;
        public static final int attrs_010100f2_8_1 = 1;
        public static final int attrs_01010057_121_51 = 51;
        public static final int attrs_01010057_121_103 = 103;
        public static final int attrs_0101013f_13_8 = 8;
        public static final int attrs_7f04009a_16_4;
        public static final int attrs_7f04003f_33_5;
        public static final int attrs_7f040051_32_9 = 9;
        public static final int attrs_01010002_23_21 = 21;
        public static final int attrs_010100da_17_1 = 1;
        public static final int attrs_7f040268_25_3;
        public static final int attrs_0101009a_28_15;
        public static final int attrs_01010000_5_4 = 4;
        public static final int attrs_010100f2_8_2 = 2;
        /**
         * Index 0 of attrs_01010057_121, whose element 16842839 = 0x01010057 gives the array its
         * name.
         */
        public static final int attrs_01010057_121_0 = 0;
        public static final int attrs_01010057_121_52 = 52;
        public static final int attrs_01010057_121_104 = 104;
        public static final int attrs_0101013f_13_9 = 9;
        public static final int attrs_7f04009a_16_5;
        /**
         * Index 6 of attrs_7f04003f_33 selects 2130968812 = 0x7f0400ec. Attr declares no constant
         * for that id, nor for any element from index 6 through 25 (0xec to 0xff).
         */
        public static final int attrs_7f04003f_33_6 = 6;
        /**
         * Blank final for index 0 of attrs_01010109_3.
         */
        public static final int attrs_01010109_3_0;
        public static final int attrs_7f040051_32_10 = 10;
        public static final int attrs_01010002_23_22 = 22;
        public static final int attrs_010100da_17_2 = 2;
        public static final int attrs_7f040268_25_4;
        public static final int attrs_0101009a_28_16;
        public static final int attrs_010100f2_8_3 = 3;
        public static final int attrs_01010057_121_1 = 1;
        public static final int attrs_01010057_121_53 = 53;
        public static final int attrs_01010057_121_105 = 105;
        public static final int attrs_0101013f_13_10 = 10;
        public static final int attrs_7f04009a_16_6;
        public static final int attrs_7f04003f_33_7 = 7;
        public static final int attrs_01010109_3_1;
        public static final int attrs_7f040051_32_11 = 11;
        public static final int attrs_010100da_17_3 = 3;
        public static final int attrs_7f040268_25_5;
        public static final int attrs_0101009a_28_17;
        /**
         * Index 0 of attrs_010100d4_3. Three arrays start with 16842964 = 0x010100d4 and differ in
         * length (3, 6 and 12).
         */
        public static final int attrs_010100d4_3_0 = 0;
        public static final int attrs_010100f2_8_4 = 4;
        public static final int attrs_01010057_121_2 = 2;
        public static final int attrs_01010057_121_54 = 54;
        public static final int attrs_01010057_121_106 = 106;
        public static final int attrs_0101013f_13_11 = 11;
        public static final int attrs_7f04009a_16_7;
        public static final int attrs_7f04003f_33_8 = 8;
        public static final int attrs_01010109_3_2;
        public static final int attrs_7f040051_32_12 = 12;
        /**
         * Index 0 of attrs_010100ae_9; its element 16842926 = 0x01010000 + 174.
         */
        public static final int attrs_010100ae_9_0 = 0;
        public static final int attrs_010100da_17_4 = 4;
        public static final int attrs_7f040268_25_6;
        public static final int attrs_0101009a_28_18;
        public static final int attrs_010100d4_3_1 = 1;
        public static final int attrs_010100f2_8_5 = 5;
        public static final int attrs_01010057_121_3 = 3;
        public static final int attrs_01010057_121_55 = 55;
        public static final int attrs_01010057_121_107 = 107;
        public static final int attrs_0101013f_13_12 = 12;
        public static final int attrs_7f04009a_16_8;
        public static final int attrs_7f04003f_33_9 = 9;
        public static final int attrs_7f040051_32_13 = 13;
        public static final int attrs_010100ae_9_1 = 1;
        public static final int attrs_010100da_17_5 = 5;
        public static final int attrs_7f040268_25_7;
        public static final int attrs_0101009a_28_19;
        public static final int attrs_010100d4_3_2 = 2;
        public static final int attrs_010100f2_8_6 = 6;
        public static final int attrs_01010057_121_4 = 4;
        public static final int attrs_01010057_121_56 = 56;
        public static final int attrs_01010057_121_108 = 108;
        public static final int attrs_7f04009a_16_9;
        public static final int attrs_7f04003f_33_10 = 10;
        /**
         * Index 0 of attrs_010100af_9. attrs_010100af_29 starts with the same id, and its index
         * constants are separate.
         */
        public static final int attrs_010100af_9_0 = 0;
        public static final int attrs_7f040051_32_14 = 14;
        public static final int attrs_010100ae_9_2 = 2;
        public static final int attrs_010100da_17_6 = 6;
        public static final int attrs_7f040268_25_8;
        public static final int attrs_0101009a_28_20;
        public static final int attrs_010100f2_8_7 = 7;
        public static final int attrs_01010057_121_5 = 5;
        public static final int attrs_01010057_121_57 = 57;
        public static final int attrs_01010057_121_109 = 109;
        /**
         * Blank final for index 0 of attrs_01010034_34, which the static block sets to 0.
         */
        public static final int attrs_01010034_34_0;
        public static final int attrs_7f04009a_16_10;
        public static final int attrs_7f04003f_33_11 = 11;
        public static final int attrs_010100af_9_1 = 1;
        public static final int attrs_7f040051_32_15 = 15;
        public static final int attrs_010100ae_9_3 = 3;
        public static final int attrs_010100da_17_7 = 7;
        public static final int attrs_7f040268_25_9;
        public static final int attrs_0101009a_28_21;
        /**
         * Index 0 of attrs_010100d0_3; all three elements of that array come from the 0x0101
         * range.
         */
        public static final int attrs_010100d0_3_0 = 0;
        /**
         * Index 0 of attrs_7f04003c_29, whose element is 2130968636 = attr_7f04003c.
         */
        public static final int attrs_7f04003c_29_0 = 0;
        public static final int attrs_01010057_121_6 = 6;
        public static final int attrs_01010057_121_58 = 58;
        public static final int attrs_01010057_121_110 = 110;
        public static final int attrs_01010034_34_1;
        public static final int attrs_7f04009a_16_11;
        public static final int attrs_7f04003f_33_12 = 12;
        public static final int attrs_010100af_9_2 = 2;
        public static final int attrs_7f040051_32_16 = 16;
        public static final int attrs_010100ae_9_4 = 4;
        public static final int attrs_010100da_17_8 = 8;
        public static final int attrs_7f040268_25_10;
        public static final int attrs_0101009a_28_22;
        public static final int attrs_010100d0_3_1 = 1;
        public static final int attrs_7f04003c_29_1 = 1;
        /**
         * Blank final for index 0 of attrs_010100d4_6.
         */
        public static final int attrs_010100d4_6_0;
        public static final int attrs_01010057_121_7 = 7;
        public static final int attrs_01010057_121_59 = 59;
        public static final int attrs_01010057_121_111 = 111;
        public static final int attrs_01010034_34_2;
        public static final int attrs_7f04009a_16_12;
        public static final int attrs_7f04003f_33_13 = 13;
        public static final int attrs_010100af_9_3 = 3;
        public static final int attrs_7f040051_32_17 = 17;
        public static final int attrs_010100ae_9_5 = 5;
        public static final int attrs_010100da_17_9 = 9;
        public static final int attrs_7f040268_25_11;
        public static final int attrs_0101009a_28_23;
        public static final int attrs_010100d0_3_2 = 2;
        public static final int attrs_7f04003c_29_2 = 2;
        public static final int attrs_010100d4_6_1;
        public static final int attrs_01010057_121_8 = 8;
        public static final int attrs_01010057_121_60 = 60;
        public static final int attrs_01010057_121_112 = 112;
        public static final int attrs_01010034_34_3;
        public static final int attrs_7f04009a_16_13;
        public static final int attrs_7f04003f_33_14 = 14;
        public static final int attrs_010100af_9_4 = 4;
        public static final int attrs_7f040051_32_18 = 18;
        public static final int attrs_010100ae_9_6 = 6;
        public static final int attrs_010100da_17_10 = 10;
        public static final int attrs_7f040268_25_12;
        public static final int attrs_0101009a_28_24;
        public static final int attrs_7f04003c_29_3 = 3;
        public static final int attrs_010100d4_6_2;
        public static final int attrs_01010057_121_9 = 9;
        public static final int attrs_01010057_121_61 = 61;
        public static final int attrs_01010057_121_113 = 113;
        public static final int attrs_01010034_34_4;
        public static final int attrs_7f04009a_16_14;
        public static final int attrs_7f04003f_33_15 = 15;
        public static final int attrs_010100af_9_5 = 5;
        public static final int attrs_7f040051_32_19 = 19;
        public static final int attrs_010100ae_9_7 = 7;
        public static final int attrs_010100da_17_11 = 11;
        public static final int attrs_7f040268_25_13;
        public static final int attrs_0101009a_28_25;
        public static final int attrs_7f04003c_29_4 = 4;
        public static final int attrs_010100d4_6_3;
        public static final int attrs_01010057_121_10 = 10;
        public static final int attrs_01010057_121_62 = 62;
        public static final int attrs_01010057_121_114 = 114;
        public static final int attrs_01010034_34_5;
        public static final int attrs_7f04009a_16_15;
        public static final int attrs_7f04003f_33_16 = 16;
        public static final int attrs_010100af_9_6 = 6;
        public static final int attrs_7f040051_32_20 = 20;
        public static final int attrs_010100ae_9_8 = 8;
        public static final int attrs_010100da_17_12 = 12;
        public static final int attrs_7f040268_25_14;
        public static final int attrs_0101009a_28_26;
        public static final int attrs_7f04003c_29_5 = 5;
        public static final int attrs_010100d4_6_4;
        public static final int attrs_01010057_121_11 = 11;
        public static final int attrs_01010057_121_63 = 63;
        public static final int attrs_01010057_121_115 = 115;
        public static final int attrs_01010034_34_6;
        public static final int attrs_7f04003f_33_17 = 17;
        public static final int attrs_010100af_9_7 = 7;
        public static final int attrs_7f040051_32_21 = 21;
        public static final int attrs_010100da_17_13 = 13;
        public static final int attrs_7f040268_25_15;
        public static final int attrs_0101009a_28_27;
        public static final int attrs_7f04003c_29_6 = 6;
        public static final int attrs_010100d4_6_5;
        public static final int attrs_01010057_121_12 = 12;
        public static final int attrs_01010057_121_64 = 64;
        public static final int attrs_01010057_121_116 = 116;
        public static final int attrs_01010034_34_7;
        /**
         * Blank final for index 0 of attrs_7f04015e_2, whose two elements are consecutive Attr ids
         * 0x15e and 0x15f.
         */
        public static final int attrs_7f04015e_2_0;
        public static final int attrs_7f04003f_33_18 = 18;
        public static final int attrs_010100af_9_8 = 8;
        public static final int attrs_7f040051_32_22 = 22;
        /**
         * Blank final for index 0 of attrs_010100d4_12. All twelve index constants of that array
         * are set in the static block.
         */
        public static final int attrs_010100d4_12_0;
        public static final int attrs_010100da_17_14 = 14;
        public static final int attrs_7f040268_25_16;
        public static final int attrs_7f04003c_29_7 = 7;
        public static final int attrs_01010057_121_13 = 13;
        public static final int attrs_01010057_121_65 = 65;
        public static final int attrs_01010057_121_117 = 117;
        public static final int attrs_01010034_34_8;
        public static final int attrs_7f04015e_2_1;
        public static final int attrs_7f04003f_33_19 = 19;
        public static final int attrs_7f040051_32_23 = 23;
        public static final int attrs_010100d4_12_1;
        public static final int attrs_010100da_17_15 = 15;
        public static final int attrs_7f040268_25_17;
        /**
         * Blank final for index 0 of attrs_01010034_3.
         */
        public static final int attrs_01010034_3_0;
        public static final int attrs_7f04003c_29_8 = 8;
        /**
         * Index 0 of attrs_7f040255_4, whose element 2130969173 equals the value that Attr's
         * static block gives attr_7f040255.
         */
        public static final int attrs_7f040255_4_0 = 0;
        public static final int attrs_01010057_121_14 = 14;
        public static final int attrs_01010057_121_66 = 66;
        public static final int attrs_01010057_121_118 = 118;
        public static final int attrs_01010034_34_9;
        public static final int attrs_7f04003f_33_20 = 20;
        /**
         * Index 0 of attrs_010100b3_4, the third array whose first element is 16842931.
         */
        public static final int attrs_010100b3_4_0 = 0;
        public static final int attrs_7f040051_32_24 = 24;
        public static final int attrs_010100d4_12_2;
        public static final int attrs_010100da_17_16 = 16;
        public static final int attrs_7f040268_25_18;
        public static final int attrs_01010034_3_1;
        public static final int attrs_7f04003c_29_9 = 9;
        public static final int attrs_7f040255_4_1 = 1;
        public static final int attrs_01010057_121_15 = 15;
        public static final int attrs_01010057_121_67 = 67;
        public static final int attrs_01010057_121_119 = 119;
        public static final int attrs_01010034_34_10;
        /**
         * Index 0 of attrs_010101a5_3; its element 16843173 = 0x01010000 + 421.
         */
        public static final int attrs_010101a5_3_0 = 0;
        public static final int attrs_7f04003f_33_21 = 21;
        public static final int attrs_010100b3_4_1 = 1;
        public static final int attrs_7f040051_32_25 = 25;
        public static final int attrs_010100d4_12_3;
        public static final int attrs_7f040268_25_19;
        public static final int attrs_01010034_3_2;
        public static final int attrs_7f04003c_29_10 = 10;
        public static final int attrs_7f040255_4_2 = 2;
        public static final int attrs_01010057_121_16 = 16;
        public static final int attrs_01010057_121_68 = 68;
        public static final int attrs_01010057_121_120 = 120;
        public static final int attrs_01010034_34_11;
        public static final int attrs_010101a5_3_1 = 1;
        public static final int attrs_7f04003f_33_22 = 22;
        public static final int attrs_010100b3_4_2 = 2;
        public static final int attrs_7f040051_32_26 = 26;
        public static final int attrs_010100d4_12_4;
        /**
         * Index 0 of attrs_7f040248_2.
         */
        public static final int attrs_7f040248_2_0 = 0;
        public static final int attrs_7f040268_25_20;
        public static final int attrs_7f04003c_29_11 = 11;
        public static final int attrs_7f040255_4_3 = 3;
        public static final int attrs_01010057_121_17 = 17;
        public static final int attrs_01010057_121_69 = 69;
        public static final int attrs_01010034_34_12;
        public static final int attrs_010101a5_3_2 = 2;
        public static final int attrs_7f04003f_33_23 = 23;
        public static final int attrs_010100b3_4_3 = 3;
        public static final int attrs_7f040051_32_27 = 27;
        public static final int attrs_010100d4_12_5;
        public static final int attrs_7f040248_2_1 = 1;
        public static final int attrs_7f040268_25_21;
        /**
         * Index 0 of attrs_010100af_29.
         */
        public static final int attrs_010100af_29_0 = 0;
        public static final int attrs_7f04003c_29_12 = 12;
        public static final int attrs_01010057_121_18 = 18;
        public static final int attrs_01010057_121_70 = 70;
        /**
         * Blank final for index 0 of attrs_7f04003f_6, the six-element array that shares its first
         * id with attrs_7f04003f_33.
         */
        public static final int attrs_7f04003f_6_0;
        public static final int attrs_01010034_34_13;
        public static final int attrs_7f04003f_33_24 = 24;
        public static final int attrs_7f040051_32_28 = 28;
        public static final int attrs_010100d4_12_6;
        public static final int attrs_7f040268_25_22;
        public static final int attrs_010100af_29_1 = 1;
        public static final int attrs_7f04003c_29_13 = 13;
        /**
         * Blank final for index 0 of attrs_7f040195_2, whose elements are 0x195 and 0x196.
         */
        public static final int attrs_7f040195_2_0;
        public static final int attrs_01010057_121_19 = 19;
        public static final int attrs_01010057_121_71 = 71;
        public static final int attrs_7f04003f_6_1;
        public static final int attrs_01010034_34_14;
        /**
         * Index 0 of attrs_01010107_3; its element 16843015 = 0x01010000 + 263.
         */
        public static final int attrs_01010107_3_0 = 0;
        public static final int attrs_7f04003f_33_25 = 25;
        /**
         * Index 0 of attrs_010102ac_2. Both elements of that array come from the 0x0101 range.
         */
        public static final int attrs_010102ac_2_0 = 0;
        public static final int attrs_7f040051_32_29 = 29;
        public static final int attrs_010100d4_12_7;
        /**
         * Blank final for index 0 of attrs_0101011f_3.
         */
        public static final int attrs_0101011f_3_0;
        public static final int attrs_7f040268_25_23;
        public static final int attrs_010100af_29_2 = 2;
        public static final int attrs_7f04003c_29_14 = 14;
        public static final int attrs_7f040195_2_1;
        public static final int attrs_01010057_121_20 = 20;
        public static final int attrs_01010057_121_72 = 72;
        public static final int attrs_7f04003f_6_2;
        public static final int attrs_01010034_34_15;
        public static final int attrs_01010107_3_1 = 1;
        /**
         * Blank final for index 26 of attrs_7f04003f_33, where the inline run 6 to 25 ends and the
         * blank ones resume.
         */
        public static final int attrs_7f04003f_33_26;
        public static final int attrs_010102ac_2_1 = 1;
        public static final int attrs_7f040051_32_30 = 30;
        public static final int attrs_010100d4_12_8;
        public static final int attrs_0101011f_3_1;
        public static final int attrs_7f040268_25_24;
        public static final int attrs_010100af_29_3 = 3;
        public static final int attrs_7f04003c_29_15 = 15;
        public static final int attrs_01010057_121_21 = 21;
        public static final int attrs_01010057_121_73 = 73;
        public static final int attrs_7f04003f_6_3;
        public static final int attrs_01010034_34_16;
        public static final int attrs_01010107_3_2 = 2;
        public static final int attrs_7f04003f_33_27;
        public static final int attrs_7f040051_32_31 = 31;
        public static final int attrs_010100d4_12_9;
        public static final int attrs_0101011f_3_2;
        public static final int attrs_010100af_29_4 = 4;
        public static final int attrs_7f04003c_29_16 = 16;
        /**
         * Index 0 of attrs_01010119_4.
         */
        public static final int attrs_01010119_4_0 = 0;
        public static final int attrs_01010057_121_22 = 22;
        public static final int attrs_01010057_121_74 = 74;
        public static final int attrs_7f04003f_6_4;
        public static final int attrs_01010034_34_17;
        public static final int attrs_7f04003f_33_28;
        /**
         * Blank final for index 0 of attrs_010101b7_16. All sixteen index constants of that array
         * are set in the static block.
         */
        public static final int attrs_010101b7_16_0;
        public static final int attrs_010100d4_12_10;
        /**
         * Blank final for index 0 of attrs_01010095_13. All thirteen index constants of that array
         * are set in the static block.
         */
        public static final int attrs_01010095_13_0;
        public static final int attrs_010100af_29_5 = 5;
        public static final int attrs_7f04003c_29_17 = 17;
        public static final int attrs_01010119_4_1 = 1;
        public static final int attrs_01010057_121_23 = 23;
        public static final int attrs_01010057_121_75 = 75;
        public static final int attrs_7f04003f_6_5;
        public static final int attrs_01010034_34_18;
        /**
         * Index 0 of attrs_7f040154_2, whose elements are attr_7f040154 and attr_7f040259.
         */
        public static final int attrs_7f040154_2_0 = 0;
        public static final int attrs_7f04003f_33_29;
        public static final int attrs_010101b7_16_1;
        /**
         * Index 0 of attrs_0101000e_6.
         */
        public static final int attrs_0101000e_6_0 = 0;
        public static final int attrs_010100d4_12_11;
        /**
         * Index 0 of attrs_010100b2_5; its element 16842930 = 0x01010000 + 178.
         */
        public static final int attrs_010100b2_5_0 = 0;
        public static final int attrs_01010095_13_1;
        public static final int attrs_010100af_29_6 = 6;
        public static final int attrs_7f04003c_29_18 = 18;
        public static final int attrs_01010119_4_2 = 2;
        public static final int attrs_01010057_121_24 = 24;
        public static final int attrs_01010057_121_76 = 76;
        public static final int attrs_01010034_34_19;
        public static final int attrs_7f040154_2_1 = 1;
        public static final int attrs_7f04003f_33_30;
        public static final int attrs_010101b7_16_2;
        public static final int attrs_0101000e_6_1 = 1;
        public static final int attrs_010100b2_5_1 = 1;
        public static final int attrs_01010095_13_2;
        public static final int attrs_010100af_29_7 = 7;
        public static final int attrs_7f04003c_29_19 = 19;
        public static final int attrs_01010119_4_3 = 3;
        public static final int attrs_01010057_121_25 = 25;
        public static final int attrs_01010057_121_77 = 77;
        /**
         * Blank final for index 0 of attrs_7f0400d5_10.
         */
        public static final int attrs_7f0400d5_10_0;
        public static final int attrs_01010034_34_20;
        public static final int attrs_7f04003f_33_31;
        public static final int attrs_010101b7_16_3;
        public static final int attrs_0101000e_6_2 = 2;
        /**
         * Index 0 of attrs_01010176_3.
         */
        public static final int attrs_01010176_3_0 = 0;
        public static final int attrs_010100b2_5_2 = 2;
        public static final int attrs_01010095_13_3;
        public static final int attrs_010100af_29_8 = 8;
        public static final int attrs_7f04003c_29_20 = 20;
        public static final int attrs_01010057_121_26 = 26;
        public static final int attrs_01010057_121_78 = 78;
        public static final int attrs_7f0400d5_10_1;
        public static final int attrs_01010034_34_21;
        /**
         * Index 0 of attrs_010100b3_7.
         */
        public static final int attrs_010100b3_7_0 = 0;
        public static final int attrs_7f04003f_33_32;
        public static final int attrs_010101b7_16_4;
        public static final int attrs_0101000e_6_3 = 3;
        public static final int attrs_01010176_3_1 = 1;
        public static final int attrs_010100b2_5_3 = 3;
        public static final int attrs_01010095_13_4;
        public static final int attrs_010100af_29_9 = 9;
        public static final int attrs_7f04003c_29_21 = 21;
        /**
         * Index 0 of attrs_01010142_4.
         */
        public static final int attrs_01010142_4_0 = 0;
        public static final int attrs_01010057_121_27 = 27;
        public static final int attrs_01010057_121_79 = 79;
        public static final int attrs_7f0400d5_10_2;
        public static final int attrs_01010034_34_22;
        public static final int attrs_010100b3_7_1 = 1;
        public static final int attrs_010101b7_16_5;
        public static final int attrs_0101000e_6_4 = 4;
        public static final int attrs_01010176_3_2 = 2;
        public static final int attrs_010100b2_5_4 = 4;
        public static final int attrs_01010095_13_5;
        public static final int attrs_010100af_29_10 = 10;
        public static final int attrs_7f04003c_29_22 = 22;
        public static final int attrs_01010142_4_1 = 1;
        public static final int attrs_01010057_121_28 = 28;
        public static final int attrs_01010057_121_80 = 80;
        public static final int attrs_7f0400d5_10_3;
        public static final int attrs_01010034_34_23;
        public static final int attrs_010100b3_7_2 = 2;
        /**
         * Blank final for the only index of attrs_7f040044_1. The index of attrs_7f040254_1 below
         * has an inline value, so only that one is a compile-time constant.
         */
        public static final int attrs_7f040044_1_0;
        public static final int attrs_010101b7_16_6;
        public static final int attrs_0101000e_6_5 = 5;
        public static final int attrs_01010095_13_6;
        public static final int attrs_010100af_29_11 = 11;
        public static final int attrs_7f04003c_29_23 = 23;
        public static final int attrs_01010142_4_2 = 2;
        public static final int attrs_01010057_121_29 = 29;
        public static final int attrs_01010057_121_81 = 81;
        public static final int attrs_7f0400d5_10_4;
        public static final int attrs_01010034_34_24;
        public static final int attrs_010100b3_7_3 = 3;
        public static final int attrs_010101b7_16_7;
        public static final int attrs_7f040254_1_0 = 0;
        /**
         * Index 0 of attrs_01010124_14.
         */
        public static final int attrs_01010124_14_0 = 0;
        public static final int attrs_01010095_13_7;
        public static final int attrs_010100af_29_12 = 12;
        public static final int attrs_7f04003c_29_24 = 24;
        public static final int attrs_01010142_4_3 = 3;
        public static final int attrs_01010057_121_30 = 30;
        public static final int attrs_01010057_121_82 = 82;
        public static final int attrs_7f0400d5_10_5;
        public static final int attrs_01010034_34_25;
        public static final int attrs_010100b3_7_4 = 4;
        /**
         * Blank final for index 0 of attrs_7f04014e_2.
         */
        public static final int attrs_7f04014e_2_0;
        public static final int attrs_010101b7_16_8;
        /**
         * Index 0 of attrs_01010002_23; its element 16842754 = 0x01010002.
         */
        public static final int attrs_01010002_23_0 = 0;
        public static final int attrs_01010124_14_1 = 1;
        public static final int attrs_01010095_13_8;
        /**
         * Index 13 of attrs_010100af_29, the last of the inline index constants.
         */
        public static final int attrs_010100af_29_13 = 13;
        /**
         * The attribute arrays themselves. All are blank finals, created in the static block
         * below, so any reference to one of them triggers Styleable's initialization. Each name is
         * the hex of its first element plus its length.
         */
        public static final int[] attrs_7f04003c_29;
        public static final int[] attrs_010100b3_1;
        public static final int[] attrs_0101013f_1;
        public static final int[] attrs_7f04003c_6;
        public static final int[] attrs_7f0400dc_2;
        public static final int[] attrs_010100f2_8;
        public static final int[] attrs_010100d4_6;
        public static final int[] attrs_7f040255_4;
        public static final int[] attrs_7f040195_2;
        public static final int[] attrs_01010119_4;
        public static final int[] attrs_01010142_4;
        public static final int[] attrs_01010034_7;
        public static final int[] attrs_01010034_11;
        public static final int[] attrs_01010057_121;
        public static final int[] attrs_7f04003f_6;
        public static final int[] attrs_7f0400d5_10;
        public static final int[] attrs_7f040045_4;
        public static final int[] attrs_7f040026_1;
        public static final int[] attrs_0101013f_13;
        public static final int[] attrs_01010034_34;
        public static final int[] attrs_7f040073_6;
        public static final int[] attrs_7f04009a_16;
        public static final int[] attrs_7f04015e_2;
        public static final int[] attrs_010101a5_3;
        public static final int[] attrs_01010107_3;
        public static final int[] attrs_7f040154_2;
        public static final int[] attrs_010100b3_7;
        public static final int[] attrs_7f040051_2;
        public static final int[] attrs_7f040029_8;
        public static final int[] attrs_7f04003f_33;
        public static final int[] attrs_7f040044_1;
        public static final int[] attrs_7f04014e_2;
        public static final int[] attrs_7f04010f_7;
        public static final int[] attrs_01010532_10;
        public static final int[] attrs_01010109_3;
        public static final int[] attrs_010100af_9;
        public static final int[] attrs_010100b3_4;
        public static final int[] attrs_010102ac_2;
        public static final int[] attrs_010101b7_16;
        public static final int[] attrs_7f04025b_2;
        public static final int[] attrs_7f040051_32;
        public static final int[] attrs_0101000e_6;
        public static final int[] attrs_01010002_23;
        public static final int[] attrs_010100ae_9;
        public static final int[] attrs_010100d4_12;
        public static final int[] attrs_01010176_3;
        public static final int[] attrs_7f040254_1;
        public static final int[] attrs_7f040209_2;
        public static final int[] attrs_010100c4_11;
        public static final int[] attrs_7f040142_1;
        public static final int[] attrs_7f040047_1;
        public static final int[] attrs_010100da_17;
        public static final int[] attrs_7f040248_2;
        public static final int[] attrs_0101011f_3;
        public static final int[] attrs_010100b2_5;
        public static final int[] attrs_01010124_14;
        public static final int[] attrs_01010002_3;
        public static final int[] attrs_7f040268_25;
        public static final int[] attrs_01010095_13;
        public static final int[] attrs_0101009a_28;
        public static final int[] attrs_01010034_3;
        public static final int[] attrs_010100af_29;
        public static final int[] attrs_01010000_5;
        public static final int[] attrs_010100d4_3;
        public static final int[] attrs_010100d0_3;

        static {
            // Sets every blank index constant and creates every array once, when Styleable is
            // first initialized. No array is built from another field or from Attr; each holds
            // literal ints. So setting up Styleable does not initialize Attr, and changing an Attr
            // value does not update these arrays.
            attrs_7f0400d5_10_6 = 6;
            attrs_01010034_34_26 = 26;
            attrs_7f04014e_2_1 = 1;
            attrs_010101b7_16_9 = 9;
            attrs_01010095_13_9 = 9;
            attrs_7f0400d5_10_7 = 7;
            attrs_01010034_34_27 = 27;
            attrs_010101b7_16_10 = 10;
            attrs_01010095_13_10 = 10;
            attrs_7f0400d5_10_8 = 8;
            attrs_01010034_34_28 = 28;
            attrs_010101b7_16_11 = 11;
            attrs_01010095_13_11 = 11;
            attrs_7f0400d5_10_9 = 9;
            attrs_01010034_34_29 = 29;
            attrs_010101b7_16_12 = 12;
            attrs_01010095_13_12 = 12;
            attrs_01010034_34_30 = 30;
            attrs_010101b7_16_13 = 13;
            attrs_7f040045_4_0 = 0;
            attrs_01010034_34_31 = 31;
            attrs_010101b7_16_14 = 14;
            // Blank index constants get the number that their name ends with; here
            // attrs_0101009a_28_0 becomes 0.
            attrs_0101009a_28_0 = 0;
            attrs_7f040045_4_1 = 1;
            attrs_01010034_34_32 = 32;
            attrs_010101b7_16_15 = 15;
            attrs_0101009a_28_1 = 1;
            attrs_7f040045_4_2 = 2;
            attrs_01010034_34_33 = 33;
            attrs_0101009a_28_2 = 2;
            attrs_7f040045_4_3 = 3;
            attrs_7f04025b_2_0 = 0;
            attrs_0101009a_28_3 = 3;
            attrs_7f040073_6_0 = 0;
            attrs_7f04025b_2_1 = 1;
            attrs_0101009a_28_4 = 4;
            attrs_7f040073_6_1 = 1;
            attrs_0101009a_28_5 = 5;
            attrs_7f040073_6_2 = 2;
            attrs_0101009a_28_6 = 6;
            attrs_7f040073_6_3 = 3;
            attrs_0101009a_28_7 = 7;
            attrs_7f040073_6_4 = 4;
            attrs_01010002_3_0 = 0;
            attrs_0101009a_28_8 = 8;
            attrs_7f040073_6_5 = 5;
            attrs_01010002_3_1 = 1;
            attrs_0101009a_28_9 = 9;
            attrs_7f04003f_33_0 = 0;
            attrs_7f040142_1_0 = 0;
            attrs_01010002_3_2 = 2;
            attrs_7f04009a_16_0 = 0;
            attrs_7f04003f_33_1 = 1;
            attrs_0101009a_28_11 = 11;
            attrs_7f04009a_16_1 = 1;
            attrs_7f04003f_33_2 = 2;
            attrs_7f040047_1_0 = 0;
            attrs_7f040268_25_0 = 0;
            attrs_0101009a_28_12 = 12;
            attrs_7f04009a_16_2 = 2;
            attrs_7f04003f_33_3 = 3;
            attrs_7f040268_25_1 = 1;
            attrs_0101009a_28_13 = 13;
            attrs_7f04009a_16_3 = 3;
            attrs_7f04003f_33_4 = 4;
            attrs_7f040268_25_2 = 2;
            attrs_0101009a_28_14 = 14;
            attrs_7f04009a_16_4 = 4;
            attrs_7f04003f_33_5 = 5;
            attrs_7f040268_25_3 = 3;
            attrs_0101009a_28_15 = 15;
            attrs_7f04009a_16_5 = 5;
            attrs_01010109_3_0 = 0;
            attrs_7f040268_25_4 = 4;
            attrs_0101009a_28_16 = 16;
            attrs_7f04009a_16_6 = 6;
            attrs_01010109_3_1 = 1;
            attrs_7f040268_25_5 = 5;
            attrs_0101009a_28_17 = 17;
            attrs_7f04009a_16_7 = 7;
            attrs_01010109_3_2 = 2;
            attrs_7f040268_25_6 = 6;
            attrs_0101009a_28_18 = 18;
            attrs_7f04009a_16_8 = 8;
            attrs_7f040268_25_7 = 7;
            attrs_0101009a_28_19 = 19;
            attrs_7f04009a_16_9 = 9;
            attrs_7f040268_25_8 = 8;
            attrs_0101009a_28_20 = 20;
            // The first of the 34 blank index constants of attrs_01010034_34. The static block
            // assigns this family out of order, from 26 to 33 first and then 0 to 25.
            attrs_01010034_34_0 = 0;
            attrs_7f04009a_16_10 = 10;
            attrs_7f040268_25_9 = 9;
            attrs_0101009a_28_21 = 21;
            attrs_01010034_34_1 = 1;
            attrs_7f04009a_16_11 = 11;
            attrs_7f040268_25_10 = 10;
            attrs_0101009a_28_22 = 22;
            attrs_010100d4_6_0 = 0;
            attrs_01010034_34_2 = 2;
            attrs_7f04009a_16_12 = 12;
            attrs_7f040268_25_11 = 11;
            attrs_0101009a_28_23 = 23;
            attrs_010100d4_6_1 = 1;
            attrs_01010034_34_3 = 3;
            attrs_7f04009a_16_13 = 13;
            attrs_7f040268_25_12 = 12;
            attrs_0101009a_28_24 = 24;
            attrs_010100d4_6_2 = 2;
            attrs_01010034_34_4 = 4;
            attrs_7f04009a_16_14 = 14;
            attrs_7f040268_25_13 = 13;
            attrs_0101009a_28_25 = 25;
            attrs_010100d4_6_3 = 3;
            attrs_01010034_34_5 = 5;
            attrs_7f04009a_16_15 = 15;
            attrs_7f040268_25_14 = 14;
            attrs_0101009a_28_26 = 26;
            attrs_010100d4_6_4 = 4;
            attrs_01010034_34_6 = 6;
            attrs_7f040268_25_15 = 15;
            attrs_0101009a_28_27 = 27;
            attrs_010100d4_6_5 = 5;
            attrs_01010034_34_7 = 7;
            attrs_7f04015e_2_0 = 0;
            attrs_010100d4_12_0 = 0;
            attrs_7f040268_25_16 = 16;
            attrs_01010034_34_8 = 8;
            attrs_7f04015e_2_1 = 1;
            attrs_010100d4_12_1 = 1;
            attrs_7f040268_25_17 = 17;
            attrs_01010034_3_0 = 0;
            attrs_01010034_34_9 = 9;
            attrs_010100d4_12_2 = 2;
            attrs_7f040268_25_18 = 18;
            attrs_01010034_3_1 = 1;
            attrs_01010034_34_10 = 10;
            attrs_010100d4_12_3 = 3;
            attrs_7f040268_25_19 = 19;
            attrs_01010034_3_2 = 2;
            attrs_01010034_34_11 = 11;
            attrs_010100d4_12_4 = 4;
            attrs_7f040268_25_20 = 20;
            attrs_01010034_34_12 = 12;
            attrs_010100d4_12_5 = 5;
            attrs_7f040268_25_21 = 21;
            attrs_7f04003f_6_0 = 0;
            attrs_01010034_34_13 = 13;
            attrs_010100d4_12_6 = 6;
            attrs_7f040268_25_22 = 22;
            attrs_7f040195_2_0 = 0;
            attrs_7f04003f_6_1 = 1;
            attrs_01010034_34_14 = 14;
            attrs_010100d4_12_7 = 7;
            attrs_0101011f_3_0 = 0;
            attrs_7f040268_25_23 = 23;
            attrs_7f040195_2_1 = 1;
            attrs_7f04003f_6_2 = 2;
            attrs_01010034_34_15 = 15;
            // Index 26 of attrs_7f04003f_33 selects 2130968873 = attr_7f040129.
            attrs_7f04003f_33_26 = 26;
            attrs_010100d4_12_8 = 8;
            attrs_0101011f_3_1 = 1;
            attrs_7f040268_25_24 = 24;
            attrs_7f04003f_6_3 = 3;
            attrs_01010034_34_16 = 16;
            attrs_7f04003f_33_27 = 27;
            attrs_010100d4_12_9 = 9;
            attrs_0101011f_3_2 = 2;
            attrs_7f04003f_6_4 = 4;
            attrs_01010034_34_17 = 17;
            attrs_7f04003f_33_28 = 28;
            attrs_010101b7_16_0 = 0;
            attrs_010100d4_12_10 = 10;
            attrs_01010095_13_0 = 0;
            attrs_7f04003f_6_5 = 5;
            attrs_01010034_34_18 = 18;
            attrs_7f04003f_33_29 = 29;
            attrs_010101b7_16_1 = 1;
            attrs_010100d4_12_11 = 11;
            attrs_01010095_13_1 = 1;
            attrs_01010034_34_19 = 19;
            attrs_7f04003f_33_30 = 30;
            attrs_010101b7_16_2 = 2;
            attrs_01010095_13_2 = 2;
            attrs_7f0400d5_10_0 = 0;
            attrs_01010034_34_20 = 20;
            attrs_7f04003f_33_31 = 31;
            attrs_010101b7_16_3 = 3;
            attrs_01010095_13_3 = 3;
            attrs_7f0400d5_10_1 = 1;
            attrs_01010034_34_21 = 21;
            // Index 32, the last position of attrs_7f04003f_33, selects 2130969281 =
            // attr_7f0402c1.
            attrs_7f04003f_33_32 = 32;
            attrs_010101b7_16_4 = 4;
            attrs_01010095_13_4 = 4;
            attrs_7f0400d5_10_2 = 2;
            attrs_01010034_34_22 = 22;
            attrs_010101b7_16_5 = 5;
            attrs_01010095_13_5 = 5;
            attrs_7f0400d5_10_3 = 3;
            attrs_01010034_34_23 = 23;
            attrs_7f040044_1_0 = 0;
            attrs_010101b7_16_6 = 6;
            attrs_01010095_13_6 = 6;
            attrs_7f0400d5_10_4 = 4;
            attrs_01010034_34_24 = 24;
            attrs_010101b7_16_7 = 7;
            attrs_01010095_13_7 = 7;
            attrs_7f0400d5_10_5 = 5;
            attrs_01010034_34_25 = 25;
            attrs_7f04014e_2_0 = 0;
            attrs_010101b7_16_8 = 8;
            // The last index assignment; every blank index constant in this class has now been
            // assigned exactly once.
            attrs_01010095_13_8 = 8;
            // 29 ids; the first, 2130968636 = 0x7f040000 + 60 = 0x7f04003c, gives the name. Index
            // 12 holds 2130968789 and index 25 holds 2130969183 (attr_7f04025f).
            attrs_7f04003c_29 = new int[]{2130968636, 2130968637, 2130968638, 2130968750, 2130968751, 2130968752,
                    2130968753, 2130968754, 2130968755, 2130968771, 2130968777, 2130968778, 2130968789, 2130968869,
                    2130968874, 2130968879, 2130968880, 2130968882, 2130968894, 2130968908, 2130969000, 2130969091,
                    2130969114, 2130969119, 2130969120, 2130969183, 2130969186, 2130969256, 2130969267};
            // One element, 16842931 = 0x01010000 + 179 = 0x010100b3; no group in this class
            // declares ids from the 0x0101 range.
            attrs_010100b3_1 = new int[]{16842931};
            // One element, 16843071 = 0x01010000 + 319 = 0x0101013f.
            attrs_0101013f_1 = new int[]{16843071};
            // Six ids that share their first two elements with attrs_7f04003c_29. Index 2 is
            // 2130968727 = attr_7f040097, which the longer array does not contain.
            attrs_7f04003c_6 = new int[]{2130968636, 2130968637, 2130968727, 2130968869, 2130969186, 2130969267};
            // Two ids: 2130968796 = attr_7f0400dc and 2130968897 = 0x141 = attr_7f040141.
            attrs_7f0400dc_2 = new int[]{2130968796, 2130968897};
            // Eight ids, the first from the 0x0101 range; index 5 is 2130969088 = attr_7f040200.
            attrs_010100f2_8 = new int[]{16842994, 2130968674, 2130968675, 2130968991, 2130968992, 2130969088,
                    2130969155, 2130969156};
            // Six ids. The first three come from the 0x0101 range (0xd4, then 16843919 and
            // 16844096), and the rest are Attr ids.
            attrs_010100d4_6 = new int[]{16842964, 16843919, 16844096, 2130968789, 2130968797, 2130968983};
            // The four consecutive ids 0x255 to 0x258. Each one equals the value that Attr's
            // static block writes, though this array does not refer to those fields.
            attrs_7f040255_4 = new int[]{2130969173, 2130969174, 2130969175, 2130969176};
            // Two consecutive ids, 0x195 = 2130968981 and 0x196 = 2130968982.
            attrs_7f040195_2 = new int[]{2130968981, 2130968982};
            // Four ids: 16843033 = 0x01010119, then 2130969170 (0x252), 2130969254 (0x2a6) and
            // 2130969255 (0x2a7).
            attrs_01010119_4 = new int[]{16843033, 2130969170, 2130969254, 2130969255};
            // Four ids: 16843074 = 0x01010142, then 0x2a2, 0x2a3 and 0x2a4 from Attr.
            attrs_01010142_4 = new int[]{16843074, 2130969250, 2130969251, 2130969252};
            // Seven ids, all from the 0x0101 range, starting at 16842804 = 0x01010034.
            attrs_01010034_7 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            // Eleven ids: 16842804, then five consecutive Attr ids 0x2e to 0x32, then 0x10a,
            // 0x10d, 0x158, 0x199 and 0x28a.
            attrs_01010034_11 = new int[]{16842804, 2130968622, 2130968623, 2130968624, 2130968625, 2130968626,
                    2130968842, 2130968845, 2130968920, 2130968985, 2130969218};
            // 121 ids, in ascending order here: two from the 0x0101 range, then Attr ids starting
            // at 0x0000 with gaps. Index 2 is the Attr base 2130968576, and index 120 is
            // 2130969300 = attr_7f0402d4.
            attrs_01010057_121 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579,
                    2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587,
                    2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596,
                    2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
                    2130968605, 2130968606, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968621,
                    2130968654, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968677, 2130968678,
                    2130968690, 2130968695, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738,
                    2130968739, 2130968740, 2130968741, 2130968744, 2130968762, 2130968774, 2130968775, 2130968776,
                    2130968779, 2130968781, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968879,
                    2130968893, 2130968989, 2130968990, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997,
                    2130968998, 2130968999, 2130969103, 2130969104, 2130969105, 2130969113, 2130969115, 2130969125,
                    2130969127, 2130969128, 2130969129, 2130969141, 2130969142, 2130969143, 2130969144, 2130969165,
                    2130969166, 2130969190, 2130969229, 2130969230, 2130969231, 2130969232, 2130969234, 2130969235,
                    2130969236, 2130969237, 2130969240, 2130969241, 2130969270, 2130969271, 2130969272, 2130969273,
                    2130969282, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
                    2130969298, 2130969299, 2130969300};
            // Six ids: 2130968639 = 0x3f, then 0xe6 to 0xe9 and 0x12b.
            attrs_7f04003f_6 = new int[]{2130968639, 2130968806, 2130968807, 2130968808, 2130968809, 2130968875};
            // Ten ids starting with 2130968789 = 0xd5. The last, 2130969040 = 0x1d0, is also the
            // last element of attrs_010100d4_12.
            attrs_7f0400d5_10 = new int[]{2130968789, 2130968900, 2130968904, 2130968906, 2130968907, 2130968912,
                    2130968913, 2130968914, 2130968917, 2130969040};
            // Four ids, 0x45, 0x46, 0x48 and 0x49. The skipped 0x47 is the only element of
            // attrs_7f040047_1.
            attrs_7f040045_4 = new int[]{2130968645, 2130968646, 2130968648, 2130968649};
            // One element, 2130968614 = attr_7f040026.
            attrs_7f040026_1 = new int[]{2130968614};
            // Thirteen ids: 16843071 and 16843072 from the 0x0101 range, then Attr ids 0x69 to
            // 0x6e and 0xb4 to 0xb8.
            attrs_0101013f_13 = new int[]{16843071, 16843072, 2130968681, 2130968682, 2130968683, 2130968684,
                    2130968685, 2130968686, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760};
            // 34 ids: five from the 0x0101 range, then 29 Attr ids; the last, at index 33, is
            // 2130969244 = 0x29c.
            attrs_01010034_34 = new int[]{16842804, 16842923, 16843039, 16843087, 16843237, 2130968692, 2130968693,
                    2130968694, 2130968696, 2130968697, 2130968698, 2130968700, 2130968701, 2130968702, 2130968703,
                    2130968704, 2130968705, 2130968710, 2130968711, 2130968712, 2130968720, 2130968721, 2130968722,
                    2130968723, 2130968724, 2130968725, 2130968726, 2130968873, 2130968883, 2130968887, 2130969131,
                    2130969153, 2130969242, 2130969244};
            // Six ids: 2130968691 = 0x73, then 0x82 to 0x84, then 0x245 and 0x246.
            attrs_7f040073_6 = new int[]{2130968691, 2130968706, 2130968707, 2130968708, 2130969157, 2130969158};
            // Sixteen ids starting at 2130968730 = 0x9a; index 13 is 2130969256 = attr_7f0402a8.
            attrs_7f04009a_16 = new int[]{2130968730, 2130968731, 2130968761, 2130968798, 2130968799, 2130968800,
                    2130968801, 2130968802, 2130968803, 2130968804, 2130969136, 2130969138, 2130969178, 2130969256,
                    2130969257, 2130969269};
            // Two consecutive ids, 0x15e and 0x15f.
            attrs_7f04015e_2 = new int[]{2130968926, 2130968927};
            // Three ids: 16843173 = 0x010101a5, 16843551, and 2130968615 = attr_7f040027.
            attrs_010101a5_3 = new int[]{16843173, 16843551, 2130968615};
            // Three ids: 16843015 = 0x01010107, then attr_7f040067 and attr_7f040068.
            attrs_01010107_3 = new int[]{16843015, 2130968679, 2130968680};
            // Two ids: 2130968916 = 0x154 and 2130969177 = 0x259.
            attrs_7f040154_2 = new int[]{2130968916, 2130969177};
            // Seven ids starting with 16842931 = 0x010100b3; index 5 is 2130968978 =
            // attr_7f040192.
            attrs_010100b3_7 = new int[]{16842931, 2130968923, 2130968924, 2130968925, 2130968969, 2130968978,
                    2130968979};
            // The same two ids as the start of attrs_7f040051_32: 2130968657 and 2130968658 (0x51
            // and 0x52).
            attrs_7f040051_2 = new int[]{2130968657, 2130968658};
            // Eight ids starting at 2130968617 = 0x29; the last is 2130969246 = 0x29e.
            attrs_7f040029_8 = new int[]{2130968617, 2130968618, 2130968641, 2130968732, 2130968782, 2130968865,
                    2130969164, 2130969246};
            // 33 ids starting at 2130968639 = 0x3f. Indexes 6 to 25 run from 2130968812 to
            // 2130968831 (0xec to 0xff), and Attr declares no constants for those ids.
            attrs_7f04003f_33 = new int[]{2130968639, 2130968640, 2130968653, 2130968789, 2130968810, 2130968811,
                    2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819,
                    2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827,
                    2130968828, 2130968829, 2130968830, 2130968831, 2130968873, 2130968881, 2130969008, 2130969118,
                    2130969131, 2130969153, 2130969281};
            // One element, 2130968644 = attr_7f040044.
            attrs_7f040044_1 = new int[]{2130968644};
            // Two ids: 2130968910 = 0x14e and 2130968987 = 0x19b.
            attrs_7f04014e_2 = new int[]{2130968910, 2130968987};
            // Seven consecutive ids, 0x10f to 0x115. Attr declares the first six, but not the last
            // one, 2130968853.
            attrs_7f04010f_7 = new int[]{2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852,
                    2130968853};
            // Ten ids: 16844082 = 0x01010532 and four more from the 0x0101 range, then 0x10c,
            // 0x116 to 0x118 and 0x2bf.
            attrs_01010532_10 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968844, 2130968854,
                    2130968855, 2130968856, 2130969279};
            // Three ids: 16843017 = 0x01010109, 16843264, then 2130968864 = attr_7f040120.
            attrs_01010109_3 = new int[]{16843017, 16843264, 2130968864};
            // Nine ids: five from the 0x0101 range starting with 16842927 = 0x010100af, then 0xca,
            // 0xcc, 0x1cf and 0x240.
            attrs_010100af_9 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968778, 2130968780,
                    2130969039, 2130969152};
            // Four ids, all from the 0x0101 range, starting with 16842931, the same first id as
            // attrs_010100b3_1 and attrs_010100b3_7.
            attrs_010100b3_4 = new int[]{16842931, 16842996, 16842997, 16843137};
            // Two consecutive ids from the 0x0101 range: 16843436 = 0x010102ac and 16843437.
            attrs_010102ac_2 = new int[]{16843436, 16843437};
            // Sixteen ids: four from the 0x0101 range starting at 16843191 = 0x010101b7, then
            // twelve Attr ids. Indexes 14 and 15 are the same two ids that make up
            // attrs_7f04025b_2.
            attrs_010101b7_16 = new int[]{16843191, 16843192, 16843193, 16843194, 2130968639, 2130968640, 2130968764,
                    2130968882, 2130968884, 2130968885, 2130968886, 2130968888, 2130968889, 2130969131, 2130969179,
                    2130969180};
            // Two ids, 0x25b = 2130969179 and 0x25c = 2130969180.
            attrs_7f04025b_2 = new int[]{2130969179, 2130969180};
            // 32 ids starting at 2130968657 = 0x51. Several of them, such as 0x7b at index 2 and
            // 0x27e at index 17, belong to Attr fields that get their values in Attr's static
            // block.
            attrs_7f040051_32 = new int[]{2130968657, 2130968658, 2130968699, 2130968709, 2130968713, 2130968733,
                    2130968734, 2130968740, 2130968741, 2130968743, 2130968788, 2130968843, 2130969003, 2130969004,
                    2130969092, 2130969137, 2130969160, 2130969214, 2130969219, 2130969220, 2130969221, 2130969222,
                    2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969233, 2130969238,
                    2130969239, 2130969243};
            // Six ids, all from the 0x0101 range, starting with 16842766 = 0x0101000e.
            attrs_0101000e_6 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            // 23 ids: thirteen from the 0x0101 range starting with 16842754 = 0x01010002, then ten
            // Attr ids, with 2130968589 = attr_7f04000d at index 13.
            attrs_01010002_23 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
                    16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608,
                    2130968616, 2130968749, 2130968888, 2130968889, 2130969094, 2130969151, 2130969274};
            // Nine ids: seven from the 0x0101 range starting at 16842926 = 0x010100ae, then 0x21d
            // and 0x25d.
            attrs_010100ae_9 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
                    2130969117, 2130969181};
            // Twelve ids: three from the 0x0101 range starting with 16842964, then nine Attr ids
            // from 0xd5 to 0x1d0.
            attrs_010100d4_12 = new int[]{16842964, 16842973, 16843039, 2130968789, 2130968868, 2130968900,
                    2130968903, 2130968905, 2130968907, 2130968911, 2130968914, 2130969040};
            // Three ids: 16843126 = 0x01010176, 16843465, and 2130969096 = attr_7f040208.
            attrs_01010176_3 = new int[]{16843126, 16843465, 2130969096};
            // One element, 2130969172 = attr_7f040254.
            attrs_7f040254_1 = new int[]{2130969172};
            // Two ids: 2130969097 = 0x209 and 2130969100 = 0x20c.
            attrs_7f040209_2 = new int[]{2130969097, 2130969100};
            // Eleven ids: 16842948 = 0x010100c4 and 16842993, then nine Attr ids including 0x103
            // to 0x107.
            attrs_010100c4_11 = new int[]{16842948, 16842993, 2130968835, 2130968836, 2130968837, 2130968838,
                    2130968839, 2130968922, 2130969130, 2130969163, 2130969171};
            // One element, 2130968898 = attr_7f040142.
            attrs_7f040142_1 = new int[]{2130968898};
            // One element, 2130968647 = attr_7f040047.
            attrs_7f040047_1 = new int[]{2130968647};
            // Seventeen ids: four from the 0x0101 range starting at 16842970 = 0x010100da, then
            // thirteen Attr ids. Index 13 is 2130969140 = attr_7f040234.
            attrs_010100da_17 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968720, 2130968745, 2130968773,
                    2130968867, 2130968890, 2130968921, 2130969121, 2130969122, 2130969139, 2130969140, 2130969182,
                    2130969187, 2130969284};
            // Two consecutive ids, 0x248 and 0x249. Both are Attr fields that get their values in
            // Attr's static block.
            attrs_7f040248_2 = new int[]{2130969160, 2130969161};
            // Three ids: 16843039 = 0x0101011f, then 0xd5 and 0x1ad from Attr.
            attrs_0101011f_3 = new int[]{16843039, 2130968789, 2130969005};
            // Five ids: four from the 0x0101 range starting at 16842930 = 0x010100b2, then
            // 2130969114 = attr_7f04021a.
            attrs_010100b2_5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969114};
            // Fourteen ids: three from the 0x0101 range starting with 16843044 = 0x01010124, then
            // eleven Attr ids. The third, 16843074, is also the first element of attrs_01010142_4.
            attrs_01010124_14 = new int[]{16843044, 16843045, 16843074, 2130969154, 2130969167, 2130969188,
                    2130969189, 2130969191, 2130969247, 2130969248, 2130969249, 2130969276, 2130969277, 2130969278};
            // Three ids, all from the 0x0101 range: 16842754 = 0x01010002, 16842994 and 16843087.
            attrs_01010002_3 = new int[]{16842754, 16842994, 16843087};
            // 25 ids from 0x268 to 0x27f without 0x27e = 2130969214, so from index 22 on each
            // element is one entry further past the base than its index: index 22 holds 0x27f =
            // 2130969215.
            attrs_7f040268_25 = new int[]{2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
                    2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
                    2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
                    2130969215, 2130969216, 2130969217};
            // Thirteen ids: eleven from the 0x0101 range starting at 16842901 = 0x01010095, then
            // attr_7f04010d and attr_7f04028a.
            attrs_01010095_13 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
                    16843106, 16843107, 16843108, 16843692, 2130968845, 2130969218};
            // 28 ids: 16842906 = 0x0101009a and 16843088 from the 0x0101 range, then 26 Attr ids;
            // index 10 is 2130968667 = attr_7f04005b.
            attrs_0101009a_28 = new int[]{16842906, 16843088, 2130968659, 2130968660, 2130968661, 2130968662,
                    2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968765, 2130968766, 2130968767,
                    2130968768, 2130968793, 2130968794, 2130968870, 2130968871, 2130968872, 2130968876, 2130968877,
                    2130968878, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110};
            // Three ids: 16842804 = 0x01010034, then 0xd7 and 0xd8 from Attr.
            attrs_01010034_3 = new int[]{16842804, 2130968791, 2130968792};
            // 29 ids: 16842927 and 16843072 from the 0x0101 range, then 27 Attr ids ending with
            // 2130969266 = 0x2b2.
            attrs_010100af_29 = new int[]{16842927, 16843072, 2130968673, 2130968728, 2130968729, 2130968750,
                    2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130969000, 2130969001, 2130969006,
                    2130969089, 2130969090, 2130969114, 2130969183, 2130969184, 2130969185, 2130969256, 2130969258,
                    2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969265, 2130969266};
            // Five ids: 16842752 = 0x01010000 and 16842970 from the 0x0101 range, then 0x20a,
            // 0x20b and 0x29d.
            attrs_01010000_5 = new int[]{16842752, 16842970, 2130969098, 2130969099, 2130969245};
            // Three ids: 16842964 = 0x010100d4, then 0x3f and 0x40 from Attr.
            attrs_010100d4_3 = new int[]{16842964, 2130968639, 2130968640};
            // Three ids, all from the 0x0101 range, starting at 16842960 = 0x010100d0. This is the
            // last array the static block creates.
            attrs_010100d0_3 = new int[]{16842960, 16842994, 16842995};
        }
    }
}
