/*
 * Declares typed access to key-value settings: each getter takes a key plus a default value, each
 * setter stores one value under a key, and getPrefApp exposes the SharedPreferences instance
 * itself. The first-time flag is read and written as a String rather than a boolean.
 */
package com.callanix.speakingclock.watchapp.utils.preferences;

import android.content.SharedPreferences;

public interface AppPreference {
   int getInt(String key, int defaultValue);

   String getString(String key, String defaultValue);

   long getLong(String key, long defaultValue);

   boolean getBoolean(String key, boolean defaultValue);

   float getFloat(String key, float defaultValue);

   void setInt(String key, int value);

   void setString(String key, String value);

   void setLong(String key, long value);

   void setFloat(String key, float value);

   void setBoolean(String key, boolean value);

   int getIntWithDef(String key, int defaultValue);

   String isFirstTime();

   void setFirstTime(String value);

   SharedPreferences getPrefApp();
}
