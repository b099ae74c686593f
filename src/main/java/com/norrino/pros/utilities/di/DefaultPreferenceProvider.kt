/*
 * Adapts a SharedPreferences instance to PreferenceProvider by mapping each call straight onto the
 * preferences. Every write opens its own editor and commits with apply(), so the in-memory value
 * changes at once while the disk write happens in the background.
 */
package com.norrino.pros.utilities.di

import android.content.SharedPreferences

/**
 * SharedPreference Implementation of PreferenceProvider
 */
@Deprecated("Use AppKeyValueStore")
class DefaultPreferenceProvider(private val sharedPreferences: SharedPreferences) :
    PreferenceProvider {
    override fun containsKey(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    /**
     * Each saveAsync uses a fresh editor, so several saves in a row are separate apply() calls,
     * not one batch.
     */
    override fun saveAsync(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun saveAsync(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    override fun saveAsync(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        // A key holding a non-String value makes SharedPreferences throw ClassCastException; a
        // missing key returns defaultValue.
        return sharedPreferences.getString(key, defaultValue)!!
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    override fun removeAsync(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
