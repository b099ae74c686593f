/*
 * Reacts to the device finishing boot by asking the local push manager to reschedule pending
 * guided success call reminders, and ignores broadcasts with any other action.
 */
package com.norrino.pros.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BroadcastReceiver::class)
class BootReceiver : Hilt_BootReceiver() {

    @Inject
    lateinit var localPushNotificationManager: LocalPushNotificationManager

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects the manager during this call, so it must run before the manager is used.
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            Timber.d("Device boot received, scheduling reminders")
            localPushNotificationManager.reschedulePendingGuidedSuccessCallReminders()
        }
    }
}
