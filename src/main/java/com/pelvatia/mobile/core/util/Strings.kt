package com.pelvatia.mobile.core.util

import java.text.DecimalFormatSymbols

/**
 * Null gives false, but an empty string gives true because no character fails isDigit.
 */
fun String?.isDigits() = this?.run { toCharArray().map { c -> c.isDigit() }.toList() }?.contains(false)?.not() ?: false

fun String?.toDoubleOrInfinityOrNull(): Double? {
    // Uses the current locale's infinity symbol, so the same text may parse differently under
    // another locale.
    val infinitySymbol = DecimalFormatSymbols.getInstance().infinity
    return when (this) {
        infinitySymbol -> Double.POSITIVE_INFINITY
        else -> this?.toDoubleOrNull()
    }

}

fun String?.removeNonNumericalCharacters(): String {
    // For example, "a1-2" becomes "12", and null becomes "".
    return this?.replace(Regex("[^\\d]"), "") ?: ""
}

fun String?.isNotEqualToOrNullAndBlank(input: String?): Boolean {
    return if (this == null && input == "") false else { if (this == "" && input == null) false else this != input }
    /**
     * case this = null , input = null -> false
     * case this = null , input = "" -> false
     * case this = "", input = null -> false
     * case this = "" , input = "" -> false
     * case this = 1234, input = 123 -> true
     */
}
