/*
 * Holds resource id constants in one nested holder class per resource type, plus attribute-id
 * arrays with index constants into them. Each id follows Android's packed layout: top byte 0x7f
 * for the app package (0x01 for the framework ids inside the arrays), next byte the resource type,
 * and the low 16 bits the entry. Each nested class, like R2 itself, has only a private
 * constructor, so only static members are used. The Styleable arrays repeat attribute ids as
 * literal numbers, and each index constant is the position of one id in its array, so arrays and
 * indexes must change together.
 */
package app.resources2;

/**
 * Resource ids. Each constant is named after its resource type and its hexadecimal id.
 */
public final class R2 {
    /**
     * R2 itself is never instantiated; only its nested holders and their static members are
     * reachable.
     */
    private R2() {
    }

    /**
     * Animation ids carry type byte 0x01. These static final int fields have constant
     * initializers, so Java inlines their values into any class that reads them at compile time; a
     * changed value reaches callers only after they are recompiled.
     */
    public static final class Animation2 {
        /**
         * Worked check of the naming rule: 0x7f010019 is 0x7f000000 (2130706432) plus 0x010019
         * (65561), which gives the 2130771993 stored here.
         */
        public static final int anim_7f010019 = 2130771993;
        /**
         * Same type byte; entry 0x1f is 31 against 0x19 (25) above, so the value is six higher at
         * 2130771999.
         */
        public static final int anim_7f01001f = 2130771999;

        /**
         * Not meant to be instantiated; the ids are static.
         */
        private Animation2() {
        }
    }

    /**
     * Attribute ids use type byte 0x04, so every value here lies at or above 0x7f040000
     * (2130968576). Several of them reappear as literal numbers inside the Styleable arrays; those
     * copies are not tied to these fields, so a changed id has to be edited in both places.
     */
    public static final class Attr {
        /**
         * 0x27 is 39, and 2130968576 plus 39 gives 2130968615; the same number is the last element
         * of styleable_7f040027.
         */
        public static final int attr_7f040027 = 2130968615;
        public static final int attr_7f0400bb = 2130968763;
        public static final int attr_7f0400db = 2130968795;
        public static final int attr_7f0400e5 = 2130968805;
        /**
         * 2130968844 is also element 5 of styleable_7f04010c and, as the first app attribute in
         * that array, gives it its name.
         */
        public static final int attr_7f04010c = 2130968844;
        public static final int attr_7f04010e = 2130968846;
        public static final int attr_7f04010f = 2130968847;
        public static final int attr_7f040110 = 2130968848;
        public static final int attr_7f040111 = 2130968849;
        public static final int attr_7f040112 = 2130968850;
        public static final int attr_7f040113 = 2130968851;
        public static final int attr_7f040114 = 2130968852;
        public static final int attr_7f040116 = 2130968854;
        public static final int attr_7f040117 = 2130968855;
        public static final int attr_7f040118 = 2130968856;
        public static final int attr_7f040119 = 2130968857;
        public static final int attr_7f040154 = 2130968916;
        public static final int attr_7f04015b = 2130968923;
        public static final int attr_7f04015c = 2130968924;
        public static final int attr_7f04015d = 2130968925;
        public static final int attr_7f040189 = 2130968969;
        public static final int attr_7f040192 = 2130968978;
        public static final int attr_7f040193 = 2130968979;
        public static final int attr_7f040207 = 2130969095;
        public static final int attr_7f04022c = 2130969132;
        public static final int attr_7f04023b = 2130969147;
        public static final int attr_7f04023c = 2130969148;
        public static final int attr_7f040259 = 2130969177;
        public static final int attr_7f0402b4 = 2130969268;
        /**
         * Highest attribute entry here, 0x2bf (703): 2130968576 + 703 = 2130969279, the last
         * element of styleable_7f04010c.
         */
        public static final int attr_7f0402bf = 2130969279;

        /**
         * No instances; callers read the static ids directly.
         */
        private Attr() {
        }
    }

    /**
     * String ids use type byte 0x06. Inside R2 the simple names String and Integer resolve to
     * these nested classes rather than to java.lang, so any code added within R2 has to write
     * java.lang.String or java.lang.Integer to reach the standard types.
     */
    public static final class String {
        /**
         * String ids start at 0x7f060000 (2131099648); entry 0x22 (34) gives 2131099682.
         */
        public static final int string_7f060022 = 2131099682;
        public static final int string_7f060023 = 2131099683;
        public static final int string_7f060028 = 2131099688;
        public static final int string_7f060029 = 2131099689;
        public static final int string_7f06002f = 2131099695;
        public static final int string_7f060034 = 2131099700;
        public static final int string_7f060036 = 2131099702;
        public static final int string_7f060039 = 2131099705;
        public static final int string_7f06003a = 2131099706;
        public static final int string_7f060041 = 2131099713;
        public static final int string_7f060049 = 2131099721;
        public static final int string_7f06004a = 2131099722;
        public static final int string_7f06004c = 2131099724;
        public static final int string_7f06004d = 2131099725;
        public static final int string_7f06004e = 2131099726;
        public static final int string_7f06004f = 2131099727;
        public static final int string_7f060050 = 2131099728;
        public static final int string_7f060051 = 2131099729;
        public static final int string_7f060052 = 2131099730;
        public static final int string_7f060053 = 2131099731;
        public static final int string_7f060054 = 2131099732;
        public static final int string_7f060055 = 2131099733;
        public static final int string_7f060056 = 2131099734;
        public static final int string_7f060057 = 2131099735;
        public static final int string_7f060058 = 2131099736;
        public static final int string_7f060059 = 2131099737;
        public static final int string_7f06005a = 2131099738;
        public static final int string_7f06005b = 2131099739;
        public static final int string_7f06005c = 2131099740;
        public static final int string_7f06005d = 2131099741;
        public static final int string_7f06005e = 2131099742;
        public static final int string_7f06005f = 2131099743;
        public static final int string_7f060060 = 2131099744;
        public static final int string_7f060061 = 2131099745;
        public static final int string_7f060062 = 2131099746;
        public static final int string_7f060063 = 2131099747;
        public static final int string_7f060064 = 2131099748;
        public static final int string_7f060065 = 2131099749;
        public static final int string_7f060066 = 2131099750;
        public static final int string_7f060067 = 2131099751;
        public static final int string_7f060068 = 2131099752;
        public static final int string_7f060069 = 2131099753;
        public static final int string_7f06006a = 2131099754;
        public static final int string_7f06006b = 2131099755;
        public static final int string_7f06006c = 2131099756;
        public static final int string_7f06006d = 2131099757;
        public static final int string_7f06006e = 2131099758;
        public static final int string_7f06006f = 2131099759;
        public static final int string_7f060070 = 2131099760;
        public static final int string_7f060071 = 2131099761;
        public static final int string_7f060072 = 2131099762;
        public static final int string_7f060073 = 2131099763;
        public static final int string_7f060074 = 2131099764;
        public static final int string_7f060075 = 2131099765;
        /**
         * Entries jump from 0x75 to 0x7a here, so the value jumps by five (2131099765 to
         * 2131099770); a constant's value follows from its name, not from its place in the list.
         */
        public static final int string_7f06007a = 2131099770;
        public static final int string_7f06007b = 2131099771;
        public static final int string_7f06007c = 2131099772;
        public static final int string_7f06007d = 2131099773;
        public static final int string_7f06007e = 2131099774;
        public static final int string_7f06007f = 2131099775;
        public static final int string_7f060080 = 2131099776;
        public static final int string_7f060081 = 2131099777;
        public static final int string_7f060082 = 2131099778;
        public static final int string_7f060084 = 2131099780;
        public static final int string_7f060085 = 2131099781;
        public static final int string_7f060086 = 2131099782;
        public static final int string_7f060087 = 2131099783;
        public static final int string_7f060088 = 2131099784;
        public static final int string_7f060089 = 2131099785;
        public static final int string_7f06008a = 2131099786;
        public static final int string_7f060096 = 2131099798;
        public static final int string_7f060097 = 2131099799;
        public static final int string_7f06009b = 2131099803;
        public static final int string_7f0600b9 = 2131099833;
        public static final int string_7f0600ba = 2131099834;
        public static final int string_7f0600bb = 2131099835;
        public static final int string_7f0600bc = 2131099836;
        public static final int string_7f0600bd = 2131099837;
        public static final int string_7f0600be = 2131099838;
        public static final int string_7f0600bf = 2131099839;
        public static final int string_7f0600c5 = 2131099845;
        public static final int string_7f0600c7 = 2131099847;
        public static final int string_7f0600c8 = 2131099848;
        public static final int string_7f0600dd = 2131099869;
        public static final int string_7f0600fa = 2131099898;
        public static final int string_7f0600fb = 2131099899;
        public static final int string_7f0600fc = 2131099900;
        public static final int string_7f0600fd = 2131099901;
        public static final int string_7f0600ff = 2131099903;
        public static final int string_7f06010b = 2131099915;
        public static final int string_7f06010f = 2131099919;
        public static final int string_7f060110 = 2131099920;
        public static final int string_7f060112 = 2131099922;
        public static final int string_7f060113 = 2131099923;
        public static final int string_7f060114 = 2131099924;
        public static final int string_7f060117 = 2131099927;
        public static final int string_7f060118 = 2131099928;
        public static final int string_7f060119 = 2131099929;
        public static final int string_7f06011a = 2131099930;
        public static final int string_7f06011d = 2131099933;
        public static final int string_7f060124 = 2131099940;
        public static final int string_7f060125 = 2131099941;
        public static final int string_7f060126 = 2131099942;
        public static final int string_7f06012b = 2131099947;
        public static final int string_7f06013c = 2131099964;
        public static final int string_7f06013d = 2131099965;
        public static final int string_7f06013e = 2131099966;
        /**
         * Last string id: entry 0x140 is 320, and 2131099648 + 320 = 2131099968.
         */
        public static final int string_7f060140 = 2131099968;

        /**
         * Private, so this nested String holds only static int ids and never has instances.
         */
        private String() {
        }
    }

    /**
     * Dimension ids use type byte 0x07, base 0x7f070000 = 2131165184.
     */
    public static final class Dimen {
        /**
         * 0x2e3 is 739, so 2131165184 + 739 = 2131165923.
         */
        public static final int dimen_7f0702e3 = 2131165923;
        public static final int dimen_7f0702e9 = 2131165929;
        public static final int dimen_7f0702ea = 2131165930;
        public static final int dimen_7f0702ec = 2131165932;
        public static final int dimen_7f0702ed = 2131165933;
        public static final int dimen_7f0702ee = 2131165934;
        public static final int dimen_7f0702ef = 2131165935;
        public static final int dimen_7f0702f0 = 2131165936;
        public static final int dimen_7f0702f1 = 2131165937;
        public static final int dimen_7f0702f2 = 2131165938;
        /**
         * Entries jump from 0x2f2 (754) to 0x392 (914), so values step from 2131165938 to
         * 2131166098, a difference of 160.
         */
        public static final int dimen_7f070392 = 2131166098;
        public static final int dimen_7f070393 = 2131166099;
        public static final int dimen_7f070394 = 2131166100;
        public static final int dimen_7f070395 = 2131166101;
        public static final int dimen_7f070396 = 2131166102;
        public static final int dimen_7f070397 = 2131166103;
        public static final int dimen_7f070398 = 2131166104;
        public static final int dimen_7f070399 = 2131166105;
        public static final int dimen_7f07039a = 2131166106;
        public static final int dimen_7f07039b = 2131166107;
        public static final int dimen_7f07039c = 2131166108;
        public static final int dimen_7f07039d = 2131166109;
        public static final int dimen_7f07039e = 2131166110;
        public static final int dimen_7f07039f = 2131166111;
        public static final int dimen_7f0703a0 = 2131166112;
        public static final int dimen_7f0703aa = 2131166122;
        public static final int dimen_7f0703ab = 2131166123;
        public static final int dimen_7f0703ac = 2131166124;
        public static final int dimen_7f0703ad = 2131166125;
        public static final int dimen_7f0703ae = 2131166126;

        /**
         * Holder only; no instances are created.
         */
        private Dimen() {
        }
    }

    /**
     * Drawable ids use type byte 0x08, base 0x7f080000 = 2131230720; the first entry 0x97 (151)
     * yields 2131230871.
     */
    public static final class Drawable2 {
        public static final int drawable_7f080097 = 2131230871;
        public static final int drawable_7f0800a0 = 2131230880;
        public static final int drawable_7f0800ab = 2131230891;
        public static final int drawable_7f0800e7 = 2131230951;
        public static final int drawable_7f080100 = 2131230976;
        public static final int drawable_7f080122 = 2131231010;
        public static final int drawable_7f08012a = 2131231018;
        public static final int drawable_7f080151 = 2131231057;
        public static final int drawable_7f0801a2 = 2131231138;
        public static final int drawable_7f0801a4 = 2131231140;
        public static final int drawable_7f0801a5 = 2131231141;
        public static final int drawable_7f0801a6 = 2131231142;
        public static final int drawable_7f0801a7 = 2131231143;
        public static final int drawable_7f0801a8 = 2131231144;
        public static final int drawable_7f0801a9 = 2131231145;
        public static final int drawable_7f0801ab = 2131231147;
        public static final int drawable_7f0801ac = 2131231148;
        public static final int drawable_7f0801ad = 2131231149;
        public static final int drawable_7f0801ae = 2131231150;
        public static final int drawable_7f0801af = 2131231151;
        public static final int drawable_7f0801b6 = 2131231158;
        public static final int drawable_7f0801be = 2131231166;
        public static final int drawable_7f080208 = 2131231240;
        /**
         * Entry 0x209 is 521, so this id is 2131230720 + 521 = 2131231241, one above
         * drawable_7f080208.
         */
        public static final int drawable_7f080209 = 2131231241;

        /**
         * Blocks instantiation; members are all static.
         */
        private Drawable2() {
        }
    }

    /**
     * Resources of type id use type byte 0x09, base 0x7f090000 = 2131296256; id_7f090001 is that
     * base plus one, 2131296257.
     */
    public static final class Id {
        public static final int id_7f090001 = 2131296257;
        public static final int id_7f090006 = 2131296262;
        public static final int id_7f090007 = 2131296263;
        public static final int id_7f090008 = 2131296264;
        public static final int id_7f090009 = 2131296265;
        public static final int id_7f09000a = 2131296266;
        public static final int id_7f09000b = 2131296267;
        public static final int id_7f09000c = 2131296268;
        public static final int id_7f09000d = 2131296269;
        public static final int id_7f09000e = 2131296270;
        public static final int id_7f09000f = 2131296271;
        public static final int id_7f090034 = 2131296308;
        public static final int id_7f09003e = 2131296318;
        public static final int id_7f090040 = 2131296320;
        public static final int id_7f090042 = 2131296322;
        public static final int id_7f09004a = 2131296330;
        public static final int id_7f09004b = 2131296331;
        public static final int id_7f090081 = 2131296385;
        public static final int id_7f090096 = 2131296406;
        public static final int id_7f090097 = 2131296407;
        public static final int id_7f0900fe = 2131296510;
        public static final int id_7f0900ff = 2131296511;
        public static final int id_7f09012e = 2131296558;
        public static final int id_7f09016f = 2131296623;
        public static final int id_7f090170 = 2131296624;
        public static final int id_7f090179 = 2131296633;
        public static final int id_7f090191 = 2131296657;
        public static final int id_7f090192 = 2131296658;
        public static final int id_7f0901c6 = 2131296710;
        public static final int id_7f0901c7 = 2131296711;
        public static final int id_7f0901c9 = 2131296713;
        public static final int id_7f0901cb = 2131296715;
        public static final int id_7f0901d3 = 2131296723;
        public static final int id_7f0901d8 = 2131296728;
        public static final int id_7f0901d9 = 2131296729;
        public static final int id_7f0901db = 2131296731;
        public static final int id_7f0901f0 = 2131296752;
        public static final int id_7f090212 = 2131296786;
        public static final int id_7f090213 = 2131296787;
        public static final int id_7f090219 = 2131296793;
        public static final int id_7f090221 = 2131296801;
        public static final int id_7f090236 = 2131296822;
        public static final int id_7f090240 = 2131296832;
        public static final int id_7f090319 = 2131297049;
        public static final int id_7f090320 = 2131297056;
        public static final int id_7f090321 = 2131297057;
        public static final int id_7f090322 = 2131297058;
        public static final int id_7f09034b = 2131297099;
        public static final int id_7f09035f = 2131297119;
        public static final int id_7f090374 = 2131297140;
        public static final int id_7f090375 = 2131297141;
        public static final int id_7f090378 = 2131297144;
        public static final int id_7f090379 = 2131297145;
        public static final int id_7f09037a = 2131297146;
        public static final int id_7f0903e4 = 2131297252;
        public static final int id_7f0903e5 = 2131297253;
        public static final int id_7f0903e6 = 2131297254;
        public static final int id_7f090405 = 2131297285;
        public static final int id_7f090414 = 2131297300;
        public static final int id_7f09042a = 2131297322;
        public static final int id_7f09042c = 2131297324;
        public static final int id_7f090442 = 2131297346;
        public static final int id_7f090443 = 2131297347;
        public static final int id_7f090444 = 2131297348;
        public static final int id_7f09044c = 2131297356;
        public static final int id_7f09044e = 2131297358;
        public static final int id_7f090459 = 2131297369;
        public static final int id_7f09045c = 2131297372;
        public static final int id_7f09047d = 2131297405;
        /**
         * Largest id here: entry 0x517 is 1303, giving 2131296256 + 1303 = 2131297559.
         */
        public static final int id_7f090517 = 2131297559;

        /**
         * Holder only; never instantiated.
         */
        private Id() {
        }
    }

    /**
     * Integer ids use type byte 0x0a, base 0x7f0a0000 = 2131361792; entry 0x14 is 20, giving
     * 2131361812. Like String, this nested name hides java.lang.Integer everywhere inside R2.
     */
    public static final class Integer {
        public static final int integer_7f0a0004 = 2131361796;
        public static final int integer_7f0a0014 = 2131361812;

        /**
         * Private so this nested Integer is never instantiated.
         */
        private Integer() {
        }
    }

    /**
     * Layout ids use type byte 0x0c, base 0x7f0c0000 = 2131492864; 0x6c (108) gives the first
     * value 2131492972.
     */
    public static final class Layout {
        public static final int layout_7f0c006c = 2131492972;
        public static final int layout_7f0c006d = 2131492973;
        public static final int layout_7f0c006e = 2131492974;
        public static final int layout_7f0c006f = 2131492975;
        public static final int layout_7f0c0070 = 2131492976;
        /**
         * Entries resume at 0xc8 (200) after 0x70 (112), so values step from 2131492976 to
         * 2131493064, a difference of 88.
         */
        public static final int layout_7f0c00c8 = 2131493064;
        public static final int layout_7f0c00c9 = 2131493065;
        public static final int layout_7f0c00ca = 2131493066;
        public static final int layout_7f0c00cb = 2131493067;
        public static final int layout_7f0c00cc = 2131493068;
        public static final int layout_7f0c00cd = 2131493069;
        public static final int layout_7f0c00ce = 2131493070;
        public static final int layout_7f0c00cf = 2131493071;
        public static final int layout_7f0c00d0 = 2131493072;
        public static final int layout_7f0c00d1 = 2131493073;
        public static final int layout_7f0c00d2 = 2131493074;
        public static final int layout_7f0c00d3 = 2131493075;
        public static final int layout_7f0c00d4 = 2131493076;
        public static final int layout_7f0c00d5 = 2131493077;
        public static final int layout_7f0c00d6 = 2131493078;

        /**
         * Static ids only; no instances.
         */
        private Layout() {
        }
    }

    /**
     * Colour ids use type byte 0x0e; base 0x7f0e0000 = 2131623936, so entry 2 is 2131623938.
     */
    public static final class Color2 {
        public static final int color_7f0e0002 = 2131623938;
        public static final int color_7f0e0007 = 2131623943;
        public static final int color_7f0e0008 = 2131623944;

        /**
         * Not instantiated; read the ids statically.
         */
        private Color2() {
        }
    }

    /**
     * Style ids use type byte 0x10, base 0x7f100000 = 2131755008; entry 0x40 (64) gives
     * 2131755072.
     */
    public static final class Style {
        public static final int style_7f100040 = 2131755072;
        public static final int style_7f100045 = 2131755077;
        public static final int style_7f10005d = 2131755101;
        public static final int style_7f100063 = 2131755107;
        public static final int style_7f100073 = 2131755123;
        public static final int style_7f100074 = 2131755124;
        public static final int style_7f100075 = 2131755125;
        public static final int style_7f100097 = 2131755159;

        /**
         * Holder only; no instances.
         */
        private Style() {
        }
    }

    /**
     * Menu ids use type byte 0x11, base 0x7f110000 = 2131820544; entry 0x134 (308) gives
     * 2131820852.
     */
    public static final class Menu2 {
        public static final int menu_7f110134 = 2131820852;
        public static final int menu_7f110135 = 2131820853;
        public static final int menu_7f110136 = 2131820854;
        public static final int menu_7f110137 = 2131820855;
        public static final int menu_7f110138 = 2131820856;
        public static final int menu_7f110139 = 2131820857;
        public static final int menu_7f11013a = 2131820858;
        public static final int menu_7f11013b = 2131820859;
        public static final int menu_7f11013c = 2131820860;
        public static final int menu_7f11013d = 2131820861;
        public static final int menu_7f1101e8 = 2131821032;
        public static final int menu_7f1101e9 = 2131821033;
        /**
         * Entry 0x221 is 545, so 2131820544 + 545 = 2131821089.
         */
        public static final int menu_7f110221 = 2131821089;

        /**
         * Private; the ids are read statically.
         */
        private Menu2() {
        }
    }

    /**
     * Attribute arrays are named after their first app attribute, or after their first attribute
     * if they hold none; each index constant is named after its array and the attribute it points at.
     */
    public static final class Styleable {
        /**
         * Framework attribute ids have top byte 0x01: 16843173 is 0x010101a5 and 16843551 is
         * 0x0101031f, and the index constants name them in that hex form. The app attribute
         * 2130968615 (attr_7f040027) comes last, at index 2; every array in this class lists its
         * ids in ascending order, which puts framework ids first.
         */
        public static final int[] styleable_7f040027 = {16843173, 16843551, 2130968615};
        /**
         * An index constant equals its element's position in the array; inserting or removing an
         * id shifts every later position, so every index constant after it must be renumbered
         * along with the array.
         */
        public static final int styleable_7f040027_010101a5 = 0;
        public static final int styleable_7f040027_0101031f = 1;
        public static final int styleable_7f040027_7f040027 = 2;
        /**
         * Both ids are app attributes, attr_7f040154 and attr_7f040259, so the array is named
         * after the first and the indexes run 0 and 1.
         */
        public static final int[] styleable_7f040154 = {2130968916, 2130969177};
        public static final int styleable_7f040154_7f040154 = 0;
        public static final int styleable_7f040154_7f040259 = 1;
        /**
         * One framework id (0x010100b3 = 16842931) precedes six app attributes, so the first app
         * attribute sits at index 1 and gives the array its name.
         */
        public static final int[] styleable_7f04015b = {16842931, 2130968923, 2130968924, 2130968925, 2130968969, 2130968978, 2130968979};
        public static final int styleable_7f04015b_010100b3 = 0;
        public static final int styleable_7f04015b_7f04015b = 1;
        public static final int styleable_7f04015b_7f04015c = 2;
        public static final int styleable_7f04015b_7f04015d = 3;
        public static final int styleable_7f04015b_7f040189 = 4;
        public static final int styleable_7f04015b_7f040192 = 5;
        public static final int styleable_7f04015b_7f040193 = 6;
        /**
         * A one-element array: its single index is 0, and the element equals attr_7f04010e.
         */
        public static final int[] styleable_7f04010e = {2130968846};
        public static final int styleable_7f04010e_7f04010e = 0;
        /**
         * All seven ids are app attributes; 2130968795 is 0x7f0400db, the first of them, hence the
         * name. The last index, 6, is the array length minus one.
         */
        public static final int[] styleable_7f0400db = {2130968795, 2130968805, 2130969095, 2130969132, 2130969147, 2130969148, 2130969268};
        public static final int styleable_7f0400db_7f0400db = 0;
        public static final int styleable_7f0400db_7f0400e5 = 1;
        public static final int styleable_7f0400db_7f040207 = 2;
        public static final int styleable_7f0400db_7f04022c = 3;
        public static final int styleable_7f0400db_7f04023b = 4;
        public static final int styleable_7f0400db_7f04023c = 5;
        public static final int styleable_7f0400db_7f0402b4 = 6;
        /**
         * Seven consecutive app ids, 0x7f04010f through 0x7f040115, so each index is the entry
         * minus 0x10f; for example 0x113 - 0x10f = 4, matching styleable_7f04010f_7f040113.
         */
        public static final int[] styleable_7f04010f = {2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853};
        public static final int styleable_7f04010f_7f04010f = 0;
        public static final int styleable_7f04010f_7f040110 = 1;
        public static final int styleable_7f04010f_7f040111 = 2;
        public static final int styleable_7f04010f_7f040112 = 3;
        public static final int styleable_7f04010f_7f040113 = 4;
        public static final int styleable_7f04010f_7f040114 = 5;
        public static final int styleable_7f04010f_7f040115 = 6;
        /**
         * Five framework ids (0x01010532 to 0x01010570) fill indexes 0 to 4, then five app ids
         * fill 5 to 9; index 5 holds 2130968844 = 0x7f04010c, the first app id, which names the
         * array.
         */
        public static final int[] styleable_7f04010c = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968844, 2130968854, 2130968855, 2130968856, 2130969279};
        public static final int styleable_7f04010c_01010532 = 0;
        public static final int styleable_7f04010c_01010533 = 1;
        public static final int styleable_7f04010c_0101053f = 2;
        public static final int styleable_7f04010c_0101056f = 3;
        public static final int styleable_7f04010c_01010570 = 4;
        public static final int styleable_7f04010c_7f04010c = 5;
        public static final int styleable_7f04010c_7f040116 = 6;
        public static final int styleable_7f04010c_7f040117 = 7;
        public static final int styleable_7f04010c_7f040118 = 8;
        public static final int styleable_7f04010c_7f0402bf = 9;
        /**
         * Single app attribute 0x7f040119 (2130968857) at index 0.
         */
        public static final int[] styleable_7f040119 = {2130968857};
        public static final int styleable_7f040119_7f040119 = 0;
        /**
         * No app attribute appears here, so the array takes the name of its first element,
         * 16843165 = 0x0101019d; its twelve framework ids give indexes 0 to 11.
         */
        public static final int[] styleable_0101019d = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int styleable_0101019d_0101019d = 0;
        public static final int styleable_0101019d_0101019e = 1;
        public static final int styleable_0101019d_010101a1 = 2;
        public static final int styleable_0101019d_010101a2 = 3;
        public static final int styleable_0101019d_010101a3 = 4;
        public static final int styleable_0101019d_010101a4 = 5;
        public static final int styleable_0101019d_01010201 = 6;
        public static final int styleable_0101019d_0101020b = 7;
        public static final int styleable_0101019d_01010510 = 8;
        public static final int styleable_0101019d_01010511 = 9;
        public static final int styleable_0101019d_01010512 = 10;
        public static final int styleable_0101019d_01010513 = 11;
        /**
         * Framework-only: 0x010101a5 (16843173) at index 0 and 0x01010514 (16844052) at index 1.
         * 16843173 also appears in styleable_7f040027; each array has its own index constants, so
         * an index is only meaningful with the array it is named after.
         */
        public static final int[] styleable_010101a5 = {16843173, 16844052};
        public static final int styleable_010101a5_010101a5 = 0;
        public static final int styleable_010101a5_01010514 = 1;

        /**
         * Holds arrays and indexes only; not instantiated.
         */
        private Styleable() {
        }
    }
}
