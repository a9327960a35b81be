/*
 * Holds view ids: a long block of literal ints whose names repeat their values, then fields copied
 * from R.id when the class is first initialized. Each field is a plain public static int for
 * lookups such as findViewById, which returns null when the id is not in the hierarchy searched.
 * Several R.id fields read the same entry, and many pairs differ only in spelling. Choosing the
 * right field therefore means matching the android:id used in the layout that was actually
 * inflated.
 */
package app.di;

import app.R;

public abstract class ViewIds
{
    /**
     * The literal block is laid out in rows of seven, one value from each of seven ascending runs
     * (here 2131361909, 2131362111, 2131362321, 2131362496, 2131362631, 2131362757, 2131362869). A
     * value's position says nothing about its size, so find a field by its exact name.
     */
    public static int view_2131361909 = 2131361909;

    public static int view_2131362111 = 2131362111;

    public static int view_2131362321 = 2131362321;

    public static int view_2131362496 = 2131362496;

    public static int view_2131362631 = 2131362631;

    public static int view_2131362757 = 2131362757;

    public static int view_2131362869 = 2131362869;

    public static int view_2131361911 = 2131361911;

    public static int view_2131362117 = 2131362117;

    public static int view_2131362323 = 2131362323;

    public static int view_2131362503 = 2131362503;

    public static int view_2131362632 = 2131362632;

    public static int view_2131362759 = 2131362759;

    public static int view_2131362870 = 2131362870;

    public static int view_2131361913 = 2131361913;

    public static int view_2131362121 = 2131362121;

    public static int view_2131362324 = 2131362324;

    public static int view_2131362513 = 2131362513;

    public static int view_2131362633 = 2131362633;

    public static int view_2131362760 = 2131362760;

    public static int view_2131362871 = 2131362871;

    public static int view_2131361914 = 2131361914;

    public static int view_2131362122 = 2131362122;

    public static int view_2131362325 = 2131362325;

    public static int view_2131362514 = 2131362514;

    public static int view_2131362634 = 2131362634;

    public static int view_2131362762 = 2131362762;

    public static int view_2131362872 = 2131362872;

    public static int view_2131361915 = 2131361915;

    public static int view_2131362188 = 2131362188;

    public static int view_2131362333 = 2131362333;

    public static int view_2131362516 = 2131362516;

    public static int view_2131362635 = 2131362635;

    public static int view_2131362776 = 2131362776;

    public static int view_2131362873 = 2131362873;

    public static int view_2131361917 = 2131361917;

    public static int view_2131362189 = 2131362189;

    public static int view_2131362334 = 2131362334;

    public static int view_2131362517 = 2131362517;

    public static int view_2131362636 = 2131362636;

    public static int view_2131362777 = 2131362777;

    public static int view_2131362874 = 2131362874;

    public static int view_2131361918 = 2131361918;

    public static int view_2131362190 = 2131362190;

    public static int view_2131362335 = 2131362335;

    public static int view_2131362518 = 2131362518;

    public static int view_2131362637 = 2131362637;

    public static int view_2131362778 = 2131362778;

    public static int view_2131362875 = 2131362875;

    public static int view_2131361919 = 2131361919;

    public static int view_2131362191 = 2131362191;

    public static int view_2131362336 = 2131362336;

    public static int view_2131362519 = 2131362519;

    public static int view_2131362638 = 2131362638;

    public static int view_2131362780 = 2131362780;

    public static int view_2131362876 = 2131362876;

    public static int view_2131361920 = 2131361920;

    public static int view_2131362192 = 2131362192;

    public static int view_2131362337 = 2131362337;

    public static int view_2131362522 = 2131362522;

    public static int view_2131362639 = 2131362639;

    public static int view_2131362781 = 2131362781;

    public static int view_2131362877 = 2131362877;

    public static int view_2131361934 = 2131361934;

    public static int view_2131362193 = 2131362193;

    public static int view_2131362338 = 2131362338;

    public static int view_2131362523 = 2131362523;

    public static int view_2131362640 = 2131362640;

    public static int view_2131362782 = 2131362782;

    public static int view_2131362878 = 2131362878;

    public static int view_2131361935 = 2131361935;

    public static int view_2131362204 = 2131362204;

    public static int view_2131362344 = 2131362344;

    public static int view_2131362525 = 2131362525;

    public static int view_2131362641 = 2131362641;

    public static int view_2131362783 = 2131362783;

    public static int view_2131362879 = 2131362879;

    public static int view_2131361936 = 2131361936;

    public static int view_2131362214 = 2131362214;

    public static int view_2131362345 = 2131362345;

    public static int view_2131362527 = 2131362527;

    public static int view_2131362642 = 2131362642;

    public static int view_2131362784 = 2131362784;

    public static int view_2131362880 = 2131362880;

    public static int view_2131361942 = 2131361942;

    public static int view_2131362215 = 2131362215;

    public static int view_2131362346 = 2131362346;

    public static int view_2131362528 = 2131362528;

    public static int view_2131362643 = 2131362643;

    public static int view_2131362785 = 2131362785;

    public static int view_2131362881 = 2131362881;

    public static int view_2131361944 = 2131361944;

    public static int view_2131362219 = 2131362219;

    public static int view_2131362347 = 2131362347;

    public static int view_2131362529 = 2131362529;

    public static int view_2131362644 = 2131362644;

    public static int view_2131362786 = 2131362786;

    public static int view_2131362882 = 2131362882;

    public static int view_2131361946 = 2131361946;

    public static int view_2131362220 = 2131362220;

    public static int view_2131362354 = 2131362354;

    public static int view_2131362532 = 2131362532;

    public static int view_2131362645 = 2131362645;

    public static int view_2131362787 = 2131362787;

    public static int view_2131362883 = 2131362883;

    public static int view_2131361960 = 2131361960;

    public static int view_2131362221 = 2131362221;

    public static int view_2131362355 = 2131362355;

    public static int view_2131362535 = 2131362535;

    public static int view_2131362646 = 2131362646;

    public static int view_2131362788 = 2131362788;

    public static int view_2131362884 = 2131362884;

    public static int view_2131361961 = 2131361961;

    public static int view_2131362224 = 2131362224;

    public static int view_2131362356 = 2131362356;

    public static int view_2131362536 = 2131362536;

    public static int view_2131362647 = 2131362647;

    public static int view_2131362790 = 2131362790;

    public static int view_2131362887 = 2131362887;

    public static int view_2131361962 = 2131361962;

    public static int view_2131362226 = 2131362226;

    public static int view_2131362359 = 2131362359;

    public static int view_2131362537 = 2131362537;

    public static int view_2131362648 = 2131362648;

    public static int view_2131362791 = 2131362791;

    public static int view_2131362893 = 2131362893;

    public static int view_2131361963 = 2131361963;

    public static int view_2131362228 = 2131362228;

    public static int view_2131362364 = 2131362364;

    public static int view_2131362538 = 2131362538;

    public static int view_2131362651 = 2131362651;

    public static int view_2131362792 = 2131362792;

    public static int view_2131362896 = 2131362896;

    public static int view_2131361964 = 2131361964;

    public static int view_2131362237 = 2131362237;

    public static int view_2131362388 = 2131362388;

    public static int view_2131362539 = 2131362539;

    public static int view_2131362652 = 2131362652;

    public static int view_2131362793 = 2131362793;

    public static int view_2131362897 = 2131362897;

    public static int view_2131361975 = 2131361975;

    public static int view_2131362243 = 2131362243;

    public static int view_2131362389 = 2131362389;

    public static int view_2131362540 = 2131362540;

    public static int view_2131362653 = 2131362653;

    public static int view_2131362794 = 2131362794;

    public static int view_2131362899 = 2131362899;

    public static int view_2131361978 = 2131361978;

    public static int view_2131362246 = 2131362246;

    public static int view_2131362390 = 2131362390;

    public static int view_2131362541 = 2131362541;

    public static int view_2131362654 = 2131362654;

    public static int view_2131362795 = 2131362795;

    public static int view_2131362901 = 2131362901;

    public static int view_2131361979 = 2131361979;

    public static int view_2131362251 = 2131362251;

    public static int view_2131362391 = 2131362391;

    public static int view_2131362543 = 2131362543;

    public static int view_2131362659 = 2131362659;

    public static int view_2131362796 = 2131362796;

    public static int view_2131362907 = 2131362907;

    public static int view_2131361980 = 2131361980;

    public static int view_2131362255 = 2131362255;

    public static int view_2131362392 = 2131362392;

    public static int view_2131362544 = 2131362544;

    public static int view_2131362671 = 2131362671;

    public static int view_2131362797 = 2131362797;

    public static int view_2131362910 = 2131362910;

    public static int view_2131361982 = 2131361982;

    public static int view_2131362257 = 2131362257;

    public static int view_2131362393 = 2131362393;

    public static int view_2131362547 = 2131362547;

    public static int view_2131362672 = 2131362672;

    public static int view_2131362800 = 2131362800;

    public static int view_2131362913 = 2131362913;

    public static int view_2131361983 = 2131361983;

    public static int view_2131362262 = 2131362262;

    public static int view_2131362396 = 2131362396;

    public static int view_2131362549 = 2131362549;

    public static int view_2131362673 = 2131362673;

    public static int view_2131362801 = 2131362801;

    public static int view_2131362927 = 2131362927;

    /**
     * Here the rows widen to eight because a new run begins with the smallest value,
     * view_2131361796, while the other seven runs continue.
     */
    public static int view_2131361796 = 2131361796;

    public static int view_2131362001 = 2131362001;

    public static int view_2131362263 = 2131362263;

    public static int view_2131362397 = 2131362397;

    public static int view_2131362550 = 2131362550;

    public static int view_2131362674 = 2131362674;

    public static int view_2131362802 = 2131362802;

    public static int view_2131362930 = 2131362930;

    public static int view_2131361811 = 2131361811;

    public static int view_2131362004 = 2131362004;

    public static int view_2131362264 = 2131362264;

    public static int view_2131362399 = 2131362399;

    public static int view_2131362552 = 2131362552;

    public static int view_2131362675 = 2131362675;

    public static int view_2131362803 = 2131362803;

    public static int view_2131362931 = 2131362931;

    public static int view_2131361846 = 2131361846;

    public static int view_2131362010 = 2131362010;

    public static int view_2131362265 = 2131362265;

    public static int view_2131362400 = 2131362400;

    public static int view_2131362554 = 2131362554;

    public static int view_2131362679 = 2131362679;

    public static int view_2131362804 = 2131362804;

    public static int view_2131362932 = 2131362932;

    public static int view_2131361860 = 2131361860;

    public static int view_2131362011 = 2131362011;

    public static int view_2131362266 = 2131362266;

    public static int view_2131362407 = 2131362407;

    public static int view_2131362555 = 2131362555;

    public static int view_2131362680 = 2131362680;

    public static int view_2131362805 = 2131362805;

    public static int view_2131362933 = 2131362933;

    public static int view_2131361861 = 2131361861;

    public static int view_2131362012 = 2131362012;

    public static int view_2131362267 = 2131362267;

    public static int view_2131362408 = 2131362408;

    public static int view_2131362556 = 2131362556;

    public static int view_2131362681 = 2131362681;

    public static int view_2131362806 = 2131362806;

    public static int view_2131362939 = 2131362939;

    public static int view_2131361868 = 2131361868;

    public static int view_2131362013 = 2131362013;

    public static int view_2131362268 = 2131362268;

    public static int view_2131362409 = 2131362409;

    public static int view_2131362562 = 2131362562;

    public static int view_2131362682 = 2131362682;

    public static int view_2131362807 = 2131362807;

    public static int view_2131362940 = 2131362940;

    public static int view_2131361869 = 2131361869;

    public static int view_2131362017 = 2131362017;

    public static int view_2131362271 = 2131362271;

    public static int view_2131362437 = 2131362437;

    public static int view_2131362564 = 2131362564;

    public static int view_2131362683 = 2131362683;

    public static int view_2131362808 = 2131362808;

    public static int view_2131362946 = 2131362946;

    public static int view_2131361871 = 2131361871;

    public static int view_2131362018 = 2131362018;

    public static int view_2131362272 = 2131362272;

    public static int view_2131362439 = 2131362439;

    public static int view_2131362565 = 2131362565;

    public static int view_2131362684 = 2131362684;

    public static int view_2131362809 = 2131362809;

    public static int view_2131362947 = 2131362947;

    public static int view_2131361874 = 2131361874;

    public static int view_2131362027 = 2131362027;

    public static int view_2131362273 = 2131362273;

    public static int view_2131362440 = 2131362440;

    public static int view_2131362571 = 2131362571;

    public static int view_2131362685 = 2131362685;

    public static int view_2131362813 = 2131362813;

    public static int view_2131362954 = 2131362954;

    public static int view_2131361876 = 2131361876;

    public static int view_2131362045 = 2131362045;

    public static int view_2131362274 = 2131362274;

    public static int view_2131362441 = 2131362441;

    public static int view_2131362575 = 2131362575;

    public static int view_2131362686 = 2131362686;

    public static int view_2131362814 = 2131362814;

    public static int view_2131362955 = 2131362955;

    /**
     * From view_2131361877 the rows are seven wide again, because the run that ended with
     * view_2131362955 has no more values.
     */
    public static int view_2131361877 = 2131361877;

    public static int view_2131362049 = 2131362049;

    public static int view_2131362276 = 2131362276;

    public static int view_2131362442 = 2131362442;

    public static int view_2131362576 = 2131362576;

    public static int view_2131362687 = 2131362687;

    public static int view_2131362816 = 2131362816;

    public static int view_2131361878 = 2131361878;

    public static int view_2131362053 = 2131362053;

    public static int view_2131362282 = 2131362282;

    public static int view_2131362443 = 2131362443;

    public static int view_2131362577 = 2131362577;

    public static int view_2131362688 = 2131362688;

    public static int view_2131362828 = 2131362828;

    public static int view_2131361879 = 2131361879;

    public static int view_2131362054 = 2131362054;

    public static int view_2131362284 = 2131362284;

    public static int view_2131362445 = 2131362445;

    public static int view_2131362578 = 2131362578;

    public static int view_2131362689 = 2131362689;

    public static int view_2131362829 = 2131362829;

    public static int view_2131361880 = 2131361880;

    public static int view_2131362055 = 2131362055;

    public static int view_2131362285 = 2131362285;

    public static int view_2131362454 = 2131362454;

    public static int view_2131362579 = 2131362579;

    public static int view_2131362693 = 2131362693;

    public static int view_2131362830 = 2131362830;

    public static int view_2131361885 = 2131361885;

    public static int view_2131362057 = 2131362057;

    public static int view_2131362292 = 2131362292;

    public static int view_2131362459 = 2131362459;

    public static int view_2131362580 = 2131362580;

    public static int view_2131362694 = 2131362694;

    public static int view_2131362831 = 2131362831;

    public static int view_2131361888 = 2131361888;

    public static int view_2131362058 = 2131362058;

    public static int view_2131362296 = 2131362296;

    public static int view_2131362460 = 2131362460;

    public static int view_2131362581 = 2131362581;

    public static int view_2131362721 = 2131362721;

    public static int view_2131362833 = 2131362833;

    public static int view_2131361890 = 2131361890;

    public static int view_2131362059 = 2131362059;

    public static int view_2131362297 = 2131362297;

    public static int view_2131362461 = 2131362461;

    public static int view_2131362582 = 2131362582;

    public static int view_2131362725 = 2131362725;

    public static int view_2131362834 = 2131362834;

    public static int view_2131361891 = 2131361891;

    public static int view_2131362064 = 2131362064;

    public static int view_2131362298 = 2131362298;

    public static int view_2131362462 = 2131362462;

    public static int view_2131362583 = 2131362583;

    public static int view_2131362726 = 2131362726;

    public static int view_2131362842 = 2131362842;

    public static int view_2131361892 = 2131361892;

    public static int view_2131362065 = 2131362065;

    public static int view_2131362299 = 2131362299;

    public static int view_2131362472 = 2131362472;

    public static int view_2131362584 = 2131362584;

    public static int view_2131362727 = 2131362727;

    public static int view_2131362845 = 2131362845;

    public static int view_2131361893 = 2131361893;

    public static int view_2131362066 = 2131362066;

    public static int view_2131362301 = 2131362301;

    public static int view_2131362473 = 2131362473;

    public static int view_2131362585 = 2131362585;

    public static int view_2131362728 = 2131362728;

    public static int view_2131362848 = 2131362848;

    public static int view_2131361898 = 2131361898;

    public static int view_2131362069 = 2131362069;

    public static int view_2131362311 = 2131362311;

    public static int view_2131362482 = 2131362482;

    public static int view_2131362594 = 2131362594;

    public static int view_2131362729 = 2131362729;

    public static int view_2131362856 = 2131362856;

    public static int view_2131361900 = 2131361900;

    public static int view_2131362096 = 2131362096;

    public static int view_2131362312 = 2131362312;

    public static int view_2131362483 = 2131362483;

    public static int view_2131362595 = 2131362595;

    public static int view_2131362730 = 2131362730;

    public static int view_2131362858 = 2131362858;

    public static int view_2131361901 = 2131361901;

    public static int view_2131362097 = 2131362097;

    public static int view_2131362313 = 2131362313;

    public static int view_2131362484 = 2131362484;

    public static int view_2131362627 = 2131362627;

    public static int view_2131362734 = 2131362734;

    public static int view_2131362859 = 2131362859;

    public static int view_2131361902 = 2131361902;

    public static int view_2131362098 = 2131362098;

    public static int view_2131362317 = 2131362317;

    public static int view_2131362485 = 2131362485;

    public static int view_2131362628 = 2131362628;

    public static int view_2131362749 = 2131362749;

    public static int view_2131362863 = 2131362863;

    public static int view_2131361903 = 2131361903;

    public static int view_2131362099 = 2131362099;

    public static int view_2131362318 = 2131362318;

    public static int view_2131362486 = 2131362486;

    public static int view_2131362629 = 2131362629;

    public static int view_2131362751 = 2131362751;

    public static int view_2131362864 = 2131362864;

    public static int view_2131361908 = 2131361908;

    public static int view_2131362101 = 2131362101;

    public static int view_2131362319 = 2131362319;

    public static int view_2131362487 = 2131362487;

    public static int view_2131362630 = 2131362630;

    public static int view_2131362753 = 2131362753;

    public static int view_2131362865 = 2131362865;

    /**
     * From here each field reads R.id at class initialization, in ASCII name order with upper-case
     * before lower-case. That is why actionText precedes action_button: T sorts before the
     * underscore.
     */
    public static int actionIcon = R.id.actionIcon;
    public static int actionLayout = R.id.actionLayout;
    public static int actionText = R.id.actionText;
    public static int action_button = R.id.action_button;
    /**
     * Ads use two id families: adAdvertiser, adBody, adCallToAction, adHeadline, adIcon, and
     * ad_action, ad_advertiser, ad_body, ad_icon, ad_media, ad_title. The camel-case and
     * underscore names read different R.id entries, so a binder must use the family its inflated
     * layout declares, or findViewById returns null.
     */
    public static int adAdvertiser = R.id.adAdvertiser;
    public static int adBody = R.id.adBody;
    public static int adCallToAction = R.id.adCallToAction;
    public static int adGuideline = R.id.adGuideline;
    public static int adHeadline = R.id.adHeadline;
    public static int adIcon = R.id.adIcon;
    public static int adMediaDivider = R.id.adMediaDivider;
    public static int ad_action = R.id.ad_action;
    public static int ad_advertiser = R.id.ad_advertiser;
    public static int ad_body = R.id.ad_body;
    public static int ad_icon = R.id.ad_icon;
    public static int ad_media = R.id.ad_media;
    public static int ad_title = R.id.ad_title;
    /**
     * alarmOption reads R.id.event_radio_one, the same entry as event_radio_one and radioOne, so
     * all three start with one value. Comparing a checked radio id against any of them gives the
     * same answer. They are still separate fields, though, and reassigning one leaves the other
     * two unchanged.
     */
    public static int alarmOption = R.id.event_radio_one;
    public static int amPmText = R.id.amPmText;
    public static int analogClock = R.id.analogClock;
    public static int animatedTwo = R.id.animatedTwo;
    public static int animationView = R.id.animationView;
    public static int appBar = R.id.appBar;
    public static int arrowImage = R.id.arrowImage;
    /**
     * backDestination, homeDestination, settingsDestination, themePreviewDestination and
     * themesDestination are plain ints, like every field here. The type system can't tell them
     * from other view ids, so passing the wrong one still compiles.
     */
    public static int backDestination = R.id.backDestination;
    public static int backIcon = R.id.backIcon;
    public static int badge = R.id.badge;
    public static int badgeImage = R.id.badgeImage;
    public static int bodyText = R.id.bodyText;
    public static int bottomDivider = R.id.bottomDivider;
    public static int bottomImage = R.id.bottomImage;
    public static int bottomLayout = R.id.bottomLayout;
    public static int bottomSpace = R.id.bottomSpace;
    /**
     * callToActionButton, adCallToAction, ad_action and action_button are four different R.id
     * entries.
     */
    public static int callToActionButton = R.id.callToActionButton;
    public static int captionText = R.id.captionText;
    public static int captionView = R.id.captionView;
    public static int captureImage = R.id.captureImage;
    public static int cardDetail = R.id.cardDetail;
    public static int cardImage = R.id.cardImage;
    public static int cardSubtitle = R.id.cardSubtitle;
    public static int cardTitle = R.id.cardTitle;
    public static int card_view = R.id.card_view;
    /**
     * clockButton and clockStartButton are distinct ids, and so are clockText, clockTitleText,
     * textClock and analogClock; each addresses only the view that carries it.
     */
    public static int clockButton = R.id.clockButton;
    public static int clockDate = R.id.clockDate;
    public static int clockFooter = R.id.clockFooter;
    public static int clockHeader = R.id.clockHeader;
    public static int clockStartButton = R.id.clockStartButton;
    public static int clockStatus = R.id.clockStatus;
    public static int clockText = R.id.clockText;
    public static int clockTitleText = R.id.clockTitleText;
    public static int clockView = R.id.clockView;
    public static int container = R.id.container;
    public static int contentLayout = R.id.contentLayout;
    public static int contentPanel = R.id.contentPanel;
    public static int contentRecycler = R.id.contentRecycler;
    public static int contentRow = R.id.contentRow;
    /**
     * content_layout and contentLayout are two different ids. The same split holds for
     * header_layout/headerLayout, label_text/labelText, scroll_view/scrollView,
     * separator_view/separatorView, divider_view/dividerView, subtitle_text/subtitleText,
     * title_text/titleText and toggle_switch/toggleSwitch, and each spelling must match the layout
     * being searched.
     */
    public static int content_layout = R.id.content_layout;
    public static int dateText = R.id.dateText;
    public static int dayText = R.id.dayText;
    public static int dayTextName = R.id.dayTextName;
    public static int detailDivider = R.id.detailDivider;
    public static int detailRecycler = R.id.detailRecycler;
    public static int detailTitle = R.id.detailTitle;
    public static int detailValue = R.id.detailValue;
    public static int detailsLayout = R.id.detailsLayout;
    public static int dialImage = R.id.dialImage;
    /**
     * divider, dividerTwo, dividerView and divider_view, together with detailDivider, itemDivider,
     * themeDivider, event_divider_view and rating_divider_view, are nine distinct ids; each finds
     * only its own view.
     */
    public static int divider = R.id.divider;
    public static int dividerTwo = R.id.dividerTwo;
    public static int dividerView = R.id.dividerView;
    public static int divider_view = R.id.divider_view;
    public static int emptyText = R.id.emptyText;
    public static int endIcon = R.id.endIcon;
    public static int endImage = R.id.endImage;
    public static int end_layout = R.id.end_layout;
    /**
     * There are sixteen event_ ids. event_radio_one and event_radio_two can also be reached
     * through the alias fields alarmOption/radioOne and notificationOption/radioTwo.
     */
    public static int event_avatar_image = R.id.event_avatar_image;
    public static int event_caption_text = R.id.event_caption_text;
    public static int event_date_picker = R.id.event_date_picker;
    public static int event_divider_view = R.id.event_divider_view;
    public static int event_footer_text = R.id.event_footer_text;
    public static int event_hint_text = R.id.event_hint_text;
    public static int event_icon_image = R.id.event_icon_image;
    public static int event_label_text = R.id.event_label_text;
    public static int event_name_input = R.id.event_name_input;
    public static int event_notes_input = R.id.event_notes_input;
    public static int event_option_group = R.id.event_option_group;
    public static int event_radio_one = R.id.event_radio_one;
    public static int event_radio_two = R.id.event_radio_two;
    public static int event_scroll_container = R.id.event_scroll_container;
    public static int event_subtitle_text = R.id.event_subtitle_text;
    public static int event_title_text = R.id.event_title_text;
    /**
     * The ordinal fields come in sets of different sizes. Layouts run firstLayout to fifthLayout,
     * switches and value texts first to fourth, and images, texts and digit buttons first to
     * third. A loop over one set can't reuse the count of another.
     */
    public static int fifthLayout = R.id.fifthLayout;
    public static int filterActionButton = R.id.filterActionButton;
    public static int filterImage = R.id.filterImage;
    public static int firstDigitButton = R.id.firstDigitButton;
    public static int firstImage = R.id.firstImage;
    public static int firstLayout = R.id.firstLayout;
    public static int firstSlider = R.id.firstSlider;
    public static int firstSwitch = R.id.firstSwitch;
    public static int firstText = R.id.firstText;
    public static int firstValueText = R.id.firstValueText;
    public static int footerLayout = R.id.footerLayout;
    public static int footerRow = R.id.footerRow;
    public static int footerText = R.id.footerText;
    public static int footerView = R.id.footerView;
    public static int fourthLayout = R.id.fourthLayout;
    public static int fourthSwitch = R.id.fourthSwitch;
    public static int fourthValueText = R.id.fourthValueText;
    /**
     * frameContainer, frameLayout and frame_container are three view ids. The last shares its
     * simple name with a layout field in DrawableIds, so qualify it when both classes are
     * statically imported.
     */
    public static int frameContainer = R.id.frameContainer;
    public static int frameLayout = R.id.frameLayout;
    public static int frame_container = R.id.frame_container;
    public static int guideline = R.id.guideline;
    public static int headerIcon = R.id.headerIcon;
    public static int headerLayout = R.id.headerLayout;
    public static int headerText = R.id.headerText;
    public static int header_layout = R.id.header_layout;
    public static int heading_text = R.id.heading_text;
    public static int headlineText = R.id.headlineText;
    public static int hintText = R.id.hintText;
    public static int homeDestination = R.id.homeDestination;
    public static int homeFragment = R.id.homeFragment;
    /**
     * hours here, and minutes below, are view ids that share simple names with string ids in
     * StringIds, so use the class name when both are in scope.
     */
    public static int hours = R.id.hours;
    public static int icon = R.id.icon;
    public static int iconEnd = R.id.iconEnd;
    public static int iconImage = R.id.iconImage;
    public static int iconView = R.id.iconView;
    public static int imageLoader = R.id.imageLoader;
    public static int imgCategory = R.id.imgCategory;
    public static int include_layout = R.id.include_layout;
    public static int includedLayout = R.id.includedLayout;
    public static int intervalsLayout = R.id.intervalsLayout;
    public static int itemButton = R.id.itemButton;
    public static int itemDivider = R.id.itemDivider;
    public static int itemIcon = R.id.itemIcon;
    public static int itemLabel = R.id.itemLabel;
    public static int itemName = R.id.itemName;
    public static int itemsRecycler = R.id.itemsRecycler;
    public static int labelOne = R.id.labelOne;
    public static int labelText = R.id.labelText;
    public static int labelThree = R.id.labelThree;
    public static int labelTwo = R.id.labelTwo;
    public static int label_text = R.id.label_text;
    public static int leftButton = R.id.leftButton;
    public static int leftIcon = R.id.leftIcon;
    public static int leftSlider = R.id.leftSlider;
    public static int left_icon = R.id.left_icon;
    public static int listIcon = R.id.listIcon;
    public static int listLayout = R.id.listLayout;
    public static int listRecycler = R.id.listRecycler;
    public static int listTitle = R.id.listTitle;
    public static int listView = R.id.listView;
    /**
     * loadingAnimation, loadingProgress and loadingProgressBar are three ids, and progressBar,
     * progress_indicator and wallpaperProgress are three more; showing or hiding progress means
     * addressing the one the layout declares.
     */
    public static int loadingAnimation = R.id.loadingAnimation;
    public static int loadingProgress = R.id.loadingProgress;
    public static int loadingProgressBar = R.id.loadingProgressBar;
    /**
     * lottieActionButton, lottieAnimation, lottieSubtitle, lottieTitle and lottieView are five
     * distinct ids. lottieAnimation and lottieView both exist, so pick the one the layout uses.
     */
    public static int lottieActionButton = R.id.lottieActionButton;
    public static int lottieAnimation = R.id.lottieAnimation;
    public static int lottieSubtitle = R.id.lottieSubtitle;
    public static int lottieTitle = R.id.lottieTitle;
    public static int lottieView = R.id.lottieView;
    public static int main_image = R.id.main_image;
    public static int minutes = R.id.minutes;
    public static int monthText = R.id.monthText;
    public static int nameText = R.id.nameText;
    /**
     * notificationOption, radioTwo and event_radio_two all read R.id.event_radio_two, so comparing
     * a checked id against any of the three gives the same result unless one has been reassigned.
     */
    public static int notificationOption = R.id.event_radio_two;
    /**
     * ASCII order lists optionButtonThree before optionButtonTwo, so number words here don't sort
     * numerically. The buttons and rows have three members each, but icons are declared only for
     * One and Three, so a loop pairing rows with icons by index has no icon field for row Two.
     */
    public static int optionButtonOne = R.id.optionButtonOne;
    public static int optionButtonThree = R.id.optionButtonThree;
    public static int optionButtonTwo = R.id.optionButtonTwo;
    public static int optionIconOne = R.id.optionIconOne;
    public static int optionIconThree = R.id.optionIconThree;
    public static int optionRowOne = R.id.optionRowOne;
    public static int optionRowThree = R.id.optionRowThree;
    public static int optionRowTwo = R.id.optionRowTwo;
    public static int optionsFirstSwitch = R.id.optionsFirstSwitch;
    public static int optionsImage = R.id.optionsImage;
    public static int optionsLayout = R.id.optionsLayout;
    public static int optionsList = R.id.optionsList;
    public static int optionsRow = R.id.optionsRow;
    public static int optionsSecondSwitch = R.id.optionsSecondSwitch;
    public static int percentText = R.id.percentText;
    public static int photoImage = R.id.photoImage;
    public static int photoLabel = R.id.photoLabel;
    public static int primaryButton = R.id.primaryButton;
    public static int progressBar = R.id.progressBar;
    public static int progressContentLayout = R.id.progressContentLayout;
    public static int progressFrame = R.id.progressFrame;
    public static int progress_indicator = R.id.progress_indicator;
    public static int pulseImage = R.id.pulseImage;
    public static int radioButton = R.id.radioButton;
    public static int radioOne = R.id.event_radio_one;
    public static int radioTwo = R.id.event_radio_two;
    /**
     * The seven rating_ ids are bar, dislike_button, divider_view, like_button, review_text,
     * thumbnail_image and title_text.
     */
    public static int rating_bar = R.id.rating_bar;
    public static int rating_dislike_button = R.id.rating_dislike_button;
    public static int rating_divider_view = R.id.rating_divider_view;
    public static int rating_like_button = R.id.rating_like_button;
    public static int rating_review_text = R.id.rating_review_text;
    public static int rating_thumbnail_image = R.id.rating_thumbnail_image;
    public static int rating_title_text = R.id.rating_title_text;
    /**
     * recyclerView and recycler_view are distinct, and contentRecycler, detailRecycler,
     * itemsRecycler and listRecycler bring the recycler-named ids to six.
     */
    public static int recyclerView = R.id.recyclerView;
    public static int recycler_view = R.id.recycler_view;
    public static int reminder_action_layout = R.id.reminder_action_layout;
    public static int reminder_action_text = R.id.reminder_action_text;
    public static int reminder_caption_text = R.id.reminder_caption_text;
    /**
     * The seven reminder check-box ids appear in the ASCII order five, four, one, seven, six,
     * three, two. Code that needs them in numeric order must list them explicitly rather than
     * follow the declaration order.
     */
    public static int reminder_check_box_five = R.id.reminder_check_box_five;
    public static int reminder_check_box_four = R.id.reminder_check_box_four;
    public static int reminder_check_box_one = R.id.reminder_check_box_one;
    public static int reminder_check_box_seven = R.id.reminder_check_box_seven;
    public static int reminder_check_box_six = R.id.reminder_check_box_six;
    public static int reminder_check_box_three = R.id.reminder_check_box_three;
    public static int reminder_check_box_two = R.id.reminder_check_box_two;
    public static int reminder_detail_layout = R.id.reminder_detail_layout;
    public static int reminder_duration_text = R.id.reminder_duration_text;
    public static int reminder_footer_text = R.id.reminder_footer_text;
    public static int reminder_header_layout = R.id.reminder_header_layout;
    public static int reminder_hint_text = R.id.reminder_hint_text;
    /**
     * The four reminder icon ids follow the same name order: four, one, three, two.
     */
    public static int reminder_icon_four = R.id.reminder_icon_four;
    public static int reminder_icon_one = R.id.reminder_icon_one;
    public static int reminder_icon_three = R.id.reminder_icon_three;
    public static int reminder_icon_two = R.id.reminder_icon_two;
    public static int reminder_label_text = R.id.reminder_label_text;
    public static int reminder_options_layout = R.id.reminder_options_layout;
    public static int reminder_second_toggle_switch = R.id.reminder_second_toggle_switch;
    public static int reminder_subtitle_text = R.id.reminder_subtitle_text;
    public static int reminder_summary_text = R.id.reminder_summary_text;
    public static int reminder_title_text = R.id.reminder_title_text;
    public static int reminder_toggle_switch = R.id.reminder_toggle_switch;
    public static int reminder_value_text = R.id.reminder_value_text;
    public static int rightIcon = R.id.rightIcon;
    public static int rightSlider = R.id.rightSlider;
    public static int right_icon = R.id.right_icon;
    public static int root_frame = R.id.root_frame;
    public static int screenTitle = R.id.screenTitle;
    public static int scrollContainer = R.id.scrollContainer;
    /**
     * scrollContainer, scrollView, scroll_view and event_scroll_container are four separate scroll
     * ids.
     */
    public static int scrollView = R.id.scrollView;
    public static int scroll_view = R.id.scroll_view;
    public static int secondDigitButton = R.id.secondDigitButton;
    public static int secondIcon = R.id.secondIcon;
    public static int secondImage = R.id.secondImage;
    public static int secondLabelText = R.id.secondLabelText;
    public static int secondLayout = R.id.secondLayout;
    public static int secondSlider = R.id.secondSlider;
    public static int secondSwitch = R.id.secondSwitch;
    public static int secondText = R.id.secondText;
    public static int secondValueText = R.id.secondValueText;
    public static int secondaryButton = R.id.secondaryButton;
    public static int seekBar = R.id.seekBar;
    public static int separatorView = R.id.separatorView;
    public static int separator_view = R.id.separator_view;
    public static int settingsButton = R.id.settingsButton;
    public static int settingsContent = R.id.settingsContent;
    public static int settingsDestination = R.id.settingsDestination;
    public static int settingsIcon = R.id.settingsIcon;
    public static int shimmerCard = R.id.shimmerCard;
    public static int shimmer_footer = R.id.shimmer_footer;
    public static int shimmer_top = R.id.shimmer_top;
    public static int spacerView = R.id.spacerView;
    /**
     * speakDateFragment and speakingDateFragment differ by three letters and are distinct ids;
     * with speakingClockFragment and speakingIntervalFragment they make four separate fields.
     */
    public static int speakDateFragment = R.id.speakDateFragment;
    public static int speakingClockFragment = R.id.speakingClockFragment;
    public static int speakingDateFragment = R.id.speakingDateFragment;
    public static int speakingIntervalFragment = R.id.speakingIntervalFragment;
    public static int spinnerText = R.id.spinnerText;
    /**
     * startIcon/start_icon, leftIcon/left_icon and rightIcon/right_icon are spelling pairs of
     * distinct ids. endIcon, iconEnd and endImage have no underscore twin.
     */
    public static int startIcon = R.id.startIcon;
    public static int startImage = R.id.startImage;
    public static int start_icon = R.id.start_icon;
    public static int start_layout = R.id.start_layout;
    public static int statusImage = R.id.statusImage;
    public static int statusInclude = R.id.statusInclude;
    public static int statusText = R.id.statusText;
    public static int subtitleText = R.id.subtitleText;
    public static int subtitleView = R.id.subtitleView;
    public static int subtitle_text = R.id.subtitle_text;
    /**
     * Switch ids form three parallel sets of five: switchOne to switchFive, switchIconOne to
     * switchIconFive and switchRowOne to switchRowFive. Each set appears in the ASCII order Five,
     * Four, One, Three, Two, interleaved with the others.
     */
    public static int switchFive = R.id.switchFive;
    public static int switchFour = R.id.switchFour;
    public static int switchIconFive = R.id.switchIconFive;
    public static int switchIconFour = R.id.switchIconFour;
    public static int switchIconOne = R.id.switchIconOne;
    public static int switchIconThree = R.id.switchIconThree;
    public static int switchIconTwo = R.id.switchIconTwo;
    public static int switchOne = R.id.switchOne;
    public static int switchRowFive = R.id.switchRowFive;
    public static int switchRowFour = R.id.switchRowFour;
    public static int switchRowOne = R.id.switchRowOne;
    public static int switchRowThree = R.id.switchRowThree;
    public static int switchRowTwo = R.id.switchRowTwo;
    public static int switchThree = R.id.switchThree;
    public static int switchTwo = R.id.switchTwo;
    /**
     * switch_compat, switch_title, swtNotify, toggleSwitch and toggle_switch are further
     * switch-related ids outside the three numbered sets.
     */
    public static int switch_compat = R.id.switch_compat;
    public static int switch_title = R.id.switch_title;
    public static int swtNotify = R.id.swtNotify;
    public static int tabLayout = R.id.tabLayout;
    public static int textClock = R.id.textClock;
    /**
     * The text option icons and rows come in sets of four, One to Four, but labels are declared
     * only for One, Three and Four. textLabel without a number is a separate id.
     */
    public static int textIconFour = R.id.textIconFour;
    public static int textIconOne = R.id.textIconOne;
    public static int textIconThree = R.id.textIconThree;
    public static int textIconTwo = R.id.textIconTwo;
    public static int textLabel = R.id.textLabel;
    public static int textLabelFour = R.id.textLabelFour;
    public static int textLabelOne = R.id.textLabelOne;
    public static int textLabelThree = R.id.textLabelThree;
    public static int textOptionsLayout = R.id.textOptionsLayout;
    public static int textRowFour = R.id.textRowFour;
    public static int textRowOne = R.id.textRowOne;
    public static int textRowThree = R.id.textRowThree;
    public static int textRowTwo = R.id.textRowTwo;
    public static int themeDivider = R.id.themeDivider;
    public static int themePreviewDestination = R.id.themePreviewDestination;
    public static int themesDestination = R.id.themesDestination;
    public static int themesList = R.id.themesList;
    public static int thirdDigitButton = R.id.thirdDigitButton;
    public static int thirdImage = R.id.thirdImage;
    public static int thirdLayout = R.id.thirdLayout;
    public static int thirdSwitch = R.id.thirdSwitch;
    public static int thirdText = R.id.thirdText;
    public static int thirdValueText = R.id.thirdValueText;
    public static int thumb_image = R.id.thumb_image;
    public static int time_picker = R.id.time_picker;
    /**
     * titleLabel, titleText, titleView and title_text are four title ids, apart from screenTitle,
     * listTitle, detailTitle and cardTitle.
     */
    public static int titleLabel = R.id.titleLabel;
    public static int titleText = R.id.titleText;
    public static int titleView = R.id.titleView;
    public static int title_text = R.id.title_text;
    public static int toggleSwitch = R.id.toggleSwitch;
    public static int toggle_switch = R.id.toggle_switch;
    public static int topView = R.id.topView;
    public static int tvCityName = R.id.tvCityName;
    public static int tvCondition = R.id.tvCondition;
    public static int tvDateAndTime = R.id.tvDateAndTime;
    public static int tvTemperature = R.id.tvTemperature;
    public static int valueText = R.id.valueText;
    public static int video_card_view = R.id.video_card_view;
    public static int video_player_view = R.id.video_player_view;
    public static int viewPager = R.id.viewPager;
    /**
     * wallpaperDetail and wallpaperDetails differ only by a trailing s and are separate ids.
     */
    public static int wallpaperCategoryFragment = R.id.wallpaperCategoryFragment;
    public static int wallpaperDetail = R.id.wallpaperDetail;
    public static int wallpaperDetails = R.id.wallpaperDetails;
    public static int wallpaperImage = R.id.wallpaperImage;
    public static int wallpaperProgress = R.id.wallpaperProgress;
    public static int wallpaperTitle = R.id.wallpaperTitle;
    public static int weatherFragment = R.id.weatherFragment;
    public static int widgetRoot = R.id.widgetRoot;
    /**
     * yearText, monthText, dayText and dayTextName are separate ids alongside dateText and
     * clockDate, so each date part is addressed on its own.
     */
    public static int yearText = R.id.yearText;
}
