package com.pelvatia.sp.util

import java.text.DecimalFormatSymbols

/**
 * Null gives false. An empty string gives true, because it contains no non-digit.
 */
fun String?.isDigits(): Boolean =
        this?.let { input -> input.toCharArray().map { it.isDigit() }.toList().contains(false) == false } ?: false

fun String?.toDoubleOrInfinityOrNull(): Double? = when (this) {
    // The locale's infinity symbol parses as positive infinity. Other text that does not parse
    // gives null.
    DecimalFormatSymbols.getInstance().infinity -> Double.POSITIVE_INFINITY
    else -> this?.toDoubleOrNull()
}

/**
 * Null gives "".
 */
fun String?.removeNonNumericalCharacters(): String = this?.replace(Regex("[^\\d]"), "") ?: ""

/**
 * Compares two strings together.
 * Also must treat null and empty string as equivalent to each other. (i.e. null == "" and "" == null)
 */
infix fun String?.isNotEqualToOrNullAndBlank(input: String?): Boolean {
    // return false if they are null or empty
    if (this == null && input == "") return false
    // Only the empty string counts as equal to null, not other blank strings.
    if (this == "" && input == null) return false

    // Don't need to check if both have a value because we are comparing the values already here
    return this != input
}
