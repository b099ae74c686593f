package com.pelvatia.sp.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

const val PATTERN_MM_DD_YYYY = "MM/dd/yyyy"
const val PATTERN_YYYY_MM_DD = "yyyy-MM-dd"

/**
 * Built without a locale, so the month abbreviation follows the default locale.
 */
private val EXPANDED_US_LOCAL_DATE_FORMATTER = DateTimeFormatter.ofPattern("MMM d, yyyy")

fun ZonedDateTime.formatExpandedUSLocalDate(): String =
    format(EXPANDED_US_LOCAL_DATE_FORMATTER).orEmpty()

/**
 * Converts to the device zone before formatting, then lowercases the result, so "PM" becomes "pm".
 */
fun ZonedDateTime.formatDateTimeLocallyByTimeZone(pattern: String) =
    withZoneSameInstant(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern(pattern))
        .lowercase(Locale.US)

/**
 * String extension function to convert the string date from
 * inputPattern to outputPattern.
 * @param inputPattern input pattern of date string.
 * @param outputPattern expected output pattern.
 * @return a formatted date string. If input string is badly formatted, exception catches
 * and returns null.
 */
fun String.convertDateStrToOtherFormat(inputPattern: String, outputPattern: String): String? {
    // Both formats use the device locale, so month names in either pattern must match it.
    val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
    val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
    var date: Date?
    var result: String? = null
    // Only ParseException is caught, and it leaves the result null; other failures propagate.
    try {
        date = inputFormat.parse(this)
        if(date == null) return null
        result = outputFormat.format(date)
    } catch (e: ParseException) {
    }
    return result
}
