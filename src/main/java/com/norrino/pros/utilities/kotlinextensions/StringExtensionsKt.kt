package com.norrino.pros.utilities.kotlinextensions

import org.joda.time.DateTimeZone

/**
 * Transforms a given String into a [DateTimeZone] instance. If the String is empty
 * default system timezone is returned.
 */
internal fun String.toDateTimeZone(): DateTimeZone = when {
    // DateTimeZone.forID throws for an unrecognised ID.
    length > 0 -> DateTimeZone.forID(this)
    else -> DateTimeZone.getDefault()
}

/**
 * Returns the first [Char] a String excluding [CharSequence.isNullOrEmpty] instances.
 */
fun String?.firstCharOrEmpty(): String {
    // Returns "" for both null and empty strings.
    return this?.firstOrNull()?.toString() ?: ""
}

/**
 * Each character outside ASCII letters, digits and underscore becomes one underscore, so "a-b c"
 * becomes "a_b_c". Null becomes "".
 */
fun String?.sanitizeIdentifier(): String {
    var sanitizedString = Regex("[^A-Za-z0-9_]")
    return if (this != null) {
        this.replace(sanitizedString, "_")
    } else {
        ""
    }
}
