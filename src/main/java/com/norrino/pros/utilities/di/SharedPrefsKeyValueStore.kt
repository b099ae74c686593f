/*
 * Backs KeyValueStore with an Android SharedPreferences instance. Reads go straight to the
 * preferences with the caller's default. Each write or removal runs in its own editor through the
 * core-ktx edit helper, which applies asynchronously, so later reads in the process see the change
 * at once while the disk write happens later.
 */
package com.norrino.pros.utilities.di

import android.content.SharedPreferences
import androidx.core.content.edit

open class SharedPrefsKeyValueStore(private val sharedPreferences: SharedPreferences) : KeyValueStore {
    /**
     * The Elvis fallback keeps the return non-null even if the platform hands back null.
     */
    override fun get(key: String, defValue: String): String =
        sharedPreferences.getString(key, defValue) ?: defValue

    override fun get(key: String, defValue: Set<String>): Set<String> =
        sharedPreferences.getStringSet(key, defValue) ?: defValue

    override fun get(key: String, defValue: Int): Int = sharedPreferences.getInt(key, defValue)

    override fun get(key: String, defValue: Long): Long = sharedPreferences.getLong(key, defValue)

    override fun get(key: String, defValue: Float): Float = sharedPreferences.getFloat(key, defValue)

    override fun get(key: String, defValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defValue)

    /**
     * The cast is unchecked, and values keep their stored types, so callers must check each one.
     */
    override fun getAll(): Map<String, *> = sharedPreferences.all as Map<String, *>

    override fun contains(key: String): Boolean = sharedPreferences.contains(key)

    override fun put(key: String, value: String) {
        sharedPreferences.edit { putString(key, value) }
    }

    override fun put(key: String, value: Set<String>) {
        sharedPreferences.edit { putStringSet(key, value) }

    }

    override fun put(key: String, value: Int) {
        sharedPreferences.edit { putInt(key, value) }

    }

    override fun put(key: String, value: Long) {
        sharedPreferences.edit { putLong(key, value) }

    }

    override fun put(key: String, value: Float) {
        sharedPreferences.edit { putFloat(key, value) }

    }

    override fun put(key: String, value: Boolean) {
        sharedPreferences.edit { putBoolean(key, value) }
    }

    /**
     * Calls the single-key overload per key, so n keys mean n separate edits rather than one
     * batch.
     */
    override fun remove(vararg keys: String) {
        keys.forEach { remove(it) }
    }

    /**
     * Inside the edit lambda, remove resolves to the Editor receiver's method and not back to this
     * one, so there is no recursion; clear below works the same way.
     */
    override fun remove(key: String) {
        sharedPreferences.edit { remove(key) }
    }

    override fun clear() {
        sharedPreferences.edit { clear() }
    }
}
