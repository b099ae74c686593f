/*
 * Formats phone number input for display with SimplePhoneNumberFormatter, using the given locale's
 * country.
 */
package com.belnomex.ui.compose.input

import android.telephony.PhoneNumberUtils
import java.util.Locale

class PhoneNumberVisualTransformation(
    defaultLocale: Locale = Locale.getDefault()
) : GenericSeparatorVisualTransformation() {

    private val formatter = SimplePhoneNumberFormatter(defaultLocale.country)

    /**
     * Characters PhoneNumberUtils treats as non-separators, such as digits and '+', stay; every
     * other character counts as a separator.
     */
    override fun isSeparator(c: Char) = PhoneNumberUtils.isNonSeparator(c).not()

    override fun format(input: CharSequence): CharSequence {
        return formatter.formatNumber(input.toString())
    }

}
