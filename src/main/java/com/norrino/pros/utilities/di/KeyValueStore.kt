/*
 * Declares a typed key-value store in which get and put are overloaded per value type (String,
 * string set, Int, Long, Float and Boolean), so the type of the default or value argument selects
 * the overload.
 */
package com.norrino.pros.utilities.di

/**
 * Data Store/Provider
 */
interface KeyValueStore {
    fun get(key: String, defValue: String): String
    fun get(key: String, defValue: Set<String>): Set<String>
    fun get(key: String, defValue: Int): Int
    fun get(key: String, defValue: Long): Long
    fun get(key: String, defValue: Float): Float
    fun get(key: String, defValue: Boolean): Boolean
    fun getAll(): Map<String, *>
    fun contains(key: String): Boolean
    fun put(key: String, value: String)
    fun put(key: String, value: Set<String>)
    fun put(key: String, value: Int)
    fun put(key: String, value: Long)
    fun put(key: String, value: Float)
    fun put(key: String, value: Boolean)
    fun remove(vararg keys: String)
    fun remove(key: String)
    fun clear()

    object Keys {
        // The key string equals the constant's own name.
        const val DATABASE_ENCRYPTED_PASSPHRASE = "DATABASE_ENCRYPTED_PASSPHRASE"
    }
}
