/*
 * Keeps key-value pairs in a plain mutable map, giving a KeyValueStore that never touches disk.
 * Each get safe-casts the stored value to the requested type and returns the default when the key
 * is missing or holds another type. Each put overwrites whatever was stored under the key,
 * regardless of its previous type.
 */
package com.norrino.pros.utilities.di

class InMemoryKeyValueStore : KeyValueStore {
    /**
     * mutableMapOf is not synchronized, so use from several threads needs outside locking.
     */
    private val items = mutableMapOf<String, Any>()

    override fun get(key: String, defValue: String): String {
        return items[key] as? String ?: defValue
    }

    override fun get(key: String, defValue: Set<String>): Set<String> {
        // Because of erasure only Set is checked, not its element type; the put overloads here
        // only accept Set<String>.
        return items[key] as? Set<String> ?: defValue
    }

    override fun get(key: String, defValue: Int): Int {
        // Example: a key put as Long 5L and read with an Int default returns the default, since
        // as? Int fails on a boxed Long.
        return items[key] as? Int ?: defValue
    }

    override fun get(key: String, defValue: Long): Long {
        return items[key] as? Long ?: defValue

    }

    override fun get(key: String, defValue: Float): Float {
        return items[key] as? Float ?: defValue

    }

    override fun get(key: String, defValue: Boolean): Boolean {
        return items[key] as? Boolean ?: defValue
    }

    override fun getAll(): Map<String, *> {
        // Returns the live map itself, so later puts and removes show through the returned Map.
        return items
    }

    override fun contains(key: String): Boolean {
        return items.containsKey(key)
    }

    override fun put(key: String, value: String) {
        items[key] = value
    }

    override fun put(key: String, value: Set<String>) {
        items[key] = value
    }

    override fun put(key: String, value: Int) {
        items[key] = value
    }

    override fun put(key: String, value: Long) {
        items[key] = value
    }

    override fun put(key: String, value: Float) {
        items[key] = value
    }

    override fun put(key: String, value: Boolean) {
        items[key] = value
    }

    override fun remove(vararg keys: String) {
        // Keys that are absent are ignored, and an empty vararg removes nothing.
        keys.forEach {
            items.remove(it)
        }
    }

    override fun remove(key: String) {
        items.remove(key)
    }

    override fun clear() {
        items.clear()
    }
}
