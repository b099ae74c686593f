/*
 * Formats and parses ten-digit phone numbers for display and input. It covers digit-only cleanup
 * with progressive (xxx) xxx-xxxx grouping, extension extraction after " ext. " or " x ", a strict
 * ten-digit formatter, and cursor repositioning during editing. Every function is stateless and
 * returns a new string, and the functions that accept null return an empty string for it.
 */
package com.norrino.pros.utilities

import com.norrino.pros.utilities.kotlinextensions.isAllDigits
import timber.log.Timber

object PhoneNumberUtility {
    private const val EXTENSION_INDICATOR = " ext. "
    private const val SHORT_EXTENSION_INDICATOR = " x "
    private const val PHONE_NUMBER_LENGTH = 10
    private const val PHONE_NUMBER_FORMAT = "(%s) %s-%s"

    /**
     * Formats a phone number with paren+spaces+hyphen
     */
    fun formatPhone(phone: String): String = buildString {
        // For example, "555.123.4567" becomes "5551234567", which the grouping below turns into
        // "(555) 123-4567". Partial input such as "12345" becomes "(123) 45".
        phone.forEach {
            if (it.isDigit()) {
                append(it)
            }
        }
    }.let { unformattedPhone ->
        if (unformattedPhone.length <= PHONE_NUMBER_LENGTH) {
            return buildString {
                var remainingNumber = unformattedPhone
                if (unformattedPhone.length > 3) {
                    append("(").append(unformattedPhone.take(3)).append(") ")
                    remainingNumber = unformattedPhone.drop(3)
                }
                if (remainingNumber.length > 3) {
                    append(remainingNumber.take(3)).append("-")
                    remainingNumber = remainingNumber.drop(3)
                }
                append(remainingNumber)
            }
        }
        unformattedPhone
    }

    fun extractExtension(phoneNumberWithExtension: String): String {
        if (phoneNumberWithExtension.isEmpty()) {
            return ""
        }

        // An indicator counts only when it appears after position 0, and " ext. " takes precedence
        // over " x " when both appear. For example, "555 x 12" yields "12", and input with no
        // indicator yields an empty string.
        val startExtension = phoneNumberWithExtension.indexOf(EXTENSION_INDICATOR)
        val startShortExtension = phoneNumberWithExtension.indexOf(SHORT_EXTENSION_INDICATOR)
        if (startExtension > 0) {
            return phoneNumberWithExtension.substring(startExtension + EXTENSION_INDICATOR.length)
                .trim { it <= ' ' }
        }
        if (startShortExtension > 0) {
            return phoneNumberWithExtension.substring(startShortExtension + SHORT_EXTENSION_INDICATOR.length)
                .trim { it <= ' ' }
        }
        return ""
    }

    fun formatTenDigit(phoneNumber: String?): String {
        if (phoneNumber == null) {
            return ""
        }

        var strippedNumber = phoneNumber
        // A leading 1 is removed before the length check, so "15551234567" formats as (555)
        // 123-4567.
        if (strippedNumber.startsWith("1")) {
            Timber.w("Stripping leading '1' from '%s' - make sure this is expected!", strippedNumber)
            strippedNumber = strippedNumber.substring(1)
        }

        return if (strippedNumber.length != PHONE_NUMBER_LENGTH || !strippedNumber.isAllDigits()) {
            ""
        } else {
            String.format(
                PHONE_NUMBER_FORMAT,
                strippedNumber.substring(0, 3),
                strippedNumber.substring(3, 6),
                strippedNumber.substring(6)
            )
        }
    }

    /**
     * Formats a phone number with spaces and parentheses for display purposes and sets the cursor
     * position appropriately.
     *
     * @param cursor  current cursor position
     * @param old     old unformatted phone number
     * @param new     new unformatted phone number
     */
    fun formatWithCursor(cursor: Int, old: String, new: String): Pair<String, Int> {
        val oldNumber = PhoneNumberUtility.formatPhone(old)
        val formattedNumber = PhoneNumberUtility.formatPhone(new)
        // The offsets refer to formatPhone's layout "(555) 123-4567", whose full length is 14. The
        // cases move the cursor across the inserted ") " or "-" when typing or deleting crosses a
        // group boundary.
        val newCursor = when {
            oldNumber.isEmpty() -> Math.min(formattedNumber.length, 14)
            // Typing a fourth digit into "555" produces "(555) 4", so the cursor jumps from 4 to
            // 7, just past the new digit.
            cursor == 4 && oldNumber.length == 3 || cursor == 5 && oldNumber.length > 3 -> 7
            cursor == 6 && oldNumber.length == 7 -> 3
            cursor == 10 && formattedNumber.length > oldNumber.length -> 11
            cursor == 10 && formattedNumber.length < oldNumber.length -> 9
            else -> Math.min(cursor, 14)
        }
        return formattedNumber to newCursor
    }

    /**
     * Strip leading 1 if it's the first character of the phone number
     */
    fun stripLeadingOne(phoneNumber: String?): String {
        if (phoneNumber == null) {
            return ""
        }
        return if (phoneNumber.startsWith("1")) {
            phoneNumber.substring(1)
        } else {
            phoneNumber
        }
    }

    /**
     * Attempts to format a phone number for display to the user. Returns the original value if a
     * valid format is not found.
     *
     * @param number a normalized or formatted phone number
     * @return a formatted version of the input
     */
    fun formatForDisplay(number: String): String {
        // An already formatted number is returned unchanged, and ten bare digits are grouped.
        // Anything else, such as eleven digits, is logged and returned as given.
        val formattedRegex = "\\((\\d\\d\\d)\\) (\\d\\d\\d)-(\\d\\d\\d\\d)".toRegex()
        val regex = "(\\d\\d\\d)(\\d\\d\\d)(\\d\\d\\d\\d)".toRegex()
        return when {
            formattedRegex.matches(number) -> number
        regex.matches(number) -> {
                // matchEntire cannot return null here because matches just succeeded on the same
                // input.
                val matchResult = regex.matchEntire(number)!!
                "(${matchResult.groupValues[1]}) ${matchResult.groupValues[2]}-${matchResult.groupValues[3]}"
            }
            else -> {
                Timber.w("Unable to format phone number: $number")
                return number
            }
        }
    }
}
