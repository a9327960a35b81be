/*
 * Stores and reads app settings as key-value pairs in one private SharedPreferences file,
 * implementing AppPreference. Each public getter and setter forwards to a private helper, which
 * reads through the preference field or writes through one shared editor. Writes use apply, so
 * they reach memory at once and disk later without blocking the caller. The user-name key doubles
 * as a first-run flag through isFirstTime and setFirstTime.
 */
package com.callanix.speakingclock.watchapp.utils.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep

@Keep
class AppPreferenceImpl(context: Context) : AppPreference {
    companion object {
        const val USER_NAME = "user_name"
    }

    /**
     * Opened once in the constructor; every method dereferences it with !!, so assigning null to
     * this public var makes later calls throw.
     */
    var preference: SharedPreferences? = context.getSharedPreferences("speakingPref", Context.MODE_PRIVATE)
    /**
     * One editor serves every setter; since each put is applied at once, edits do not pile up
     * between calls.
     */
    private val editor = preference!!.edit()

    override fun getPrefApp(): SharedPreferences = preference!!

    private fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return preference!!.getBoolean(key, defaultValue)
    }

    private fun getFloatValue(key: String, defaultValue: Float): Float {
        return preference!!.getFloat(key, defaultValue)
    }

    /**
     * Behaves the same as getIntValue; both read the int stored under key with the given fallback.
     */
    private fun getIntWithDefValue(key: String, defaultValue: Int): Int {
        return preference!!.getInt(key, defaultValue)
    }

    private fun getIntValue(key: String, defaultValue: Int): Int {
        return preference!!.getInt(key, defaultValue)
    }

    private fun getLongValue(key: String, defaultValue: Long): Long {
        return preference!!.getLong(key, defaultValue)
    }

    private fun getStringValue(key: String, defaultValue: String): String {
        // The elvis branch only guards the platform type: with a non-null default the lookup
        // returns either the stored string or that default.
        return preference!!.getString(key, defaultValue) ?: defaultValue
    }

    private fun saveBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    private fun saveFloat(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    private fun saveInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    private fun saveLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    private fun saveString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getBooleanValue(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return getFloatValue(key, defaultValue)
    }

    override fun getIntWithDef(key: String, defaultValue: Int): Int {
        return getIntWithDefValue(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return getIntValue(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return getLongValue(key, defaultValue)
    }

    override fun getString(key: String, defValue: String): String {
        return getStringValue(key, defValue)
    }

    override fun setBoolean(key: String, value: Boolean) {
        saveBoolean(key, value)
    }

    override fun setFloat(key: String, value: Float) {
        saveFloat(key, value)
    }

    override fun setInt(key: String, value: Int) {
        saveInt(key, value)
    }

    override fun setLong(key: String, value: Long) {
        saveLong(key, value)
    }

    override fun setString(key: String, value: String) {
        saveString(key, value)
    }

    /**
     * Returns the saved user name, or the key text "user_name" itself when none is saved, so a
     * caller comparing against USER_NAME can detect a first run.
     */
    override fun isFirstTime(): String {
        return getString(USER_NAME, USER_NAME)
    }

    override fun setFirstTime(value: String) {
        saveString(USER_NAME, value)
    }
}
