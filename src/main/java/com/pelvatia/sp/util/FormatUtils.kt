/*
 * Turns addresses, phone numbers, money amounts, service hours, dates and times into display
 * strings, and defines the separator constants they use. The single-line address formatters for
 * both address types pass their fields to one five-argument formatter, which drops blank optional
 * parts together with their separators. Money is handled both ways: cents become a dollar string,
 * and a dollar double becomes a whole number of cents.
 */
package com.pelvatia.sp.util

import android.os.Build
import android.telephony.PhoneNumberUtils
import com.pelvatia.mobile.api.gateway.officehome.vo.Address
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.HoursInfo
import com.pelvatia.sp.ui.hours.HoursSelectionType
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import com.pelvatia.sp.data.redux.session.Address as AppAddress

fun Address?.formatAddressSingleLine(): String = if (this == null) EMPTY_STRING else formatAddressSingleLine(
    addressFirstLine,
    addressSecondLine,
    city.name,
    region.abbreviation,
    postalCode
)

fun AppAddress?.formatAddressSingleLine(): String = if (this == null) EMPTY_STRING else formatAddressSingleLine(
    addressFirstLine,
    addressSecondLine,
    city.name,
    region.abbreviation,
    postalCode
)

/**
 * Example: ("1 Main St", null, "Austin", "TX", "78701") gives "1 Main St, Austin, TX 78701", and a
 * blank state gives "1 Main St, Austin, 78701".
 */
fun formatAddressSingleLine(
    firstLine: String,
    secondLine: String?,
    city: String,
    stateAbbr: String?,
    postalCode: String
) = "$firstLine, ${ifNotBlank(secondLine, ", ")}$city, ${ifNotBlank(
    stateAbbr,
    " "
)}$postalCode"

private fun ifNotBlank(text: String?, plusStr: String = EMPTY_STRING) =
    if (text.isNullOrBlank()) EMPTY_STRING else "$text$plusStr"

fun AppAddress?.formatToCityStateAddressSingleLine(): String =
    if (this == null) EMPTY_STRING else "${city.name}, ${region.abbreviation ?: EMPTY_STRING}"

/**
 * Builds a multi-line address in which a missing second line, city or state is skipped. For
 * example, city "Austin" with no state gives "Austin 78701", and no city with state "TX" gives "TX
 * 78701".
 */
fun formatAddress(address: com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.Address?): String {
    if (address == null) {
        return EMPTY_STRING
    }
    val stringBuilder = StringBuilder()
    val firstLine = address.addressFirstLine
    val secondLine = address.addressSecondLine ?: EMPTY_STRING
    val city = address.city?.name ?: EMPTY_STRING
    val state = address.region?.abbreviation ?: EMPTY_STRING
    val postalCode = address.postalCode

    stringBuilder.append(firstLine).append(NEW_LINE)
    if (secondLine != EMPTY_STRING) {
        stringBuilder.append(secondLine).append(NEW_LINE)
    }
    if (city != EMPTY_STRING) {
        stringBuilder.append(city)
        // With no state, a space separates the city from the postal code; otherwise the comma
        // branch below supplies the separator.
        if (state == EMPTY_STRING) {
            stringBuilder.append(SPACE)
        }
    }
    if (city != EMPTY_STRING && state != EMPTY_STRING) {
        stringBuilder.append(COMMA).append(SPACE)
    }
    if (state != EMPTY_STRING) {
        stringBuilder.append(state).append(SPACE)
    }
    stringBuilder.append(postalCode)
    return stringBuilder.toString()
}

fun formatPhoneNumber(phoneNumber: String?): String =
    when {
        phoneNumber.isNullOrBlank() -> EMPTY_STRING
        // API 21 and later format the number for the US region; older versions strip whitespace
        // and use the one-argument overload.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> PhoneNumberUtils.formatNumber(
            phoneNumber,
            "US"
        )
        else -> PhoneNumberUtils.formatNumber(phoneNumber.replace(Regex("\\s+"), EMPTY_STRING))
    }

fun String.formattedPhoneNumber(): String = formatPhoneNumber(this)

fun formatAmount(amount: String?): String {
    // Commas are removed before parsing, so "1,234.5" becomes "1234.50"; null or unparseable input
    // becomes "0.00".
    val value = amount?.replace(COMMA, EMPTY_STRING)?.toDoubleOrNull() ?: 0.0
    return "%.2f".format(value)
}

fun String?.formattedAmount(): String = formatAmount(this)

/**
 * Formats return a string representing a multi-line list of days of operation for the service provider.
 *
 * @return a string representing a multi-line list of days of the week.
 */
fun formatDaysOfOperation(hoursInfo: HoursInfo?): String {
    val hours = hoursInfo?.hours
    val daysOfOperation = StringBuilder()
    // Each entry puts its day followed by a colon on its own line; null info or hours give an
    // empty string.
    hours?.forEach { workHours ->
        daysOfOperation.append(workHours.day).append(COLON).append(NEW_LINE)
    }
    return daysOfOperation.toString()
}

fun Long?.toDollars(): String {
    // The receiver is read as cents: 12345 gives "$123.45" and null gives "$0.00".
    val dollars = if (this != null) this.toDouble() / 100 else 0.0
    return "\$${"%.2f".format(dollars)}"
}

/**
 * Formats return a string representing a multi-line list of hours of operation for the service provider.
 *
 * @return a string representing a multi-line list of hours of operation.
 */
fun formatHoursOfOperation(hoursInfo: HoursInfo?): String {
    val hours = hoursInfo?.hours
    val hoursOfOperation = StringBuilder()
    hours?.forEach { workHours ->
        hoursOfOperation.append(workHours.hoursType).append(NEW_LINE)
    }
    return hoursOfOperation.toString()
}

fun formatDateToYearsOfService(date: Date?): Long {
    if (date == null) {
        return 0L
    }
    val givenDate = date.getCalendatFromDate()
    val currentDate = Date().getCalendatFromDate()
    var diff = currentDate.get(Calendar.YEAR) - givenDate.get(Calendar.YEAR)
    // The year difference drops by one when this year's day of year has not yet passed the given
    // one (or equals it), and never goes below zero. For example, day 200 in year Y against day
    // 150 in year Y+5 gives 4.
    if (givenDate.get(Calendar.DAY_OF_YEAR) >= currentDate.get(Calendar.DAY_OF_YEAR)) {
        diff = max(0, diff - 1)
    }
    return diff.toLong()
}

private fun java.util.Date.getCalendatFromDate(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar
}

fun formatDoubleTwoDecimalPlaces(amount: Double?): String {
    return "%.2f".format(amount)
}

fun Double?.formattedDoubleTwoDecimalPlaces(): String = formatDoubleTwoDecimalPlaces(this)

/**
 * Converts dollars to whole cents through BigDecimal, so 12.34 becomes 1234; extra fractional
 * digits are truncated, and null becomes 0.
 */
fun formatSquareMoney(amount: Double?): Long = (amount ?: 0.0).toBigDecimal().movePointRight(2).toLong()

fun Double?.formattedSquareMoneyToLong(): Long = formatSquareMoney(this)

const val COLON = ":"
const val NEW_LINE = "\n"
const val COMMA = ","
const val SPACE = " "
const val EMPTY_STRING = ""
const val HYPHEN = "-"
const val TAB = "\t"

fun localTimeToString(time: LocalTime?, selectionType: HoursSelectionType): String =
    when {
        // A null time falls back to 9:00 AM for an OPEN selection and to 5:00 PM for any other
        // type.
        time != null -> time.format(DateTimeFormatter.ofPattern("h:mm a"))
        selectionType == HoursSelectionType.OPEN -> "9:00 AM"
        else -> "5:00 PM"
    }

fun localTimeToString(time: LocalTime): String = time.format(DateTimeFormatter.ofPattern("h:mm a"))

/*
This takes in a US phone number and removes any "+1 country code" prefixing the phone number. This currently does not
support the + representation for the international dialing prefix.
 */
fun String?.stripUSCountryCode(): String? =
    PhoneNumberUtils.stripSeparators(this)
        ?.removePrefix("+")
        ?.removePrefix("1")
