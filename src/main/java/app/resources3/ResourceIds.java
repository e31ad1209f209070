/*
 * Holds fixed integer identifiers in three nested constant holders that carry no state and no
 * methods, and that other classes cannot create. The first holder lists 660 letter-named ids that
 * fill one unbroken run of values. The second lists four color-named ids in a short run of their
 * own, and the third lists two size-named ids that sit apart from each other. Every field is a
 * static final int set from a literal, so each is a compile-time constant. The Java compiler
 * copies that constant into any class that reads it, instead of looking the value up when that
 * class runs.
 */
package app.resources3;

/**
 * Final, with only a private constructor and static nested classes, so it serves purely as a
 * namespace. Callers reach a constant through both class names, as in
 * ResourceIds.IdGroupOne.upperA, and no class can extend or create this one.
 */
public final class ResourceIds {

    /**
     * Private, so no other class can make an instance; every member is static, so an instance
     * would hold nothing of its own.
     */
    private ResourceIds() {
    }

    /**
     * Its 660 constants run without gaps or repeats from 2131165184 to 2131165843, in blocks of 52
     * taken in suffix order: no suffix, then 0 through 9, then a, then a short last block for b.
     * Within a block the lowercase names take the first 26 values in alphabet order and the
     * uppercase names take the next 26, even though the uppercase lines are written first. The
     * value is therefore 2131165184 + 52 × block + 26 for uppercase + letter index, with block 0
     * for no suffix, 1 to 10 for digits 0 to 9, 11 for a and 12 for b.
     */
    public static final class IdGroupOne {

        /**
         * Uppercase names without a suffix take 2131165210 through 2131165235, right after lowerZ
         * at 2131165209. For example, upperM is 2131165184 + 26 + 12 = 2131165222. Because these
         * are constant expressions, they can also serve as case labels in a switch. Changing one
         * here takes effect in a reading class only after that class is recompiled, since it holds
         * its own copied number.
         */
        public static final int upperA = 2131165210;
        public static final int upperB = 2131165211;
        public static final int upperC = 2131165212;
        public static final int upperD = 2131165213;
        public static final int upperE = 2131165214;
        public static final int upperF = 2131165215;
        public static final int upperG = 2131165216;
        public static final int upperH = 2131165217;
        public static final int upperI = 2131165218;
        public static final int upperJ = 2131165219;
        public static final int upperK = 2131165220;
        public static final int upperL = 2131165221;
        public static final int upperM = 2131165222;
        public static final int upperN = 2131165223;
        public static final int upperO = 2131165224;
        public static final int upperP = 2131165225;
        public static final int upperQ = 2131165226;
        public static final int upperR = 2131165227;
        public static final int upperS = 2131165228;
        public static final int upperT = 2131165229;
        public static final int upperU = 2131165230;
        public static final int upperV = 2131165231;
        public static final int upperW = 2131165232;
        public static final int upperX = 2131165233;
        public static final int upperY = 2131165234;
        public static final int upperZ = 2131165235;

        /**
         * Lowercase names without a suffix open the whole run: lowerA is its smallest value,
         * 2131165184, and lowerZ is 25 higher at 2131165209, one below upperA. Subtracting lowerA
         * from any constant in this group gives an offset from 0 to 659.
         */
        public static final int lowerA = 2131165184;
        public static final int lowerB = 2131165185;
        public static final int lowerC = 2131165186;
        public static final int lowerD = 2131165187;
        public static final int lowerE = 2131165188;
        public static final int lowerF = 2131165189;
        public static final int lowerG = 2131165190;
        public static final int lowerH = 2131165191;
        public static final int lowerI = 2131165192;
        public static final int lowerJ = 2131165193;
        public static final int lowerK = 2131165194;
        public static final int lowerL = 2131165195;
        public static final int lowerM = 2131165196;
        public static final int lowerN = 2131165197;
        public static final int lowerO = 2131165198;
        public static final int lowerP = 2131165199;
        public static final int lowerQ = 2131165200;
        public static final int lowerR = 2131165201;
        public static final int lowerS = 2131165202;
        public static final int lowerT = 2131165203;
        public static final int lowerU = 2131165204;
        public static final int lowerV = 2131165205;
        public static final int lowerW = 2131165206;
        public static final int lowerX = 2131165207;
        public static final int lowerY = 2131165208;
        public static final int lowerZ = 2131165209;

        /**
         * Block 1 starts at 2131165236, so the uppercase 0-suffixed names take 2131165262 through
         * 2131165287. For example, upperK0 is 2131165236 + 26 + 10 = 2131165272, the value
         * declared for it.
         */
        public static final int upperA0 = 2131165262;
        public static final int upperB0 = 2131165263;
        public static final int upperC0 = 2131165264;
        public static final int upperD0 = 2131165265;
        public static final int upperE0 = 2131165266;
        public static final int upperF0 = 2131165267;
        public static final int upperG0 = 2131165268;
        public static final int upperH0 = 2131165269;
        public static final int upperI0 = 2131165270;
        public static final int upperJ0 = 2131165271;
        public static final int upperK0 = 2131165272;
        public static final int upperL0 = 2131165273;
        public static final int upperM0 = 2131165274;
        public static final int upperN0 = 2131165275;
        public static final int upperO0 = 2131165276;
        public static final int upperP0 = 2131165277;
        public static final int upperQ0 = 2131165278;
        public static final int upperR0 = 2131165279;
        public static final int upperS0 = 2131165280;
        public static final int upperT0 = 2131165281;
        public static final int upperU0 = 2131165282;
        public static final int upperV0 = 2131165283;
        public static final int upperW0 = 2131165284;
        public static final int upperX0 = 2131165285;
        public static final int upperY0 = 2131165286;
        public static final int upperZ0 = 2131165287;

        /**
         * The lowercase 0-suffixed names fill 2131165236 through 2131165261 and follow straight on
         * from upperZ at 2131165235. For example, lowerF0 is 2131165236 + 5 = 2131165241.
         */
        public static final int lowerA0 = 2131165236;
        public static final int lowerB0 = 2131165237;
        public static final int lowerC0 = 2131165238;
        public static final int lowerD0 = 2131165239;
        public static final int lowerE0 = 2131165240;
        public static final int lowerF0 = 2131165241;
        public static final int lowerG0 = 2131165242;
        public static final int lowerH0 = 2131165243;
        public static final int lowerI0 = 2131165244;
        public static final int lowerJ0 = 2131165245;
        public static final int lowerK0 = 2131165246;
        public static final int lowerL0 = 2131165247;
        public static final int lowerM0 = 2131165248;
        public static final int lowerN0 = 2131165249;
        public static final int lowerO0 = 2131165250;
        public static final int lowerP0 = 2131165251;
        public static final int lowerQ0 = 2131165252;
        public static final int lowerR0 = 2131165253;
        public static final int lowerS0 = 2131165254;
        public static final int lowerT0 = 2131165255;
        public static final int lowerU0 = 2131165256;
        public static final int lowerV0 = 2131165257;
        public static final int lowerW0 = 2131165258;
        public static final int lowerX0 = 2131165259;
        public static final int lowerY0 = 2131165260;
        public static final int lowerZ0 = 2131165261;

        /**
         * Block 2 starts at 2131165288, which puts the uppercase 1-suffixed names at 2131165314
         * through 2131165339. Tracing S, whose alphabet index is 18: 2131165288 + 26 + 18 =
         * 2131165332, which matches upperS1.
         */
        public static final int upperA1 = 2131165314;
        public static final int upperB1 = 2131165315;
        public static final int upperC1 = 2131165316;
        public static final int upperD1 = 2131165317;
        public static final int upperE1 = 2131165318;
        public static final int upperF1 = 2131165319;
        public static final int upperG1 = 2131165320;
        public static final int upperH1 = 2131165321;
        public static final int upperI1 = 2131165322;
        public static final int upperJ1 = 2131165323;
        public static final int upperK1 = 2131165324;
        public static final int upperL1 = 2131165325;
        public static final int upperM1 = 2131165326;
        public static final int upperN1 = 2131165327;
        public static final int upperO1 = 2131165328;
        public static final int upperP1 = 2131165329;
        public static final int upperQ1 = 2131165330;
        public static final int upperR1 = 2131165331;
        public static final int upperS1 = 2131165332;
        public static final int upperT1 = 2131165333;
        public static final int upperU1 = 2131165334;
        public static final int upperV1 = 2131165335;
        public static final int upperW1 = 2131165336;
        public static final int upperX1 = 2131165337;
        public static final int upperY1 = 2131165338;
        public static final int upperZ1 = 2131165339;

        /**
         * The lowercase 1-suffixed names take 2131165288 through 2131165313, one past upperZ0 at
         * 2131165287. The last one, lowerZ1, is 2131165288 + 25 = 2131165313, one below upperA1.
         */
        public static final int lowerA1 = 2131165288;
        public static final int lowerB1 = 2131165289;
        public static final int lowerC1 = 2131165290;
        public static final int lowerD1 = 2131165291;
        public static final int lowerE1 = 2131165292;
        public static final int lowerF1 = 2131165293;
        public static final int lowerG1 = 2131165294;
        public static final int lowerH1 = 2131165295;
        public static final int lowerI1 = 2131165296;
        public static final int lowerJ1 = 2131165297;
        public static final int lowerK1 = 2131165298;
        public static final int lowerL1 = 2131165299;
        public static final int lowerM1 = 2131165300;
        public static final int lowerN1 = 2131165301;
        public static final int lowerO1 = 2131165302;
        public static final int lowerP1 = 2131165303;
        public static final int lowerQ1 = 2131165304;
        public static final int lowerR1 = 2131165305;
        public static final int lowerS1 = 2131165306;
        public static final int lowerT1 = 2131165307;
        public static final int lowerU1 = 2131165308;
        public static final int lowerV1 = 2131165309;
        public static final int lowerW1 = 2131165310;
        public static final int lowerX1 = 2131165311;
        public static final int lowerY1 = 2131165312;
        public static final int lowerZ1 = 2131165313;

        /**
         * Block 3 starts at 2131165340, and its uppercase half runs from 2131165366 to 2131165391.
         * For example, upperD2 is 2131165340 + 26 + 3 = 2131165369.
         */
        public static final int upperA2 = 2131165366;
        public static final int upperB2 = 2131165367;
        public static final int upperC2 = 2131165368;
        public static final int upperD2 = 2131165369;
        public static final int upperE2 = 2131165370;
        public static final int upperF2 = 2131165371;
        public static final int upperG2 = 2131165372;
        public static final int upperH2 = 2131165373;
        public static final int upperI2 = 2131165374;
        public static final int upperJ2 = 2131165375;
        public static final int upperK2 = 2131165376;
        public static final int upperL2 = 2131165377;
        public static final int upperM2 = 2131165378;
        public static final int upperN2 = 2131165379;
        public static final int upperO2 = 2131165380;
        public static final int upperP2 = 2131165381;
        public static final int upperQ2 = 2131165382;
        public static final int upperR2 = 2131165383;
        public static final int upperS2 = 2131165384;
        public static final int upperT2 = 2131165385;
        public static final int upperU2 = 2131165386;
        public static final int upperV2 = 2131165387;
        public static final int upperW2 = 2131165388;
        public static final int upperX2 = 2131165389;
        public static final int upperY2 = 2131165390;
        public static final int upperZ2 = 2131165391;

        /**
         * The lowercase 2-suffixed names cover 2131165340 through 2131165365, directly after
         * upperZ1 at 2131165339. For example, lowerQ2, with index 16, is 2131165340 + 16 =
         * 2131165356.
         */
        public static final int lowerA2 = 2131165340;
        public static final int lowerB2 = 2131165341;
        public static final int lowerC2 = 2131165342;
        public static final int lowerD2 = 2131165343;
        public static final int lowerE2 = 2131165344;
        public static final int lowerF2 = 2131165345;
        public static final int lowerG2 = 2131165346;
        public static final int lowerH2 = 2131165347;
        public static final int lowerI2 = 2131165348;
        public static final int lowerJ2 = 2131165349;
        public static final int lowerK2 = 2131165350;
        public static final int lowerL2 = 2131165351;
        public static final int lowerM2 = 2131165352;
        public static final int lowerN2 = 2131165353;
        public static final int lowerO2 = 2131165354;
        public static final int lowerP2 = 2131165355;
        public static final int lowerQ2 = 2131165356;
        public static final int lowerR2 = 2131165357;
        public static final int lowerS2 = 2131165358;
        public static final int lowerT2 = 2131165359;
        public static final int lowerU2 = 2131165360;
        public static final int lowerV2 = 2131165361;
        public static final int lowerW2 = 2131165362;
        public static final int lowerX2 = 2131165363;
        public static final int lowerY2 = 2131165364;
        public static final int lowerZ2 = 2131165365;

        /**
         * Block 4 begins at 2131165392, so the uppercase 3-suffixed names occupy 2131165418
         * through 2131165443. For example, upperC3 is 2131165392 + 26 + 2 = 2131165420, and
         * upperZ3 at 2131165443 ends the block.
         */
        public static final int upperA3 = 2131165418;
        public static final int upperB3 = 2131165419;
        public static final int upperC3 = 2131165420;
        public static final int upperD3 = 2131165421;
        public static final int upperE3 = 2131165422;
        public static final int upperF3 = 2131165423;
        public static final int upperG3 = 2131165424;
        public static final int upperH3 = 2131165425;
        public static final int upperI3 = 2131165426;
        public static final int upperJ3 = 2131165427;
        public static final int upperK3 = 2131165428;
        public static final int upperL3 = 2131165429;
        public static final int upperM3 = 2131165430;
        public static final int upperN3 = 2131165431;
        public static final int upperO3 = 2131165432;
        public static final int upperP3 = 2131165433;
        public static final int upperQ3 = 2131165434;
        public static final int upperR3 = 2131165435;
        public static final int upperS3 = 2131165436;
        public static final int upperT3 = 2131165437;
        public static final int upperU3 = 2131165438;
        public static final int upperV3 = 2131165439;
        public static final int upperW3 = 2131165440;
        public static final int upperX3 = 2131165441;
        public static final int upperY3 = 2131165442;
        public static final int upperZ3 = 2131165443;

        /**
         * The lowercase 3-suffixed names hold 2131165392 through 2131165417, continuing from
         * upperZ2 at 2131165391. For example, lowerW3, with index 22, is 2131165392 + 22 =
         * 2131165414.
         */
        public static final int lowerA3 = 2131165392;
        public static final int lowerB3 = 2131165393;
        public static final int lowerC3 = 2131165394;
        public static final int lowerD3 = 2131165395;
        public static final int lowerE3 = 2131165396;
        public static final int lowerF3 = 2131165397;
        public static final int lowerG3 = 2131165398;
        public static final int lowerH3 = 2131165399;
        public static final int lowerI3 = 2131165400;
        public static final int lowerJ3 = 2131165401;
        public static final int lowerK3 = 2131165402;
        public static final int lowerL3 = 2131165403;
        public static final int lowerM3 = 2131165404;
        public static final int lowerN3 = 2131165405;
        public static final int lowerO3 = 2131165406;
        public static final int lowerP3 = 2131165407;
        public static final int lowerQ3 = 2131165408;
        public static final int lowerR3 = 2131165409;
        public static final int lowerS3 = 2131165410;
        public static final int lowerT3 = 2131165411;
        public static final int lowerU3 = 2131165412;
        public static final int lowerV3 = 2131165413;
        public static final int lowerW3 = 2131165414;
        public static final int lowerX3 = 2131165415;
        public static final int lowerY3 = 2131165416;
        public static final int lowerZ3 = 2131165417;

        /**
         * Block 5 starts at 2131165444, and its uppercase half takes 2131165470 through
         * 2131165495. For example, upperH4 is 2131165444 + 26 + 7 = 2131165477, which is also 52
         * above upperH3 at 2131165425, as the block size predicts.
         */
        public static final int upperA4 = 2131165470;
        public static final int upperB4 = 2131165471;
        public static final int upperC4 = 2131165472;
        public static final int upperD4 = 2131165473;
        public static final int upperE4 = 2131165474;
        public static final int upperF4 = 2131165475;
        public static final int upperG4 = 2131165476;
        public static final int upperH4 = 2131165477;
        public static final int upperI4 = 2131165478;
        public static final int upperJ4 = 2131165479;
        public static final int upperK4 = 2131165480;
        public static final int upperL4 = 2131165481;
        public static final int upperM4 = 2131165482;
        public static final int upperN4 = 2131165483;
        public static final int upperO4 = 2131165484;
        public static final int upperP4 = 2131165485;
        public static final int upperQ4 = 2131165486;
        public static final int upperR4 = 2131165487;
        public static final int upperS4 = 2131165488;
        public static final int upperT4 = 2131165489;
        public static final int upperU4 = 2131165490;
        public static final int upperV4 = 2131165491;
        public static final int upperW4 = 2131165492;
        public static final int upperX4 = 2131165493;
        public static final int upperY4 = 2131165494;
        public static final int upperZ4 = 2131165495;

        /**
         * The lowercase 4-suffixed names fill 2131165444 through 2131165469, directly after
         * upperZ3 at 2131165443. For example, lowerN4, with index 13, is 2131165444 + 13 =
         * 2131165457.
         */
        public static final int lowerA4 = 2131165444;
        public static final int lowerB4 = 2131165445;
        public static final int lowerC4 = 2131165446;
        public static final int lowerD4 = 2131165447;
        public static final int lowerE4 = 2131165448;
        public static final int lowerF4 = 2131165449;
        public static final int lowerG4 = 2131165450;
        public static final int lowerH4 = 2131165451;
        public static final int lowerI4 = 2131165452;
        public static final int lowerJ4 = 2131165453;
        public static final int lowerK4 = 2131165454;
        public static final int lowerL4 = 2131165455;
        public static final int lowerM4 = 2131165456;
        public static final int lowerN4 = 2131165457;
        public static final int lowerO4 = 2131165458;
        public static final int lowerP4 = 2131165459;
        public static final int lowerQ4 = 2131165460;
        public static final int lowerR4 = 2131165461;
        public static final int lowerS4 = 2131165462;
        public static final int lowerT4 = 2131165463;
        public static final int lowerU4 = 2131165464;
        public static final int lowerV4 = 2131165465;
        public static final int lowerW4 = 2131165466;
        public static final int lowerX4 = 2131165467;
        public static final int lowerY4 = 2131165468;
        public static final int lowerZ4 = 2131165469;

        /**
         * Block 6 starts at 2131165496, so the uppercase 5-suffixed names take 2131165522 through
         * 2131165547. For example, upperP5, with index 15, is 2131165496 + 26 + 15 = 2131165537.
         */
        public static final int upperA5 = 2131165522;
        public static final int upperB5 = 2131165523;
        public static final int upperC5 = 2131165524;
        public static final int upperD5 = 2131165525;
        public static final int upperE5 = 2131165526;
        public static final int upperF5 = 2131165527;
        public static final int upperG5 = 2131165528;
        public static final int upperH5 = 2131165529;
        public static final int upperI5 = 2131165530;
        public static final int upperJ5 = 2131165531;
        public static final int upperK5 = 2131165532;
        public static final int upperL5 = 2131165533;
        public static final int upperM5 = 2131165534;
        public static final int upperN5 = 2131165535;
        public static final int upperO5 = 2131165536;
        public static final int upperP5 = 2131165537;
        public static final int upperQ5 = 2131165538;
        public static final int upperR5 = 2131165539;
        public static final int upperS5 = 2131165540;
        public static final int upperT5 = 2131165541;
        public static final int upperU5 = 2131165542;
        public static final int upperV5 = 2131165543;
        public static final int upperW5 = 2131165544;
        public static final int upperX5 = 2131165545;
        public static final int upperY5 = 2131165546;
        public static final int upperZ5 = 2131165547;

        /**
         * The lowercase 5-suffixed names use 2131165496 through 2131165521, one past upperZ4 at
         * 2131165495. For example, lowerB5 is 2131165496 + 1 = 2131165497, exactly 52 more than
         * lowerB4.
         */
        public static final int lowerA5 = 2131165496;
        public static final int lowerB5 = 2131165497;
        public static final int lowerC5 = 2131165498;
        public static final int lowerD5 = 2131165499;
        public static final int lowerE5 = 2131165500;
        public static final int lowerF5 = 2131165501;
        public static final int lowerG5 = 2131165502;
        public static final int lowerH5 = 2131165503;
        public static final int lowerI5 = 2131165504;
        public static final int lowerJ5 = 2131165505;
        public static final int lowerK5 = 2131165506;
        public static final int lowerL5 = 2131165507;
        public static final int lowerM5 = 2131165508;
        public static final int lowerN5 = 2131165509;
        public static final int lowerO5 = 2131165510;
        public static final int lowerP5 = 2131165511;
        public static final int lowerQ5 = 2131165512;
        public static final int lowerR5 = 2131165513;
        public static final int lowerS5 = 2131165514;
        public static final int lowerT5 = 2131165515;
        public static final int lowerU5 = 2131165516;
        public static final int lowerV5 = 2131165517;
        public static final int lowerW5 = 2131165518;
        public static final int lowerX5 = 2131165519;
        public static final int lowerY5 = 2131165520;
        public static final int lowerZ5 = 2131165521;

        /**
         * Block 7 starts at 2131165548, and its uppercase half spans 2131165574 to 2131165599. For
         * example, upperY6, with index 24, is 2131165548 + 26 + 24 = 2131165598.
         */
        public static final int upperA6 = 2131165574;
        public static final int upperB6 = 2131165575;
        public static final int upperC6 = 2131165576;
        public static final int upperD6 = 2131165577;
        public static final int upperE6 = 2131165578;
        public static final int upperF6 = 2131165579;
        public static final int upperG6 = 2131165580;
        public static final int upperH6 = 2131165581;
        public static final int upperI6 = 2131165582;
        public static final int upperJ6 = 2131165583;
        public static final int upperK6 = 2131165584;
        public static final int upperL6 = 2131165585;
        public static final int upperM6 = 2131165586;
        public static final int upperN6 = 2131165587;
        public static final int upperO6 = 2131165588;
        public static final int upperP6 = 2131165589;
        public static final int upperQ6 = 2131165590;
        public static final int upperR6 = 2131165591;
        public static final int upperS6 = 2131165592;
        public static final int upperT6 = 2131165593;
        public static final int upperU6 = 2131165594;
        public static final int upperV6 = 2131165595;
        public static final int upperW6 = 2131165596;
        public static final int upperX6 = 2131165597;
        public static final int upperY6 = 2131165598;
        public static final int upperZ6 = 2131165599;

        /**
         * The lowercase 6-suffixed names occupy 2131165548 through 2131165573, right after upperZ5
         * at 2131165547. For example, lowerK6, with index 10, is 2131165548 + 10 = 2131165558.
         */
        public static final int lowerA6 = 2131165548;
        public static final int lowerB6 = 2131165549;
        public static final int lowerC6 = 2131165550;
        public static final int lowerD6 = 2131165551;
        public static final int lowerE6 = 2131165552;
        public static final int lowerF6 = 2131165553;
        public static final int lowerG6 = 2131165554;
        public static final int lowerH6 = 2131165555;
        public static final int lowerI6 = 2131165556;
        public static final int lowerJ6 = 2131165557;
        public static final int lowerK6 = 2131165558;
        public static final int lowerL6 = 2131165559;
        public static final int lowerM6 = 2131165560;
        public static final int lowerN6 = 2131165561;
        public static final int lowerO6 = 2131165562;
        public static final int lowerP6 = 2131165563;
        public static final int lowerQ6 = 2131165564;
        public static final int lowerR6 = 2131165565;
        public static final int lowerS6 = 2131165566;
        public static final int lowerT6 = 2131165567;
        public static final int lowerU6 = 2131165568;
        public static final int lowerV6 = 2131165569;
        public static final int lowerW6 = 2131165570;
        public static final int lowerX6 = 2131165571;
        public static final int lowerY6 = 2131165572;
        public static final int lowerZ6 = 2131165573;

        /**
         * Block 8 starts at 2131165600, placing the uppercase 7-suffixed names at 2131165626
         * through 2131165651. For example, upperE7 is 2131165600 + 26 + 4 = 2131165630.
         */
        public static final int upperA7 = 2131165626;
        public static final int upperB7 = 2131165627;
        public static final int upperC7 = 2131165628;
        public static final int upperD7 = 2131165629;
        public static final int upperE7 = 2131165630;
        public static final int upperF7 = 2131165631;
        public static final int upperG7 = 2131165632;
        public static final int upperH7 = 2131165633;
        public static final int upperI7 = 2131165634;
        public static final int upperJ7 = 2131165635;
        public static final int upperK7 = 2131165636;
        public static final int upperL7 = 2131165637;
        public static final int upperM7 = 2131165638;
        public static final int upperN7 = 2131165639;
        public static final int upperO7 = 2131165640;
        public static final int upperP7 = 2131165641;
        public static final int upperQ7 = 2131165642;
        public static final int upperR7 = 2131165643;
        public static final int upperS7 = 2131165644;
        public static final int upperT7 = 2131165645;
        public static final int upperU7 = 2131165646;
        public static final int upperV7 = 2131165647;
        public static final int upperW7 = 2131165648;
        public static final int upperX7 = 2131165649;
        public static final int upperY7 = 2131165650;
        public static final int upperZ7 = 2131165651;

        /**
         * The lowercase 7-suffixed names take 2131165600 through 2131165625, continuing from
         * upperZ6 at 2131165599. For example, lowerT7, with index 19, is 2131165600 + 19 =
         * 2131165619.
         */
        public static final int lowerA7 = 2131165600;
        public static final int lowerB7 = 2131165601;
        public static final int lowerC7 = 2131165602;
        public static final int lowerD7 = 2131165603;
        public static final int lowerE7 = 2131165604;
        public static final int lowerF7 = 2131165605;
        public static final int lowerG7 = 2131165606;
        public static final int lowerH7 = 2131165607;
        public static final int lowerI7 = 2131165608;
        public static final int lowerJ7 = 2131165609;
        public static final int lowerK7 = 2131165610;
        public static final int lowerL7 = 2131165611;
        public static final int lowerM7 = 2131165612;
        public static final int lowerN7 = 2131165613;
        public static final int lowerO7 = 2131165614;
        public static final int lowerP7 = 2131165615;
        public static final int lowerQ7 = 2131165616;
        public static final int lowerR7 = 2131165617;
        public static final int lowerS7 = 2131165618;
        public static final int lowerT7 = 2131165619;
        public static final int lowerU7 = 2131165620;
        public static final int lowerV7 = 2131165621;
        public static final int lowerW7 = 2131165622;
        public static final int lowerX7 = 2131165623;
        public static final int lowerY7 = 2131165624;
        public static final int lowerZ7 = 2131165625;

        /**
         * Block 9 starts at 2131165652, so its uppercase half runs from 2131165678 to 2131165703.
         * For example, upperL8, with index 11, is 2131165652 + 26 + 11 = 2131165689.
         */
        public static final int upperA8 = 2131165678;
        public static final int upperB8 = 2131165679;
        public static final int upperC8 = 2131165680;
        public static final int upperD8 = 2131165681;
        public static final int upperE8 = 2131165682;
        public static final int upperF8 = 2131165683;
        public static final int upperG8 = 2131165684;
        public static final int upperH8 = 2131165685;
        public static final int upperI8 = 2131165686;
        public static final int upperJ8 = 2131165687;
        public static final int upperK8 = 2131165688;
        public static final int upperL8 = 2131165689;
        public static final int upperM8 = 2131165690;
        public static final int upperN8 = 2131165691;
        public static final int upperO8 = 2131165692;
        public static final int upperP8 = 2131165693;
        public static final int upperQ8 = 2131165694;
        public static final int upperR8 = 2131165695;
        public static final int upperS8 = 2131165696;
        public static final int upperT8 = 2131165697;
        public static final int upperU8 = 2131165698;
        public static final int upperV8 = 2131165699;
        public static final int upperW8 = 2131165700;
        public static final int upperX8 = 2131165701;
        public static final int upperY8 = 2131165702;
        public static final int upperZ8 = 2131165703;

        /**
         * The lowercase 8-suffixed names fill 2131165652 through 2131165677, one past upperZ7 at
         * 2131165651. For example, lowerI8, with index 8, is 2131165652 + 8 = 2131165660.
         */
        public static final int lowerA8 = 2131165652;
        public static final int lowerB8 = 2131165653;
        public static final int lowerC8 = 2131165654;
        public static final int lowerD8 = 2131165655;
        public static final int lowerE8 = 2131165656;
        public static final int lowerF8 = 2131165657;
        public static final int lowerG8 = 2131165658;
        public static final int lowerH8 = 2131165659;
        public static final int lowerI8 = 2131165660;
        public static final int lowerJ8 = 2131165661;
        public static final int lowerK8 = 2131165662;
        public static final int lowerL8 = 2131165663;
        public static final int lowerM8 = 2131165664;
        public static final int lowerN8 = 2131165665;
        public static final int lowerO8 = 2131165666;
        public static final int lowerP8 = 2131165667;
        public static final int lowerQ8 = 2131165668;
        public static final int lowerR8 = 2131165669;
        public static final int lowerS8 = 2131165670;
        public static final int lowerT8 = 2131165671;
        public static final int lowerU8 = 2131165672;
        public static final int lowerV8 = 2131165673;
        public static final int lowerW8 = 2131165674;
        public static final int lowerX8 = 2131165675;
        public static final int lowerY8 = 2131165676;
        public static final int lowerZ8 = 2131165677;

        /**
         * Block 10 starts at 2131165704, and the uppercase 9-suffixed names take 2131165730
         * through 2131165755. For example, upperV9, with index 21, is 2131165704 + 26 + 21 =
         * 2131165751.
         */
        public static final int upperA9 = 2131165730;
        public static final int upperB9 = 2131165731;
        public static final int upperC9 = 2131165732;
        public static final int upperD9 = 2131165733;
        public static final int upperE9 = 2131165734;
        public static final int upperF9 = 2131165735;
        public static final int upperG9 = 2131165736;
        public static final int upperH9 = 2131165737;
        public static final int upperI9 = 2131165738;
        public static final int upperJ9 = 2131165739;
        public static final int upperK9 = 2131165740;
        public static final int upperL9 = 2131165741;
        public static final int upperM9 = 2131165742;
        public static final int upperN9 = 2131165743;
        public static final int upperO9 = 2131165744;
        public static final int upperP9 = 2131165745;
        public static final int upperQ9 = 2131165746;
        public static final int upperR9 = 2131165747;
        public static final int upperS9 = 2131165748;
        public static final int upperT9 = 2131165749;
        public static final int upperU9 = 2131165750;
        public static final int upperV9 = 2131165751;
        public static final int upperW9 = 2131165752;
        public static final int upperX9 = 2131165753;
        public static final int upperY9 = 2131165754;
        public static final int upperZ9 = 2131165755;

        /**
         * The lowercase 9-suffixed names hold 2131165704 through 2131165729, right after upperZ8
         * at 2131165703. For example, lowerR9, with index 17, is 2131165704 + 17 = 2131165721.
         */
        public static final int lowerA9 = 2131165704;
        public static final int lowerB9 = 2131165705;
        public static final int lowerC9 = 2131165706;
        public static final int lowerD9 = 2131165707;
        public static final int lowerE9 = 2131165708;
        public static final int lowerF9 = 2131165709;
        public static final int lowerG9 = 2131165710;
        public static final int lowerH9 = 2131165711;
        public static final int lowerI9 = 2131165712;
        public static final int lowerJ9 = 2131165713;
        public static final int lowerK9 = 2131165714;
        public static final int lowerL9 = 2131165715;
        public static final int lowerM9 = 2131165716;
        public static final int lowerN9 = 2131165717;
        public static final int lowerO9 = 2131165718;
        public static final int lowerP9 = 2131165719;
        public static final int lowerQ9 = 2131165720;
        public static final int lowerR9 = 2131165721;
        public static final int lowerS9 = 2131165722;
        public static final int lowerT9 = 2131165723;
        public static final int lowerU9 = 2131165724;
        public static final int lowerV9 = 2131165725;
        public static final int lowerW9 = 2131165726;
        public static final int lowerX9 = 2131165727;
        public static final int lowerY9 = 2131165728;
        public static final int lowerZ9 = 2131165729;

        /**
         * The a suffix comes after digit 9, as block 11, starting at 2131165184 + 52 × 11 =
         * 2131165756. Its uppercase names therefore take 2131165782 through 2131165807; for
         * example, upperGa is 2131165756 + 26 + 6 = 2131165788.
         */
        public static final int upperAa = 2131165782;
        public static final int upperBa = 2131165783;
        public static final int upperCa = 2131165784;
        public static final int upperDa = 2131165785;
        public static final int upperEa = 2131165786;
        public static final int upperFa = 2131165787;
        public static final int upperGa = 2131165788;
        public static final int upperHa = 2131165789;
        public static final int upperIa = 2131165790;
        public static final int upperJa = 2131165791;
        public static final int upperKa = 2131165792;
        public static final int upperLa = 2131165793;
        public static final int upperMa = 2131165794;
        public static final int upperNa = 2131165795;
        public static final int upperOa = 2131165796;
        public static final int upperPa = 2131165797;
        public static final int upperQa = 2131165798;
        public static final int upperRa = 2131165799;
        public static final int upperSa = 2131165800;
        public static final int upperTa = 2131165801;
        public static final int upperUa = 2131165802;
        public static final int upperVa = 2131165803;
        public static final int upperWa = 2131165804;
        public static final int upperXa = 2131165805;
        public static final int upperYa = 2131165806;
        public static final int upperZa = 2131165807;

        /**
         * The lowercase a-suffixed names cover 2131165756 through 2131165781, one past upperZ9 at
         * 2131165755. For example, lowerXa, with index 23, is 2131165756 + 23 = 2131165779.
         */
        public static final int lowerAa = 2131165756;
        public static final int lowerBa = 2131165757;
        public static final int lowerCa = 2131165758;
        public static final int lowerDa = 2131165759;
        public static final int lowerEa = 2131165760;
        public static final int lowerFa = 2131165761;
        public static final int lowerGa = 2131165762;
        public static final int lowerHa = 2131165763;
        public static final int lowerIa = 2131165764;
        public static final int lowerJa = 2131165765;
        public static final int lowerKa = 2131165766;
        public static final int lowerLa = 2131165767;
        public static final int lowerMa = 2131165768;
        public static final int lowerNa = 2131165769;
        public static final int lowerOa = 2131165770;
        public static final int lowerPa = 2131165771;
        public static final int lowerQa = 2131165772;
        public static final int lowerRa = 2131165773;
        public static final int lowerSa = 2131165774;
        public static final int lowerTa = 2131165775;
        public static final int lowerUa = 2131165776;
        public static final int lowerVa = 2131165777;
        public static final int lowerWa = 2131165778;
        public static final int lowerXa = 2131165779;
        public static final int lowerYa = 2131165780;
        public static final int lowerZa = 2131165781;

        /**
         * Block 12 starts at 2131165808, and this uppercase part holds only A through J, ten names
         * from 2131165834 to 2131165843. That makes upperJb, at 2131165808 + 26 + 9 = 2131165843,
         * the largest value in IdGroupOne and its only partial half block.
         */
        public static final int upperAb = 2131165834;
        public static final int upperBb = 2131165835;
        public static final int upperCb = 2131165836;
        public static final int upperDb = 2131165837;
        public static final int upperEb = 2131165838;
        public static final int upperFb = 2131165839;
        public static final int upperGb = 2131165840;
        public static final int upperHb = 2131165841;
        public static final int upperIb = 2131165842;
        public static final int upperJb = 2131165843;

        /**
         * The lowercase b-suffixed names are a full set of 26, from 2131165808 through 2131165833,
         * directly after upperZa at 2131165807. For example, lowerZb is 2131165808 + 25 =
         * 2131165833, one below upperAb.
         */
        public static final int lowerAb = 2131165808;
        public static final int lowerBb = 2131165809;
        public static final int lowerCb = 2131165810;
        public static final int lowerDb = 2131165811;
        public static final int lowerEb = 2131165812;
        public static final int lowerFb = 2131165813;
        public static final int lowerGb = 2131165814;
        public static final int lowerHb = 2131165815;
        public static final int lowerIb = 2131165816;
        public static final int lowerJb = 2131165817;
        public static final int lowerKb = 2131165818;
        public static final int lowerLb = 2131165819;
        public static final int lowerMb = 2131165820;
        public static final int lowerNb = 2131165821;
        public static final int lowerOb = 2131165822;
        public static final int lowerPb = 2131165823;
        public static final int lowerQb = 2131165824;
        public static final int lowerRb = 2131165825;
        public static final int lowerSb = 2131165826;
        public static final int lowerTb = 2131165827;
        public static final int lowerUb = 2131165828;
        public static final int lowerVb = 2131165829;
        public static final int lowerWb = 2131165830;
        public static final int lowerXb = 2131165831;
        public static final int lowerYb = 2131165832;
        public static final int lowerZb = 2131165833;

        /**
         * Private, so other classes cannot create an instance; the group has only static
         * constants, so an instance would carry nothing.
         */
        private IdGroupOne() {
        }

    }

    /**
     * Its four constants form one consecutive run, 2131296737 to 2131296740, that counts up in
     * declaration order. The lowest is 130894 above upperJb, the largest value in IdGroupOne, so
     * no value here equals one there.
     */
    public static final class IdGroupTwo {

        /**
         * Each later color constant is one more than the one before it: colorOne + 3 = 2131296740
         * = colorFour.
         */
        public static final int colorOne = 2131296737;
        public static final int colorTwo = 2131296738;
        public static final int colorThree = 2131296739;
        public static final int colorFour = 2131296740;

        /**
         * Private, for the same reason as the other groups: only the static constants are meant to
         * be used.
         */
        private IdGroupTwo() {
        }

    }

    /**
     * Unlike the other groups, its two constants are not adjacent, and both lie above every value
     * in IdGroupOne and IdGroupTwo.
     */
    public static final class IdGroupThree {

        /**
         * sizeOne sits 196237 above colorFour (2131492977 − 2131296740). sizeTwo is 111 higher
         * still (2131493088 − 2131492977), so adding one to sizeOne does not give sizeTwo.
         */
        public static final int sizeOne = 2131492977;
        public static final int sizeTwo = 2131493088;

        /**
         * Private, so other classes cannot create an instance; the group is used only through its
         * two static constants.
         */
        private IdGroupThree() {
        }

    }

}
