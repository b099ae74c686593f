/*
 * Formats phone numbers for display with Android's PhoneNumberUtils, returning an empty string for
 * blank text or a null PhoneNumber.
 */
package com.pelvatia.sp.util

import android.telephony.PhoneNumberUtils
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.PhoneNumber
import java.util.Locale

fun formatPhoneNumber(number: String): String {
    if (number.isBlank()) return ""
    return PhoneNumberUtils.formatNumber(number)
}
fun formatPhoneNumber(phoneNumber: PhoneNumber?): String {
    return if (phoneNumber != null) {
        PhoneNumberUtils.formatNumber(phoneNumber.formatted)
    } else ""
}

fun formatOriginalPhoneNumber(phoneNumber: PhoneNumber?): String {
    return if (phoneNumber != null) {
        // Uses the original number with the default locale's country, rather than the preformatted
        // value.
        PhoneNumberUtils.formatNumber(phoneNumber.original, Locale.getDefault().country)
    } else ""
}
