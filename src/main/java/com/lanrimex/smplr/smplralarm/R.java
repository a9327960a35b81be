package com.lanrimex.smplr.smplralarm;

public final class R {
   private R() {
   }

   public static final class drawable {
      public static int advance_features = 2131230851;
      public static int aod_1_3x = 2131230906;
      public static int aod_2_3x = 2131230907;
      public static int aod_3 = 2131230908;
      public static int aod_4 = 2131230909;
      public static int aod_5 = 2131230910;
      public static int aod_6 = 2131230911;
      public static int aod_7 = 2131230912;
      public static int aod_8 = 2131230913;
      public static int color_buy_gold_brown = 2131230971;
      public static int color_line = 2131230973;
      public static int color_line_gold_brown = 2131230974;
      public static int d_1 = 2131230997;
      public static int d_2 = 2131230998;
      public static int d_3 = 2131230999;
      public static int d_4 = 2131231000;
      public static int d_5 = 2131231001;
      public static int d_6 = 2131231002;
      public static int d_7 = 2131231003;
      public static int d_8 = 2131231004;
      public static int d_aod_1 = 2131231005;
      public static int d_aod_2 = 2131231006;
      public static int d_aod_3 = 2131231007;
      public static int d_neon_1 = 2131231008;
      public static int d_neon_2 = 2131231009;
      public static int d_neon_3 = 2131231010;
      public static int d_neon_4 = 2131231011;
      public static int digi_1 = 2131231023;
      public static int digi_2 = 2131231024;
      public static int digi_3 = 2131231025;
      public static int digi_4 = 2131231026;
      public static int digi_5 = 2131231027;
      public static int digi_6 = 2131231028;
      public static int digi_7 = 2131231029;
      public static int digi_8 = 2131231030;
      public static int event_breakfast = 2131231039;
      public static int event_custom = 2131231040;
      public static int event_drink_water = 2131231041;
      public static int event_event_dinner = 2131231042;
      public static int event_get_up = 2131231043;
      public static int event_gym = 2131231044;
      public static int event_leave_time = 2131231045;
      public static int event_lunch = 2131231046;
      public static int event_prayer = 2131231047;
      public static int event_sleep = 2131231048;
      public static int event_work_time = 2131231049;
      public static int event_yoga = 2131231050;
      public static int h_1 = 2131231163;
      public static int h_2 = 2131231164;
      public static int h_3 = 2131231165;
      public static int h_4 = 2131231166;
      public static int h_5 = 2131231167;
      public static int h_6 = 2131231168;
      public static int h_7 = 2131231169;
      public static int h_8 = 2131231170;
      public static int h_aod_1 = 2131231171;
      public static int h_aod_2 = 2131231172;
      public static int h_aod_3 = 2131231173;
      public static int h_neon_1 = 2131231174;
      public static int h_neon_2 = 2131231175;
      public static int h_neon_3 = 2131231176;
      public static int h_neon_4 = 2131231177;
      public static int ic_baseline_notifications_active_24 = 2131231187;
      public static int m_1 = 2131231249;
      public static int m_2 = 2131231250;
      public static int m_3 = 2131231251;
      public static int m_4 = 2131231252;
      public static int m_5 = 2131231253;
      public static int m_6 = 2131231254;
      public static int m_7 = 2131231255;
      public static int m_8 = 2131231256;
      public static int m_aod_1 = 2131231257;
      public static int m_aod_2 = 2131231258;
      public static int m_aod_3 = 2131231259;
      public static int m_neon_1 = 2131231260;
      public static int m_neon_2 = 2131231261;
      public static int m_neon_3 = 2131231262;
      public static int m_neon_4 = 2131231263;
      public static int nav_rate_us = 2131231319;
      public static int nav_remove = 2131231320;
      public static int nav_setting = 2131231322;
      public static int preview_neon_1 = 2131231371;
      public static int preview_neon_2 = 2131231372;
      public static int preview_neon_3 = 2131231373;
      public static int preview_neon_4 = 2131231374;
      public static int preview_neon_5 = 2131231375;
      public static int preview_neon_6 = 2131231376;
      public static int preview_neon_7 = 2131231377;
      public static int preview_neon_8 = 2131231378;
      public static int pro = 2131231382;
      public static int s_1 = 2131231393;
      public static int s_2 = 2131231394;
      public static int s_3 = 2131231395;
      public static int s_4 = 2131231396;
      public static int s_5 = 2131231397;
      public static int s_6 = 2131231398;
      public static int s_7 = 2131231399;
      public static int s_8 = 2131231400;
      public static int s_aod_1 = 2131231401;
      public static int s_aod_2 = 2131231402;
      public static int s_aod_3 = 2131231403;
      public static int s_neon_2 = 2131231404;
      public static int s_neon_3 = 2131231405;
      public static int s_neon_4 = 2131231406;
      public static int saver_1_3x = 2131231407;
      public static int saver_2 = 2131231408;
      public static int saver_3 = 2131231409;
      public static int saver_4 = 2131231410;
      public static int saver_5_3x = 2131231411;
      public static int saver_6 = 2131231412;
      public static int saver_7 = 2131231413;
      public static int saver_8 = 2131231414;
      public static int thumb_1 = 2131231464;
      public static int thumb_2 = 2131231465;
      public static int thumb_3 = 2131231466;
      public static int thumb_4 = 2131231467;
      public static int thumb_5 = 2131231468;
      public static int thumb_6 = 2131231469;
      public static int thumb_7 = 2131231470;
      public static int thumb_8 = 2131231471;

      private drawable() {
      }
   }

   public static final class id {
      public static int viewTv = 2131362917;

      private id() {
      }
   }

   public static final class layout {
      public static int activity_alarm = 2131558429;

      private layout() {
      }
   }
}
