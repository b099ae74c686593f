/*
 * Thread-safe map whose reads go to the current immutable snapshot held in an atomic reference.
 * Each write copies that snapshot, edits the copy and installs it with compare-and-set. If another
 * writer got in first, the write loops and starts again from the newer map. Views such as keys or
 * entries show the snapshot at the moment they are read and do not follow later writes.
 */
package com.twilio.util

import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic

/**
 * Read-only map view whose modifying operations replace the whole underlying map
 * with an updated copy, retrying until the swap succeeds.
 */
class CopyOnWriteMap<K : Any, V : Any>(initWith: Map<K, V> = emptyMap()) : Map<K, V> {

    /**
     * PublishedApi lets the public inline putIfAbsent reach this internal field from the caller's
     * inlined code.
     */
    @PublishedApi
    internal val map: AtomicRef<Map<K, V>> = atomic(initWith.toMap())

    override val entries: Set<Map.Entry<K, V>>
        get() = map.value.entries

    override fun get(key: K): V? {
        return map.value[key]
    }

    override val keys: Set<K>
        get() = map.value.keys

    /**
     * Swaps in an empty map in one step and returns the old snapshot, so concurrent callers never
     * get the same entry twice.
     */
    fun getAndClear(): Map<K, V> = map.getAndSet(emptyMap())

    override fun containsKey(key: K): Boolean {
        return map.value.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return map.value.containsValue(value)
    }

    override val values: Collection<V>
        get() = map.value.values

    override val size: Int
        get() = map.value.size

    override fun isEmpty(): Boolean = map.value.isEmpty()

    fun put(key: K, value: V): V? {
        do {
            val currentMap = map.value
            val newMap = currentMap.toMutableMap()
            val result = newMap.put(key, value)
            // This fails when another write replaced the snapshot after it was read, and the loop
            // then redoes the copy from the newer map.
            if (map.compareAndSet(currentMap, newMap)) {
                return result
            }
        } while (true)
    }

    fun set(key: K, value: V): V? {
        return put(key, value)
    }

    /**
     * Adds the value produced by [getValue] if [key] is absent. [getValue] is called at most once,
     * even when the update has to be retried.
     */
    inline fun putIfAbsent(key: K, getValue: () -> V): V? {
        var valueLocal: V? = null
        do {
            val currentMap = map.value
            if (currentMap.containsKey(key)) {
                // A null result means nothing was inserted, not that the stored value is null.
                return null
            }
            if (valueLocal == null) {
                valueLocal = getValue()
            }
            val newMap = currentMap.toMutableMap()
            newMap.put(key, valueLocal)
            if (map.compareAndSet(currentMap, newMap)) {
                return valueLocal
            }
        } while (true)
    }

    fun remove(key: K?): V? {
        if (key == null) {
            return null
        }

        do {
            val currentMap = map.value
            // An absent key returns without copying or swapping, so a failed remove costs no
            // write.
            if (!currentMap.containsKey(key)) {
                return null
            }
            val newMap = currentMap.toMutableMap()
            val result = newMap.remove(key)
            if (map.compareAndSet(currentMap, newMap)) {
                return result
            }
        } while (true)
    }
}
