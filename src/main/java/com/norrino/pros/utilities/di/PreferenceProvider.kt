/*
 * Declares a store keyed by string that holds String, Boolean and Long values; writes and removals
 * are the async calls, and each read takes a default of its own type.
 */
package com.norrino.pros.utilities.di

/**
 * Key-value preferences, read and written by key.
 */
interface PreferenceProvider {
    fun containsKey(key: String): Boolean
    fun saveAsync(key: String, value: String)
    fun saveAsync(key: String, value: Boolean)
    fun saveAsync(key: String, value: Long)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getString(key: String, defaultValue: String): String
    fun getLong(key: String, defaultValue: Long): Long
    fun removeAsync(key: String)
}
