package com.pelvatia.sp.util

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable

/** Formats a US phone number as it is typed and keeps it to ten digits. */
class TenDigitPhoneNumberTextWatcher : PhoneNumberFormattingTextWatcher("US") {

    override fun afterTextChanged(s: Editable) {
        var digits = 0
        val cut = s.indexOfFirst { it.isDigit() && ++digits > 10 }
        if (cut >= 0) {
            s.delete(cut, s.length)
        } else {
            super.afterTextChanged(s)
        }
    }
}
