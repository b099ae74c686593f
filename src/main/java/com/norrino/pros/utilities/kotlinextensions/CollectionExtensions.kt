/*
 * Collection helpers that mostly copy the receiver into a mutable list or map, change the copy and
 * return it, leaving the original untouched. When nothing matches, replace and replaceFirstMatch
 * return the receiver itself. The two scans, singleMatch and hasExactlyOneMatch, stop at the
 * second match. Alongside these are key sorting, random-prefix taking and conversion shortcuts.
 */
package com.norrino.pros.utilities.kotlinextensions

import java.util.ArrayList
import java.util.HashMap

fun <T> MutableList<T>.addIfNotNull(item: T?): MutableList<T> {
    if (item != null) {
        add(item)
    }
    return this
}

inline fun <T, U, V: Comparable<V>> Map<T, U>.sortedBy(crossinline getter: (T) -> V): Map<T, U> {
    // Keys are ordered by their getter value. Two keys whose values compare equal count as one key
    // in the sorted map, so only one of their entries survives.
    return toSortedMap(Comparator { k1, k2 -> getter(k1).compareTo(getter(k2)) })
}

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

    // A lone match that is null gives false, just as no match does.
    return single != null
}

fun <K, V> Map<K,V>.mutate(block: MutableMap<K,V>.()->Unit): Map<K,V> {
    return toMutableMap().apply(block)
}

fun <T> List<T>.mutate(block: MutableList<T>.()->Unit): List<T> {
    return toMutableList().apply(block)
}

fun <T> Collection<T>.asArrayList(): ArrayList<T> = ArrayList(this)

fun <K, V> Map<K, V>.asHashMap(): HashMap<K, V> = HashMap(this)

/**
 * The count is random from min to max inclusive. A count above size yields the whole list, and min
 * greater than max throws because the range is empty.
 */
fun <V : Any> List<V>.takeRandom(min: Int, max: Int) = take((min..max).random())

/**
 * The count ranges over 0..size, so the result may be empty or the full list.
 */
fun <V : Any> List<V>.takeRandom() = take((0..size).random())

fun <T> Collection<T>.hasExactlyOneMatch(matches: (T) -> Boolean): Boolean {
    var matchesFound = false
    var result: T? = null
    for (item in this) {
        if (matches.invoke(item)) {
            if (matchesFound) {
                // already one match found
                return false
            }
            matchesFound = true
            result = item
        }
    }

    // Same result as singleMatch: a single null match counts as no match.
    return matchesFound && result != null
}

fun <T, U, V> Map<T, U>.toSortedMapBy(getter: (T) -> V): Map<T, U>
        where V : Comparable<V> {
    return this.toSortedMap { prev, next -> getter(prev).compareTo(getter(next)) }
}

fun <E> Collection<E>.toArrayList(): ArrayList<E> = ArrayList(this)

fun <K, V> Map<K, V>.toHashMap(): HashMap<K, V> = HashMap(this)

/**
 * List-specific [copyAndApplyList] function which  allows to compose the copies.
 */
inline fun <T> List<T>.copyAndApplyList(block: MutableList<T>.() -> Unit): MutableList<T> {
    return toMutableList().apply(block)
}

/**
 * Function based on [copyAndApplyList], allowing to perform actions on the list just copied from the original one.
 */
inline fun <T> List<T>.replaceFirstMatch(crossinline predicate: (T) -> Boolean, replaceWith: T): List<T> {
    // Only the first matching index is replaced, so replacing 2 in [1, 2, 2] with x gives [1, x,
    // 2].
    val indexOfFirst = indexOfFirst { item -> predicate(item) }
    if (indexOfFirst != -1) {
        return copyAndApplyList {
            this[indexOfFirst] = replaceWith
        }
    }

    return this
}

/**
 * Map-specific [copyAndApplyMap] function which  allows to compose the copies.
 */
inline fun <K, V> Map<K, V>.copyAndApplyMap(block: MutableMap<K, V>.() -> Unit): MutableMap<K, V> {
    return toMutableMap().apply(block)
}
