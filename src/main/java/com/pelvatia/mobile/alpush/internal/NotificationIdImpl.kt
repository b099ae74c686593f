package com.pelvatia.mobile.alpush.internal

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

internal const val ALPUSH_PREF_NAME = "com.pelvatia.mobile.alpush"
private const val KEY_LAST_NOTIFICATION_ID = "last_notification_id"

/**
 * Counts notification ids up in the push library's preferences, so ids stay new across restarts.
 */
@Singleton
internal class NotificationIdImpl @Inject constructor(
    private val prefs: SharedPreferences
) : NotificationId {

    @Synchronized
    override fun next(): Int {
        val id = prefs.getInt(KEY_LAST_NOTIFICATION_ID, 0) + 1
        prefs.edit().putInt(KEY_LAST_NOTIFICATION_ID, id).apply()
        return id
    }
}
