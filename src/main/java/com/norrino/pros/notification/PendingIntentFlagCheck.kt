/*
 * Chooses PendingIntent flags: mutable intents update a matching existing PendingIntent, while
 * immutable ones cancel and replace it.
 */
package com.norrino.pros.notification

import android.app.PendingIntent
import android.os.Build

/**
 * Manages intent mutability depending on the operating system version
 */
object PendingIntentFlagCheck {
    fun getPendingIntentFlag(isMutable: Boolean = false): Int {
        // From Android 12 (S), every PendingIntent must state FLAG_MUTABLE or FLAG_IMMUTABLE, so
        // older versions get only the update or cancel flag.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (isMutable) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            if (isMutable) PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_CANCEL_CURRENT
        }
    }
}
