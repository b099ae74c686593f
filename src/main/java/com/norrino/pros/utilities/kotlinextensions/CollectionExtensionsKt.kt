package com.norrino.pros.utilities.kotlinextensions

import java.util.ArrayList
import java.util.HashMap

/**
 * Returns the same list, so calls can be chained.
 */
fun <T> MutableList<T>.addIfNotNull(item: T?): MutableList<T> = apply {
    item?.also { add(it) }
}

/**
 * Returns false as soon as a second match is found. A single match whose value is null also gives
 * false.
 */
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

    return matchesFound && result != null
}

/**
 * Keys whose getter values compare equal collapse into one entry, and the later value wins.
 */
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
    // The receiver is never changed; block edits a fresh copy.
    return toMutableList().apply(block)
}

/**
 * Function based on [copyAndApplyList], allowing to perform actions on the list just copied from the original one.
 */
inline fun <T> List<T>.replaceFirstMatch(crossinline predicate: (T) -> Boolean, replaceWith: T): List<T> {
    // With no match, the same instance is returned. Otherwise a modified copy is returned.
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

/**
 * Slices this list with the indices that [random] yields for `0..size`.
 */
inline fun <reified T> List<T>.sliceAll(): List<T> {
    val randomRange = (0..size).random()
    return slice(randomRange)
}

/**
 * Slices this list with the indices that [random] yields for `min..max`.
 */
inline fun <reified T> List<T>.sliceRange(min: Int, max: Int): List<T> {
    return slice((min..max).random())
}
