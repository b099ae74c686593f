/*
 * Null-tolerant string helpers, callable from Java through the Strings class.
 */
@file:JvmName("Strings")

package com.pelvatia.mobile.api.gateway.util

/**
 * An empty path throws IllegalArgumentException; only one leading slash is removed, so "//a"
 * yields "/a".
 */
fun stripInitialSlash(path: String): String {
    require(path.isNotEmpty()) { "path must not be empty" }
    return if (path[0] == '/') {
        path.substring(1)
    } else {
        path
    }
}

fun isBlank(str: String?): Boolean {
    return str?.isBlank() ?: true
}

fun trimToEmpty(str: String?): String {
    return str?.trim() ?: ""
}

/**
 * An empty string counts as digits, because all() is true with no characters; null does not.
 */
fun String?.isDigits(): Boolean {
    return this?.all { it.isDigit() } ?: false
}
