package com.pelvatia.sp.feature.smsNotifcationEnrollment.util

import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

private const val SMS_CARD_DISMISS_COUNTER_KEY = "smsCardDismissCounterKey"
private const val SMS_CARD_INTERVAL_START_KEY = "smsCardNinetyDayIntervalStartKey"

/** After its third dismissal the SMS enrollment card is not shown again. */
fun hasDismissedSmsCardThreeTimes(sharedPreferences: SharedPreferences): Boolean =
    sharedPreferences.getInt(SMS_CARD_DISMISS_COUNTER_KEY, 0) >= 3

/** A dismissed card stays hidden for ninety days; a card never dismissed has no interval running. */
fun hasSmsCardPassedNinetyDayInterval(sharedPreferences: SharedPreferences): Boolean {
    val start = sharedPreferences.getLong(SMS_CARD_INTERVAL_START_KEY, 0L)
    return System.currentTimeMillis() - start >= TimeUnit.DAYS.toMillis(90)
}

fun SharedPreferences.incrementSmsCardDismissCounter() {
    edit().putInt(SMS_CARD_DISMISS_COUNTER_KEY, getInt(SMS_CARD_DISMISS_COUNTER_KEY, 0) + 1).apply()
}

fun SharedPreferences.startSmsCardNinetyDayInterval() {
    edit().putLong(SMS_CARD_INTERVAL_START_KEY, System.currentTimeMillis()).apply()
}
