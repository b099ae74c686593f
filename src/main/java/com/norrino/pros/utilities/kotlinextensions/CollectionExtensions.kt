package com.norrino.pros.utilities.kotlinextensions

import java.util.ArrayList
import java.util.HashMap

fun <T> MutableList<T>.addIfNotNull(item: T?): MutableList<T> {
    if (item != null) {
        add(item)
    }
    return this
}

/**
 * Keys whose getter values compare equal count as one key in the sorted map, so only one of them
 * is kept.
 */
inline fun <T, U, V: Comparable<V>> Map<T, U>.sortedBy(crossinline getter: (T) -> V): Map<T, U> {
    return toSortedMap(Comparator { k1, k2 -> getter(k1).compareTo(getter(k2)) })
}

/**
 * Only the first match is replaced; with no match the same list instance is returned.
 */
fun <T> List<T>.replace(predicate: (T) -> Boolean, replaceWith: T): List<T> {
    val index = indexOfFirst(predicate).takeIf { it != -1 }

    return index?.let {
        toMutableList().apply { set(it, replaceWith) }
    } ?: this
}

/**
 * True when exactly one element matches and that element is not null.
 */
fun <T> Collection<T>.singleMatch(predicate: (T) -> Boolean): Boolean {
    var single: T? = null
    var found = false

    for (element in this) {
        if (predicate(element)) {
            // A second match ends the scan early with false.
            if (found) return false
            single = element
            found = true
        }
    }

    return single != null
}

/**
 * Runs block on a copy; the receiver is left unchanged.
 */
fun <K, V> Map<K,V>.mutate(block: MutableMap<K,V>.()->Unit): Map<K,V> {
    return toMutableMap().apply(block)
}

fun <T> List<T>.mutate(block: MutableList<T>.()->Unit): List<T> {
    return toMutableList().apply(block)
}

fun <T> Collection<T>.asArrayList(): ArrayList<T> = ArrayList(this)

fun <K, V> Map<K, V>.asHashMap(): HashMap<K, V> = HashMap(this)

fun <V : Any> List<V>.takeRandom(min: Int, max: Int) = take((min..max).random())

fun <V : Any> List<V>.takeRandom() = take((0..size).random())
