/*
 * Builds a relative-time label for a submission, as plain text or as a colored SpannableString.
 * Both functions choose the case the same way. A submission older than 12 hours before now shows
 * an expiry countdown built from spExpireTimeInSeconds. One within the last hour shows minutes
 * from timeDiffMillis, and anything else shows hours. The caller supplies timeDiffMillis, and it
 * is not derived from submitTimeDate here. The styled version colors the whole text deep red for
 * the expiry case and coal gray otherwise.
 */
package com.norrino.pros.opportunityleads

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.norrino.pros.R
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.addHours
import org.joda.time.DateTime
import java.util.Calendar
import java.util.concurrent.TimeUnit

fun ResourceProvider.formatSubmitTimeStyled(
    submitTimeDate: DateTime,
    timeDiffMillis: Long,
    spExpireTimeInSeconds: Int
): SpannableString {
    val expiredAt = Calendar.getInstance().addHours(-12).timeInMillis
    if (submitTimeDate.isBefore(expiredAt)) {
        // The countdown unit switches at one hour, and integer division truncates: 1800 seconds
        // gives 30 minutes, 5399 gives 1 hour, and anything under 60 gives 0 minutes.
        val resString = if (spExpireTimeInSeconds < TimeUnit.HOURS.toSeconds(1)) {
            val minutes = spExpireTimeInSeconds / TimeUnit.MINUTES.toSeconds(1).toInt()
            getQuantityString(R.plurals.expires_in_minutes, minutes, minutes)
        } else {
            val hours = spExpireTimeInSeconds / TimeUnit.HOURS.toSeconds(1).toInt()
            getQuantityString(R.plurals.expires_in_hours, hours, hours)
        }
        return SpannableString(resString).apply {
            setSpan(ForegroundColorSpan(getColor(R.color.deep_red)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    val oneHourAgo = Calendar.getInstance().addHours(-1).timeInMillis
    return if (submitTimeDate.isAfter(oneHourAgo)) {
        // Minutes truncate, so a timeDiffMillis of 150000 gives 2 minutes.
        val submittedMin = (timeDiffMillis / TimeUnit.MINUTES.toMillis(1)).toInt()
        SpannableString(getQuantityString(R.plurals.home_ol_minutes_ago, submittedMin, submittedMin)).apply {
            setSpan(ForegroundColorSpan(getColor(R.color.coal_gray)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    } else {
        // Hours truncate as well, so 5400000 milliseconds shows as 1 hour.
        val submittedHrs = (timeDiffMillis / TimeUnit.HOURS.toMillis(1)).toInt()
        SpannableString(getQuantityString(R.plurals.home_ol_hours_ago, submittedHrs, submittedHrs)).apply {
            setSpan(ForegroundColorSpan(getColor(R.color.coal_gray)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

fun ResourceProvider.formatSubmitTime(
    submitTimeDate: DateTime,
    timeDiffMillis: Long,
    spExpireTimeInSeconds: Int
): String {
    val expiredAt = Calendar.getInstance().addHours(-12).timeInMillis
    if (submitTimeDate.isBefore(expiredAt)) {
        // This uses the same cases and arithmetic as the styled version but returns the plain
        // string without color.
        return if (spExpireTimeInSeconds < TimeUnit.HOURS.toSeconds(1)) {
            val minutes = spExpireTimeInSeconds / TimeUnit.MINUTES.toSeconds(1).toInt()
            getQuantityString(R.plurals.expires_in_minutes, minutes, minutes)
        } else {
            val hours = spExpireTimeInSeconds / TimeUnit.HOURS.toSeconds(1).toInt()
            getQuantityString(R.plurals.expires_in_hours, hours, hours)
        }
    }

    val oneHourAgo = Calendar.getInstance().addHours(-1).timeInMillis
    return if (submitTimeDate.isAfter(oneHourAgo)) {
        val submittedMin = (timeDiffMillis / TimeUnit.MINUTES.toMillis(1)).toInt()
        // The plain version uses the submitted_* plural resources rather than the home_ol_* ones.
        getQuantityString(R.plurals.submitted_minutes_ago, submittedMin, submittedMin)
    } else {
        val submittedHrs = (timeDiffMillis / TimeUnit.HOURS.toMillis(1)).toInt()
        getQuantityString(R.plurals.submitted_hours_ago, submittedHrs, submittedHrs)
    }
}
