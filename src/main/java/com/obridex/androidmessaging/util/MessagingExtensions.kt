@file:JvmName("MessagingExtensions")

package com.obridex.androidmessaging.util

import android.app.Activity
import android.content.Context
import android.text.format.DateUtils
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.error.FetchMediaUrlFailed
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.Media
import com.twilio.conversations.extensions.getTemporaryContentUrl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * This is a list of extension functions for common messaging functions.
 * If you have a reused function that could be used in other places, make it an extension function, and
 * add it to this file. For example, if you see multiple places where you want to format a date
 * the same way, abstracting that function into this file would keep your code more concise, and
 * improve reusability.
 */

/**
 * Sums the first four characters (digits by their value, letters by their alphabet position)
 * and returns the sum modulo 7
 */
fun String.calculateIdSumMod(): Int {
    // Non-digit characters count as their offset from 'a', so punctuation can go negative; the mod
    // below still keeps the result in 0..6. Example: "ab12" gives 1+2+1+2 = 6, so 6; "a9" gives
    // 10, so 3.
    val sum = this.take(Math.min(this.length, 4)).lowercase(Locale.ROOT).map { char ->
        char.digitToIntOrNull() ?: (char.code - 'a'.code + 1)
    }.sum()

    // Adding 7 before the second mod maps a negative sum into 0..6 as well.
    return ((sum % 7) + 7) % 7
}

fun Date.dayStampInString(dateUtility: AngiMessagingDateUtility): String {
    val dateMillis = time
    // Order matters: today wins, then yesterday, then two or three days ago as a weekday name.
    // Only dates from an earlier year include the year.
    return if (DateUtils.isToday(dateMillis)) {
        "Today"
    } else if (isYesterday(this)) {
        "Yesterday"
    } else if (isTwoDaysAgo(this) || isThreeDaysAgo(this)) {
        dateUtility.formatDate(this, "EEEE")
    } else if (isAPreviousYear(this)) {
        dateUtility.formatDate(this, "MMM d, yyyy")
    } else {
        dateUtility.formatDate(this, "EEE, MMM d")
    }
}

fun Date.inboxLastMessageDayStamp(dateUtility: AngiMessagingDateUtility): String? {
    val dateMillis = time
    return if (DateUtils.isToday(dateMillis)) {
        // Messages from today show the time of day. Anything older than three days shows a numeric
        // date with a two-digit year.
        dateUtility.formatDate(this, "h:mm aa")
    } else if (isYesterday(this)) {
        "Yesterday"
    } else if (isTwoDaysAgo(this) || isThreeDaysAgo(this)) {
        dateUtility.formatDate(this, "EEEE")
    } else {
        dateUtility.formatDate(this, "M/d/yy")
    }
}

fun isYesterday(date: Date): Boolean {
    val yesterday = Calendar.getInstance().time
    // Shifts the date forward one day (86,400,000 ms) and checks that it lands on today's calendar
    // day.
    return yesterday.isSameDate(Date(date.time + 86_400_000L))
}

fun isTwoDaysAgo(date: Date): Boolean {
    val yesterday = Calendar.getInstance().time
    // Shifts forward two days (2 x 86,400,000 ms).
    return yesterday.isSameDate(Date(date.time + 172_800_000L))
}

fun isThreeDaysAgo(date: Date): Boolean {
    val yesterday = Calendar.getInstance().time
    // Shifts forward three days (3 x 86,400,000 ms).
    return yesterday.isSameDate(Date(date.time + 259_200_000L))
}

fun Date.isSameDate(dateObjectToCompare: Date): Boolean {
    // Compares only day, month and year in the default time zone; the time of day is ignored.
    val dateFormat = SimpleDateFormat("dd/MM/yyyy")
    return dateFormat.format(this) == dateFormat.format(dateObjectToCompare)
}

fun isAPreviousYear(date: Date): Boolean {
    val calendar = Calendar.getInstance()
    val sdf = SimpleDateFormat("yyyy")
    val currentYearInt = calendar[Calendar.YEAR]
    val thenYearInt = sdf.format(date).toInt()
    // Dates in a later year than now give false.
    return currentYearInt > thenYearInt
}


const val SERVER_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"

fun <T : DialogFragment> FragmentManager.dismissIfShowing(tag: String): Boolean {
    (findFragmentByTag(tag) as? T)?.let {
        // Allowing state loss lets the dismissal go through even after the host's state has been
        // saved.
        it.dismissAllowingStateLoss()
        return true
    }
    return false
}

/**
 * True only while resumed and not being removed.
 */
fun Fragment.isViewSafeToAccess() = isResumed && !isRemoving

/**
 * Formats a generic date
 *
 * @param format  Sample: 'MMM dd @ hh:mm a'
 */
fun Date.formatStatusText(
    dateUtility: AngiMessagingDateUtility,
    format: String
): String = dateUtility.formatDate(this, format)

/**
 * Extension for getting safe attributes
 */
internal fun Conversation.getSafeAttributes(): Attributes = try {
    attributes
} catch (exception: Exception) {
    messagingLog.w(
        exception,
        "Error retrieving attributes from Conversation: " +
            "syncStatus=${synchronizationStatus?.value.toString()}"
    )
    // If reading attributes throws, the error is logged with the sync status and empty defaults
    // are returned, so callers never see the exception.
    Attributes.DEFAULT
}

/**
 * Extension to get a consumer id
 */
internal fun Conversation.getConsumerId(): String = "0".let { default ->
    val consumerIdAttribute = getSafeAttributes().jsonObject?.optString("userId", default) ?: default
    // An attribute equal to "0" is treated as missing and falls through to the unique name.
    if (consumerIdAttribute != default) return consumerIdAttribute

    // Uses the fifth colon-separated segment of the unique name. If it is absent, the result is
    // "0".
    this.uniqueName?.split(":")?.getOrNull(4)?.let { usernameValue ->
        return usernameValue
    }

    return default
}

/**
 * Extension to get a SP Id
 */
internal fun Conversation.getSpId(): String = "0".let { default ->
    val spIdAttribute = (getSafeAttributes().jsonObject?.optString("spId", default) ?: default)
        .replace("al_", "")
    if (spIdAttribute != default) return spIdAttribute

    // The "al_" prefix is removed before splitting, then the third segment is used.
    this.uniqueName?.replace("al_", "")?.split(":")?.getOrNull(2)?.let { usernameValue ->
        return usernameValue
    }

    return default
}

/**
 * Fetches the temporary content url of the media, wrapped in a [Result]
 */
suspend fun Media.url(): Result<String> {
    return try {
        Result.success(getTemporaryContentUrl())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(FetchMediaUrlFailed(e))
    }
}

/**
 * Function to hide the keyboard
 */
fun Activity.hideKeyboard(): Boolean {
    currentFocus?.windowToken?.let { token ->
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
            return it.hideSoftInputFromWindow(token, 0)
        }
    }
    // Also false when nothing has focus or the input service is unavailable.
    return false
}

/**
 * Method for whether conversation is fully synced
 */
internal fun Conversation.isSynced() = synchronizationStatus?.isAtLeast(
    Conversation.SynchronizationStatus.ALL
) == true
