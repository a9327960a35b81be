/*
 * Holds string resource ids: a block of literal ints whose names repeat their values, then fields
 * copied from R.string when the class is first initialized. Each field holds an id, not text. The
 * text appears only when the id is passed to a lookup such as Context.getString at runtime, which
 * picks the variant for the current locale. No field is final, so none is a constant expression
 * usable as a switch case label or annotation value, and any code may reassign one for every later
 * reader.
 */
package app.di;

import app.R;

public abstract class StringIds
{
    /**
     * The declaration order interleaves several ascending runs, four values per row here
     * (string_2131951718, string_2131951965, string_2131952178, string_2131952419). Position
     * therefore gives no numeric order, and the smallest value, string_2131951618, appears much
     * further down.
     */
    public static int string_2131951718 = 2131951718;

    public static int string_2131951965 = 2131951965;

    public static int string_2131952178 = 2131952178;

    public static int string_2131952419 = 2131952419;

    public static int string_2131951719 = 2131951719;

    public static int string_2131951967 = 2131951967;

    public static int string_2131952181 = 2131952181;

    public static int string_2131952426 = 2131952426;

    public static int string_2131951753 = 2131951753;

    public static int string_2131951968 = 2131951968;

    public static int string_2131952182 = 2131952182;

    public static int string_2131952427 = 2131952427;

    public static int string_2131951754 = 2131951754;

    public static int string_2131951969 = 2131951969;

    public static int string_2131952210 = 2131952210;

    public static int string_2131952435 = 2131952435;

    public static int string_2131951758 = 2131951758;

    public static int string_2131951970 = 2131951970;

    public static int string_2131952221 = 2131952221;

    public static int string_2131952440 = 2131952440;

    public static int string_2131951759 = 2131951759;

    public static int string_2131951971 = 2131951971;

    public static int string_2131952222 = 2131952222;

    public static int string_2131952443 = 2131952443;

    public static int string_2131951764 = 2131951764;

    public static int string_2131951972 = 2131951972;

    public static int string_2131952223 = 2131952223;

    public static int string_2131952445 = 2131952445;

    public static int string_2131951765 = 2131951765;

    public static int string_2131951973 = 2131951973;

    public static int string_2131952226 = 2131952226;

    public static int string_2131952449 = 2131952449;

    public static int string_2131951768 = 2131951768;

    public static int string_2131951974 = 2131951974;

    public static int string_2131952227 = 2131952227;

    public static int string_2131952451 = 2131952451;

    public static int string_2131951770 = 2131951770;

    public static int string_2131951977 = 2131951977;

    public static int string_2131952229 = 2131952229;

    public static int string_2131952458 = 2131952458;

    public static int string_2131951804 = 2131951804;

    public static int string_2131951978 = 2131951978;

    public static int string_2131952230 = 2131952230;

    public static int string_2131952459 = 2131952459;

    public static int string_2131951805 = 2131951805;

    public static int string_2131951979 = 2131951979;

    public static int string_2131952236 = 2131952236;

    public static int string_2131952461 = 2131952461;

    public static int string_2131951806 = 2131951806;

    public static int string_2131951981 = 2131951981;

    public static int string_2131952237 = 2131952237;

    public static int string_2131952464 = 2131952464;

    public static int string_2131951807 = 2131951807;

    public static int string_2131951987 = 2131951987;

    public static int string_2131952238 = 2131952238;

    public static int string_2131952468 = 2131952468;

    public static int string_2131951808 = 2131951808;

    public static int string_2131951988 = 2131951988;

    public static int string_2131952240 = 2131952240;

    public static int string_2131952469 = 2131952469;

    /**
     * From string_2131951809 the rows shrink to three values, one from each of the three runs
     * still going, until string_2131951618 starts another run.
     */
    public static int string_2131951809 = 2131951809;

    public static int string_2131951991 = 2131951991;

    public static int string_2131952253 = 2131952253;

    public static int string_2131951811 = 2131951811;

    public static int string_2131951993 = 2131951993;

    public static int string_2131952254 = 2131952254;

    public static int string_2131951825 = 2131951825;

    public static int string_2131951994 = 2131951994;

    public static int string_2131952263 = 2131952263;

    public static int string_2131951833 = 2131951833;

    public static int string_2131951995 = 2131951995;

    public static int string_2131952269 = 2131952269;

    public static int string_2131951834 = 2131951834;

    public static int string_2131951996 = 2131951996;

    public static int string_2131952271 = 2131952271;

    public static int string_2131951837 = 2131951837;

    public static int string_2131952003 = 2131952003;

    public static int string_2131952272 = 2131952272;

    public static int string_2131951840 = 2131951840;

    public static int string_2131952004 = 2131952004;

    public static int string_2131952274 = 2131952274;

    public static int string_2131951842 = 2131951842;

    public static int string_2131952020 = 2131952020;

    public static int string_2131952275 = 2131952275;

    public static int string_2131951845 = 2131951845;

    public static int string_2131952021 = 2131952021;

    public static int string_2131952276 = 2131952276;

    public static int string_2131951846 = 2131951846;

    public static int string_2131952022 = 2131952022;

    public static int string_2131952277 = 2131952277;

    public static int string_2131951847 = 2131951847;

    public static int string_2131952023 = 2131952023;

    public static int string_2131952291 = 2131952291;

    /**
     * string_2131951618 opens a run that ascends through string_2131951717 in the last row,
     * interleaved with the other three; its next value, string_2131951718, is the very first field
     * of the block.
     */
    public static int string_2131951618 = 2131951618;

    public static int string_2131951848 = 2131951848;

    public static int string_2131952024 = 2131952024;

    public static int string_2131952292 = 2131952292;

    public static int string_2131951620 = 2131951620;

    public static int string_2131951851 = 2131951851;

    public static int string_2131952025 = 2131952025;

    public static int string_2131952294 = 2131952294;

    public static int string_2131951625 = 2131951625;

    public static int string_2131951852 = 2131951852;

    public static int string_2131952026 = 2131952026;

    public static int string_2131952295 = 2131952295;

    public static int string_2131951626 = 2131951626;

    public static int string_2131951853 = 2131951853;

    public static int string_2131952028 = 2131952028;

    public static int string_2131952333 = 2131952333;

    public static int string_2131951666 = 2131951666;

    public static int string_2131951854 = 2131951854;

    public static int string_2131952033 = 2131952033;

    public static int string_2131952337 = 2131952337;

    public static int string_2131951671 = 2131951671;

    public static int string_2131951855 = 2131951855;

    public static int string_2131952034 = 2131952034;

    public static int string_2131952344 = 2131952344;

    public static int string_2131951675 = 2131951675;

    public static int string_2131951856 = 2131951856;

    public static int string_2131952040 = 2131952040;

    public static int string_2131952345 = 2131952345;

    public static int string_2131951676 = 2131951676;

    public static int string_2131951857 = 2131951857;

    public static int string_2131952043 = 2131952043;

    public static int string_2131952347 = 2131952347;

    public static int string_2131951679 = 2131951679;

    public static int string_2131951867 = 2131951867;

    public static int string_2131952062 = 2131952062;

    public static int string_2131952348 = 2131952348;

    public static int string_2131951680 = 2131951680;

    public static int string_2131951875 = 2131951875;

    public static int string_2131952086 = 2131952086;

    public static int string_2131952349 = 2131952349;

    public static int string_2131951688 = 2131951688;

    public static int string_2131951876 = 2131951876;

    public static int string_2131952087 = 2131952087;

    public static int string_2131952356 = 2131952356;

    public static int string_2131951690 = 2131951690;

    public static int string_2131951877 = 2131951877;

    public static int string_2131952088 = 2131952088;

    public static int string_2131952369 = 2131952369;

    public static int string_2131951691 = 2131951691;

    public static int string_2131951878 = 2131951878;

    public static int string_2131952089 = 2131952089;

    public static int string_2131952371 = 2131952371;

    public static int string_2131951694 = 2131951694;

    public static int string_2131951879 = 2131951879;

    public static int string_2131952091 = 2131952091;

    public static int string_2131952376 = 2131952376;

    public static int string_2131951695 = 2131951695;

    public static int string_2131951880 = 2131951880;

    public static int string_2131952157 = 2131952157;

    public static int string_2131952378 = 2131952378;

    public static int string_2131951696 = 2131951696;

    public static int string_2131951881 = 2131951881;

    public static int string_2131952159 = 2131952159;

    public static int string_2131952384 = 2131952384;

    public static int string_2131951697 = 2131951697;

    public static int string_2131951882 = 2131951882;

    public static int string_2131952160 = 2131952160;

    public static int string_2131952389 = 2131952389;

    public static int string_2131951699 = 2131951699;

    public static int string_2131951883 = 2131951883;

    public static int string_2131952161 = 2131952161;

    public static int string_2131952393 = 2131952393;

    public static int string_2131951701 = 2131951701;

    public static int string_2131951884 = 2131951884;

    public static int string_2131952162 = 2131952162;

    public static int string_2131952395 = 2131952395;

    public static int string_2131951702 = 2131951702;

    public static int string_2131951885 = 2131951885;

    public static int string_2131952164 = 2131952164;

    public static int string_2131952396 = 2131952396;

    public static int string_2131951703 = 2131951703;

    public static int string_2131951886 = 2131951886;

    public static int string_2131952165 = 2131952165;

    public static int string_2131952397 = 2131952397;

    public static int string_2131951707 = 2131951707;

    public static int string_2131951887 = 2131951887;

    public static int string_2131952166 = 2131952166;

    public static int string_2131952398 = 2131952398;

    public static int string_2131951714 = 2131951714;

    public static int string_2131951888 = 2131951888;

    public static int string_2131952167 = 2131952167;

    public static int string_2131952399 = 2131952399;

    public static int string_2131951715 = 2131951715;

    public static int string_2131951889 = 2131951889;

    public static int string_2131952168 = 2131952168;

    public static int string_2131952400 = 2131952400;

    public static int string_2131951716 = 2131951716;

    public static int string_2131951958 = 2131951958;

    public static int string_2131952173 = 2131952173;

    public static int string_2131952405 = 2131952405;

    public static int string_2131951717 = 2131951717;

    public static int string_2131951963 = 2131951963;

    public static int string_2131952174 = 2131952174;

    public static int string_2131952412 = 2131952412;

    /**
     * From here the fields are ordered by name in ASCII order, with upper-case letters before
     * lower-case. That is why adNoInternet comes before addAlarmTabTitle: at the third character,
     * N sorts before d. adFailed, adLoadingText and adLoadingTextSecondary each resolve their own
     * entry, so editing one message leaves the others unchanged.
     */
    public static int adFailed = R.string.adFailed;
    public static int adLoadingText = R.string.adLoadingText;
    public static int adLoadingTextSecondary = R.string.adLoadingTextSecondary;
    /**
     * adNoInternet, noInternetConnection, noInternetMessage, no_internet and purchaseNoInternet
     * are five distinct entries. A wording change meant to show in several places has to be made
     * in each entry that is used there.
     */
    public static int adNoInternet = R.string.adNoInternet;
    public static int addAlarmTabTitle = R.string.addAlarmTabTitle;
    /**
     * alarmTitle, alarmMessage, alarmFirstAction and alarmSecondAction are separate entries; the
     * only link between the first and second action labels is their names.
     */
    public static int alarmFirstAction = R.string.alarmFirstAction;
    public static int alarmMessage = R.string.alarmMessage;
    public static int alarmSecondAction = R.string.alarmSecondAction;
    public static int alarmTitle = R.string.alarmTitle;
    /**
     * analogAdapterText, animatedAdapterText and neonAdapterText are parallel entries placed by
     * name order; any code that picks among them by index must keep its own order.
     */
    public static int analogAdapterText = R.string.analogAdapterText;
    public static int animatedAdapterText = R.string.animatedAdapterText;
    /**
     * The short language names (sixteen fields, arabic through ukrainian) and the
     * language-prefixed names below (eighteen fields) are different sets. chinese, dutch, swedish
     * and ukrainian appear only here, while Greek, Hebrew, Hindi, Indonesian, Urdu and Vietnamese
     * appear only with the prefix. A list built from one set therefore can't be mapped one-to-one
     * onto the other.
     */
    public static int arabic = R.string.arabic;
    /**
     * brokenClouds is one of nine weather-condition entries, with clearSky, fewClouds, mist, rain,
     * scatteredClouds, showerRain, snow and thunderstorm. Name order spreads them through the
     * list, so check all nine when adding or renaming a condition label.
     */
    public static int brokenClouds = R.string.brokenClouds;
    public static int changeRequestMessage = R.string.changeRequestMessage;
    public static int chinese = R.string.chinese;
    public static int clearSky = R.string.clearSky;
    /**
     * datePattern and date_format are separate entries, as are timePattern and time_format. If the
     * resolved text is used as a pattern, the entry chosen decides the format, and a
     * locale-specific variant of that entry can change it.
     */
    public static int datePattern = R.string.datePattern;
    public static int date_format = R.string.date_format;
    /**
     * days, hours and minutes here are string ids. ViewIds also declares hours and minutes, but
     * those hold view ids, so refer to them by class name when both classes are in scope.
     */
    public static int days = R.string.days;
    /**
     * defaultLanguage, defaultLocaleName and default_language_name are three separate entries, and
     * defaultTime and default_time are two more; the camel-case and underscore spellings read
     * different R.string names and do not alias each other.
     */
    public static int defaultLanguage = R.string.defaultLanguage;
    public static int defaultLocaleName = R.string.defaultLocaleName;
    public static int defaultMessage = R.string.defaultMessage;
    public static int defaultTime = R.string.defaultTime;
    public static int default_language_name = R.string.default_language_name;
    public static int default_time = R.string.default_time;
    /**
     * deleteReminderIdKey, editReminderIdKey, reminderIdKey and row_id_key hold the ids of key
     * texts, not the keys themselves. A writer and a reader that resolve a key must pass the same
     * field to getString to obtain the same string.
     */
    public static int deleteReminderIdKey = R.string.deleteReminderIdKey;
    public static int deleteReminderMessage = R.string.deleteReminderMessage;
    public static int deleteReminderTitle = R.string.deleteReminderTitle;
    public static int detailString = R.string.detailString;
    /**
     * dialogCancel and dialogConfirm are separate from yes and no, so changing the dialog button
     * labels leaves yes and no untouched.
     */
    public static int dialogCancel = R.string.dialogCancel;
    public static int dialogConfirm = R.string.dialogConfirm;
    public static int differencePrefix = R.string.differencePrefix;
    public static int dutch = R.string.dutch;
    public static int editReminderIdKey = R.string.editReminderIdKey;
    public static int emptyTitleError = R.string.emptyTitleError;
    public static int english = R.string.english;
    /**
     * The twelve event-name entries, eventBreakfast through eventYoga, follow name order. That
     * places eventCustom second, between eventBreakfast and eventDinner, so the listing's order
     * carries no meaning beyond the alphabet.
     */
    public static int eventBreakfast = R.string.eventBreakfast;
    public static int eventCustom = R.string.eventCustom;
    public static int eventDinner = R.string.eventDinner;
    public static int eventDrinkWater = R.string.eventDrinkWater;
    public static int eventGetUp = R.string.eventGetUp;
    public static int eventGym = R.string.eventGym;
    public static int eventLeaveTime = R.string.eventLeaveTime;
    public static int eventLunch = R.string.eventLunch;
    public static int eventPrayer = R.string.eventPrayer;
    public static int eventSleep = R.string.eventSleep;
    public static int eventWorkTime = R.string.eventWorkTime;
    public static int eventYoga = R.string.eventYoga;
    /**
     * The ad-related id entries are exitNativeAdId, homeNativeAdId, homeNativeAdIdAlt,
     * interstitialAdId, interstitialAdUnitId, mainNativeId, nativeIntroAdId, native_language_ad,
     * openAppAdId, privacyInterstitialId, privacyOpenAdId, rewardedAdId, speakLanguageBannerId,
     * splashInterstitialPrimary and splashInterstitialSecondary: fifteen separate R.string ids.
     * Each field is only a resource id, so the text must be read with getString before it is
     * passed on; passing the int passes a number.
     */
    public static int exitNativeAdId = R.string.exitNativeAdId;
    public static int fewClouds = R.string.fewClouds;
    public static int field_required = R.string.field_required;
    public static int french = R.string.french;
    public static int generalOffLabel = R.string.generalOffLabel;
    public static int generalOption = R.string.generalOption;
    public static int german = R.string.german;
    public static int getStartedText = R.string.getStartedText;
    public static int homeNativeAdId = R.string.homeNativeAdId;
    public static int homeNativeAdIdAlt = R.string.homeNativeAdIdAlt;
    public static int hours = R.string.hours;
    public static int interstitialAdId = R.string.interstitialAdId;
    public static int interstitialAdUnitId = R.string.interstitialAdUnitId;
    /**
     * Name order lists introBody1 to introBody3 before introTitle1 to introTitle3. The only link
     * between, for example, introTitle2 and introBody2 is the shared suffix.
     */
    public static int introBody1 = R.string.introBody1;
    public static int introBody2 = R.string.introBody2;
    public static int introBody3 = R.string.introBody3;
    public static int introTitle1 = R.string.introTitle1;
    public static int introTitle2 = R.string.introTitle2;
    public static int introTitle3 = R.string.introTitle3;
    public static int italian = R.string.italian;
    public static int japanese = R.string.japanese;
    public static int korean = R.string.korean;
    public static int languageArabic = R.string.languageArabic;
    public static int languageEnglish = R.string.languageEnglish;
    public static int languageFrench = R.string.languageFrench;
    public static int languageGerman = R.string.languageGerman;
    public static int languageGreek = R.string.languageGreek;
    public static int languageHebrew = R.string.languageHebrew;
    public static int languageHindi = R.string.languageHindi;
    public static int languageIndonesian = R.string.languageIndonesian;
    public static int languageItalian = R.string.languageItalian;
    public static int languageJapanese = R.string.languageJapanese;
    public static int languageKorean = R.string.languageKorean;
    public static int languagePortuguese = R.string.languagePortuguese;
    public static int languageRussian = R.string.languageRussian;
    public static int languageSpanish = R.string.languageSpanish;
    public static int languageThai = R.string.languageThai;
    public static int languageTurkish = R.string.languageTurkish;
    public static int languageUrdu = R.string.languageUrdu;
    public static int languageVietnamese = R.string.languageVietnamese;
    public static int mainNativeId = R.string.mainNativeId;
    public static int minutes = R.string.minutes;
    public static int mist = R.string.mist;
    public static int nativeIntroAdId = R.string.nativeIntroAdId;
    public static int native_language_ad = R.string.native_language_ad;
    public static int neonAdapterText = R.string.neonAdapterText;
    public static int no = R.string.no;
    public static int noInternetConnection = R.string.noInternetConnection;
    public static int noInternetMessage = R.string.noInternetMessage;
    public static int no_internet = R.string.no_internet;
    /**
     * notificationTitle and notificationBody are separate from alarmTitle and alarmMessage, so
     * each pair must be edited on its own.
     */
    public static int notificationBody = R.string.notificationBody;
    public static int notificationTitle = R.string.notificationTitle;
    public static int openAppAdId = R.string.openAppAdId;
    public static int pastTimeError = R.string.pastTimeError;
    public static int permissionDenied = R.string.permissionDenied;
    public static int permissionRequired = R.string.permissionRequired;
    public static int portuguese = R.string.portuguese;
    public static int privacyInterstitialId = R.string.privacyInterstitialId;
    public static int privacyOpenAdId = R.string.privacyOpenAdId;
    /**
     * privacyPolicyLinkText, privacyPolicyText, privacyPolicyUrl and privacy_policy_link are four
     * separate entries; editing one does not update the other three.
     */
    public static int privacyPolicyLinkText = R.string.privacyPolicyLinkText;
    public static int privacyPolicyText = R.string.privacyPolicyText;
    public static int privacyPolicyUrl = R.string.privacyPolicyUrl;
    public static int privacy_policy_link = R.string.privacy_policy_link;
    public static int purchaseNoInternet = R.string.purchaseNoInternet;
    /**
     * purchase_detail_format resolves to a format text. When it is read through getString with
     * arguments, those arguments are substituted by java.util.Formatter rules and must match the
     * placeholders in every translated variant of that text.
     */
    public static int purchase_detail_format = R.string.purchase_detail_format;
    public static int rain = R.string.rain;
    public static int ratingThanks = R.string.ratingThanks;
    public static int reminderIdKey = R.string.reminderIdKey;
    public static int reminderLabel = R.string.reminderLabel;
    public static int reminderTabTitle = R.string.reminderTabTitle;
    public static int rewardedAdId = R.string.rewardedAdId;
    public static int row_id_key = R.string.row_id_key;
    public static int russian = R.string.russian;
    public static int scatteredClouds = R.string.scatteredClouds;
    public static int selectRating = R.string.selectRating;
    /**
     * shakeOffLabel with shakeOption and generalOffLabel with generalOption form two parallel
     * label pairs; nothing here keeps the pairs in step.
     */
    public static int shakeOffLabel = R.string.shakeOffLabel;
    public static int shakeOption = R.string.shakeOption;
    public static int showerRain = R.string.showerRain;
    /**
     * The same placeholder rule as purchase_detail_format applies: arguments passed with this id
     * to getString must fit the format in each locale's variant.
     */
    public static int snoozeMinutesFormat = R.string.snoozeMinutesFormat;
    public static int snow = R.string.snow;
    public static int spanish = R.string.spanish;
    /**
     * speakAlarmDescription, speakAlarmMessage, speakAlarmPrompt and speakAlarmTitle are four
     * entries, each resolved independently.
     */
    public static int speakAlarmDescription = R.string.speakAlarmDescription;
    public static int speakAlarmMessage = R.string.speakAlarmMessage;
    public static int speakAlarmPrompt = R.string.speakAlarmPrompt;
    public static int speakAlarmTitle = R.string.speakAlarmTitle;
    public static int speakLanguageBannerId = R.string.speakLanguageBannerId;
    /**
     * splashInterstitialPrimary and splashInterstitialSecondary are distinct ids, so changing one
     * text leaves the other as it was.
     */
    public static int splashInterstitialPrimary = R.string.splashInterstitialPrimary;
    public static int splashInterstitialSecondary = R.string.splashInterstitialSecondary;
    public static int subtitleString = R.string.subtitleString;
    public static int swedish = R.string.swedish;
    public static int thai = R.string.thai;
    public static int themeAlreadySelected = R.string.themeAlreadySelected;
    public static int thunderstorm = R.string.thunderstorm;
    public static int timePattern = R.string.timePattern;
    public static int time_format = R.string.time_format;
    public static int titleString = R.string.titleString;
    public static int turkish = R.string.turkish;
    public static int ukrainian = R.string.ukrainian;
    public static int unableToOpenStore = R.string.unableToOpenStore;
    public static int yes = R.string.yes;
}
