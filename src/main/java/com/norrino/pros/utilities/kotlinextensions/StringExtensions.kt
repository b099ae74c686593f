/*
 * Helpers that treat a null String as empty: underscore sanitizing, first character.
 */
package com.norrino.pros.utilities.kotlinextensions

fun String?.replaceNonAlphanumericWithUnderscore() = "[^A-Za-z0-9_]".toRegex().replace(this ?: "", "_") ?: ""

val String?.firstCharString
    get() = (this?.firstOrNull()?.toString() ?: "")
