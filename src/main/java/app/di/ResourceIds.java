/*
 * Holds integer resource ids as mutable static fields: two blocks of literal values under
 * letter-based names, and a block of drawable ids read from the generated R class. Nothing here is
 * final, so any code can reassign a field and later readers see the last stored value.
 */
package app.di;

import app.R;

public abstract class ResourceIds {

  /**
   * Literal values: unlike the R fields at the end, they do not change when resources are
   * regenerated.
   */
  public static int resourceA = 2131230884;
  public static int resourceA0 = 2131231135;
  public static int resourceA1 = 2131231418;
  public static int resourceB = 2131230885;
  public static int resourceB0 = 2131231136;
  public static int resourceB1 = 2131231419;
  public static int resourceC = 2131230886;
  public static int resourceC0 = 2131231137;
  public static int resourceC1 = 2131231420;
  public static int resourceD = 2131230887;
  public static int resourceD0 = 2131231138;
  public static int resourceD1 = 2131231421;
  public static int resourceE = 2131230888;
  public static int resourceE0 = 2131231139;
  public static int resourceE1 = 2131231422;
  public static int resourceF = 2131230889;
  public static int resourceF0 = 2131231140;
  public static int resourceF1 = 2131231423;
  public static int resourceG = 2131230890;
  public static int resourceG0 = 2131231141;
  public static int resourceG1 = 2131231424;
  public static int resourceH = 2131230891;
  public static int resourceH0 = 2131231142;
  public static int resourceH1 = 2131231436;
  public static int resourceI = 2131230892;
  public static int resourceI0 = 2131231143;
  public static int resourceI1 = 2131231437;
  public static int resourceJ = 2131230893;
  public static int resourceJ0 = 2131231144;
  public static int resourceJ1 = 2131231438;
  public static int resourceK = 2131230894;
  public static int resourceK0 = 2131231145;
  public static int resourceK1 = 2131231449;
  public static int resourceL = 2131230895;
  public static int resourceL0 = 2131231146;
  public static int resourceL1 = 2131231451;
  public static int resourceM = 2131230896;
  public static int resourceM0 = 2131231147;
  public static int resourceM1 = 2131231457;
  public static int resourceN = 2131230897;
  public static int resourceN0 = 2131231148;
  public static int resourceN1 = 2131231459;
  public static int resourceO = 2131230898;
  public static int resourceO0 = 2131231149;
  public static int resourceO1 = 2131231460;
  public static int resourceP = 2131230899;
  public static int resourceP0 = 2131231150;
  public static int resourceP1 = 2131231461;
  public static int resourceQ = 2131230900;
  public static int resourceQ0 = 2131231151;
  public static int resourceQ1 = 2131231462;
  public static int resourceR = 2131230901;
  public static int resourceR0 = 2131231152;
  public static int resourceR1 = 2131231472;
  public static int resourceS = 2131230902;
  public static int resourceS0 = 2131231156;
  public static int resourceS1 = 2131231473;
  public static int resourceT = 2131230903;
  public static int resourceT0 = 2131231179;
  public static int resourceT1 = 2131231474;
  public static int resourceU = 2131230904;
  public static int resourceU0 = 2131231205;
  public static int resourceU1 = 2131231481;
  public static int resourceV = 2131230905;
  public static int resourceV0 = 2131231222;
  public static int resourceV1 = 2131231482;
  public static int resourceW = 2131230914;
  public static int resourceW0 = 2131231223;
  public static int resourceW1 = 2131231483;
  public static int resourceX = 2131230915;
  public static int resourceX0 = 2131231229;
  public static int resourceX1 = 2131231484;
  public static int resourceY = 2131230916;
  public static int resourceY0 = 2131231230;
  public static int resourceY1 = 2131231485;
  public static int resourceZ = 2131230917;
  public static int resourceZ0 = 2131231231;
  public static int resourceZ1 = 2131231486;

  /**
   * A second literal block under lower-case names; the A to G groups carry a third suffixed field
   * that the later letters lack.
   */
  public static int resourceLowerA = 2131230854;
  public static int resourceLowerA0 = 2131230918;
  public static int resourceLowerA1 = 2131231233;
  public static int resourceLowerA2 = 2131231487;
  public static int resourceLowerB = 2131230855;
  public static int resourceLowerB0 = 2131230919;
  public static int resourceLowerB1 = 2131231234;
  public static int resourceLowerB2 = 2131231488;
  public static int resourceLowerC = 2131230856;
  public static int resourceLowerC0 = 2131230920;
  public static int resourceLowerC1 = 2131231275;
  public static int resourceLowerC2 = 2131231489;
  public static int resourceLowerD = 2131230857;
  public static int resourceLowerD0 = 2131230921;
  public static int resourceLowerD1 = 2131231326;
  public static int resourceLowerD2 = 2131231490;
  public static int resourceLowerE = 2131230858;
  public static int resourceLowerE0 = 2131230923;
  public static int resourceLowerE1 = 2131231327;
  public static int resourceLowerE2 = 2131231491;
  public static int resourceLowerF = 2131230859;
  public static int resourceLowerF0 = 2131230930;
  public static int resourceLowerF1 = 2131231328;
  public static int resourceLowerF2 = 2131231492;
  public static int resourceLowerG = 2131230860;
  public static int resourceLowerG0 = 2131230937;
  public static int resourceLowerG1 = 2131231329;
  public static int resourceLowerG2 = 2131231498;
  public static int resourceLowerH = 2131230862;
  public static int resourceLowerH0 = 2131230938;
  public static int resourceLowerH1 = 2131231330;
  public static int resourceLowerI = 2131230863;
  public static int resourceLowerI0 = 2131230943;
  public static int resourceLowerI1 = 2131231331;
  public static int resourceLowerJ = 2131230864;
  public static int resourceLowerJ0 = 2131230944;
  public static int resourceLowerJ1 = 2131231332;
  public static int resourceLowerK = 2131230865;
  public static int resourceLowerK0 = 2131230945;
  public static int resourceLowerK1 = 2131231333;
  public static int resourceLowerL = 2131230867;
  public static int resourceLowerL0 = 2131230946;
  public static int resourceLowerL1 = 2131231334;
  public static int resourceLowerM = 2131230868;
  public static int resourceLowerM0 = 2131230947;
  public static int resourceLowerM1 = 2131231335;
  public static int resourceLowerN = 2131230869;
  public static int resourceLowerN0 = 2131231012;
  public static int resourceLowerN1 = 2131231336;
  public static int resourceLowerO = 2131230870;
  public static int resourceLowerO0 = 2131231013;
  public static int resourceLowerO1 = 2131231337;
  public static int resourceLowerP = 2131230872;
  public static int resourceLowerP0 = 2131231014;
  public static int resourceLowerP1 = 2131231338;
  public static int resourceLowerQ = 2131230873;
  public static int resourceLowerQ0 = 2131231015;
  public static int resourceLowerQ1 = 2131231339;
  public static int resourceLowerR = 2131230874;
  public static int resourceLowerR0 = 2131231016;
  public static int resourceLowerR1 = 2131231353;
  public static int resourceLowerS = 2131230875;
  public static int resourceLowerS0 = 2131231031;
  public static int resourceLowerS1 = 2131231354;
  public static int resourceLowerT = 2131230877;
  public static int resourceLowerT0 = 2131231032;
  public static int resourceLowerT1 = 2131231357;
  public static int resourceLowerU = 2131230878;
  public static int resourceLowerU0 = 2131231033;
  public static int resourceLowerU1 = 2131231358;
  public static int resourceLowerV = 2131230879;
  public static int resourceLowerV0 = 2131231034;
  public static int resourceLowerV1 = 2131231359;
  public static int resourceLowerW = 2131230880;
  public static int resourceLowerW0 = 2131231035;
  public static int resourceLowerW1 = 2131231383;
  public static int resourceLowerX = 2131230881;
  public static int resourceLowerX0 = 2131231036;
  public static int resourceLowerX1 = 2131231415;
  public static int resourceLowerY = 2131230882;
  public static int resourceLowerY0 = 2131231133;
  public static int resourceLowerY1 = 2131231416;
  public static int resourceLowerZ = 2131230883;
  public static int resourceLowerZ0 = 2131231134;
  public static int resourceLowerZ1 = 2131231417;

    /**
     * Read from R.drawable when the class is initialized, so these follow the generated resource
     * table.
     */
    public static int alarmIcon = R.drawable.alarm_icon;
    public static int clearSky = R.drawable.clear_sky;
    public static int clockFace = R.drawable.clock_face;
    public static int clouds = R.drawable.clouds;
    public static int dateFrameId = R.drawable.date_frame_id;
    public static int defaultDial = R.drawable.default_dial;
    public static int defaultSelection = R.drawable.default_selection;
    public static int defaultWallpaper = R.drawable.default_wallpaper;
    public static int exitImage = R.drawable.exit_image;
    public static int faceId = R.drawable.face_id;
    public static int fallbackImage = R.drawable.fallback_image;
    public static int fewCloudsDay = R.drawable.few_clouds_day;
    public static int fewCloudsNight = R.drawable.few_clouds_night;
    public static int flagArabic = R.drawable.flag_arabic;
    public static int flagChinese = R.drawable.flag_chinese;
    public static int flagDutch = R.drawable.flag_dutch;
    public static int flagEnglish = R.drawable.flag_english;
    public static int flagFrench = R.drawable.flag_french;
    public static int flagGerman = R.drawable.flag_german;
    public static int flagItalian = R.drawable.flag_italian;
    public static int flagJapanese = R.drawable.flag_japanese;
    public static int flagKorean = R.drawable.flag_korean;
    public static int flagPortuguese = R.drawable.flag_portuguese;
    public static int flagRussian = R.drawable.flag_russian;
    public static int flagSpanish = R.drawable.flag_spanish;
    public static int flagSwedish = R.drawable.flag_swedish;
    public static int flagThai = R.drawable.flag_thai;
    public static int flagTurkish = R.drawable.flag_turkish;
    public static int flagUkrainian = R.drawable.flag_ukrainian;
    public static int frameFourId = R.drawable.frame_four_id;
    public static int frameThreeId = R.drawable.frame_three_id;
    public static int frameTwoId = R.drawable.frame_two_id;
    public static int greenTheme = R.drawable.green_theme;
    public static int hourHand = R.drawable.hour_hand;
    public static int iconArabic = R.drawable.icon_arabic;
    public static int iconEnglish = R.drawable.icon_english;
    public static int iconFrench = R.drawable.icon_french;
    public static int iconGerman = R.drawable.icon_german;
    public static int iconGreek = R.drawable.icon_greek;
    public static int iconHebrew = R.drawable.icon_hebrew;
    public static int iconHindi = R.drawable.icon_hindi;
    public static int iconId = R.drawable.icon_id;
    public static int iconIndonesian = R.drawable.icon_indonesian;
    public static int iconItalian = R.drawable.icon_italian;
    public static int iconJapanese = R.drawable.icon_japanese;
    public static int iconKorean = R.drawable.icon_korean;
    public static int iconPortuguese = R.drawable.icon_portuguese;
    public static int iconRussian = R.drawable.icon_russian;
    public static int iconSpanish = R.drawable.icon_spanish;
    public static int iconThai = R.drawable.icon_thai;
    public static int iconTurkish = R.drawable.icon_turkish;
    public static int iconUrdu = R.drawable.icon_urdu;
    public static int iconVietnamese = R.drawable.icon_vietnamese;
    public static int introDefaultImage = R.drawable.intro_default_image;
    public static int introImage = R.drawable.intro_image;
    public static int introSlide1 = R.drawable.intro_slide1;
    public static int introSlide2 = R.drawable.intro_slide2;
    public static int introSlide3 = R.drawable.intro_slide3;
    public static int itemBackground = R.drawable.item_background;
    public static int labelBackground = R.drawable.label_background;
    public static int languageImage = R.drawable.language_image;
    public static int minuteHand = R.drawable.minute_hand;
    public static int mist = R.drawable.mist;
    public static int neonEightDial = R.drawable.neon_eight_dial;
    public static int neonEightHourHand = R.drawable.neon_eight_hour_hand;
    public static int neonEightMinuteHand = R.drawable.neon_eight_minute_hand;
    public static int neonEightSecondHand = R.drawable.neon_eight_second_hand;
    public static int neonSevenDial = R.drawable.neon_seven_dial;
    public static int neonSevenHourHand = R.drawable.neon_seven_hour_hand;
    public static int neonSevenMinuteHand = R.drawable.neon_seven_minute_hand;
    public static int neonSevenSecondHand = R.drawable.neon_seven_second_hand;
    public static int notificationIcon = R.drawable.notification_icon;
    public static int pinkTheme = R.drawable.pink_theme;
    public static int placeholderImage = R.drawable.placeholder_image;
    public static int privacyBackground = R.drawable.privacy_background;
    public static int rain = R.drawable.rain;
    public static int reminderIcon = R.drawable.reminder_icon;
    public static int secondHand = R.drawable.second_hand;
    public static int selectedBackground = R.drawable.selected_background;
    public static int selectedItemBackground = R.drawable.selected_item_background;
    public static int serviceIcon = R.drawable.service_icon;
    public static int showerRain = R.drawable.shower_rain;
    public static int snow = R.drawable.snow;
    public static int speakAlarmIcon = R.drawable.speak_alarm_icon;
    public static int splashBackground = R.drawable.splash_background;
    public static int switchThumbOff = R.drawable.switch_thumb_off;
    public static int switchThumbOn = R.drawable.switch_thumb_on;
    public static int tealTheme = R.drawable.teal_theme;
    public static int themeGreen = R.drawable.theme_green;
    public static int themePink = R.drawable.theme_pink;
    public static int themeTeal = R.drawable.theme_teal;
    public static int themeYellow = R.drawable.theme_yellow;
    public static int thunderstorm = R.drawable.thunderstorm;
    public static int unselectedBackground = R.drawable.unselected_background;
    public static int viewReminderImage = R.drawable.view_reminder_image;
    public static int weatherClearDay = R.drawable.weather_clear_day;
    public static int weatherClearNight = R.drawable.weather_clear_night;
    public static int weatherClouds = R.drawable.weather_clouds;
    public static int weatherFewCloudsDay = R.drawable.weather_few_clouds_day;
    public static int weatherFewCloudsNight = R.drawable.weather_few_clouds_night;
    public static int weatherMistDay = R.drawable.weather_mist_day;
    public static int weatherMistNight = R.drawable.weather_mist_night;
    public static int weatherRainDay = R.drawable.weather_rain_day;
    public static int weatherRainNight = R.drawable.weather_rain_night;
    public static int weatherShowerRain = R.drawable.weather_shower_rain;
    public static int weatherSnow = R.drawable.weather_snow;
    public static int weatherThunderstorm = R.drawable.weather_thunderstorm;
    public static int yellowTheme = R.drawable.yellow_theme;
}
