/*
 * Returns the string as styled text with the startIndex..endIndex range made bold; if setSpan
 * rejects the range, the error is logged and the text comes back plain.
 */
package com.norrino.pros.utilities.di

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class BoldTextFormatter @Inject constructor() {
    fun applyBold(text: kotlin.String, startIndex: kotlin.Int, endIndex: kotlin.Int): CharSequence {
        val spannableString = SpannableStringBuilder(text)
        try {
            // Inclusive on both ends, so text inserted later at either edge of the range also
            // turns bold.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
        return spannableString
    }
}
