package com.belnomex.ui.compose.input

import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class SimplePhoneNumberFormatter(
    defaultCountry: String = Locale.getDefault().country
) {

    /**
     * The formatter keeps state between inputs and is cleared on every call.
     */
    private val asYouTypeFormatter: AsYouTypeFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(defaultCountry)

    fun formatNumber(number: String): String {
        // Blank input comes back unchanged. A leading '0' becomes '+', and everything but digits
        // and '+' is dropped, so "0 12-3" feeds "+123".
        return number.takeUnless { it.isBlank() }?.
        let {
        // First digit is '0' then change to '+'
        it.replaceFirstChar { c -> if (it[0] == '0') '+' else it[0] }
        }?.
        let { number ->
            // Step 2: Keep only the digits and '+'
            number.filter { it.isDigit() || it == '+' }
        }?.
        let {
            // Step 3: Restart the formatter
            asYouTypeFormatter.clear()
            // Feed every character to the formatter and keep the last result
            it.fold("") { _, digit -> asYouTypeFormatter.inputDigit(digit) }
        } ?: number
    }

}
