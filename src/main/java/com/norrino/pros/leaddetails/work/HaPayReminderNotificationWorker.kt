/*
 * Runs as a WorkManager job that posts a reminder notification for one lead: doWork reads the lead
 * id from the input data, then hands a fixed title, message and entry point to the sender together
 * with the push notification manager.
 */
package com.norrino.pros.leaddetails.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.norrino.pros.R
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.notification.model.IntentHaProMessage
import com.norrino.pros.notification.notificationsender.HaPayReminderNotificationSender

class HaPayReminderNotificationWorker(
        private val appContext: Context,
        private val workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        // If the input data lacks LEAD_ID, the lead id falls back to 0L; success is returned even
        // when sending failed.
        showHaPayReminderNotification(workerParams.inputData.getLong(LEAD_ID, 0L))
        return Result.success()
    }

    private fun showHaPayReminderNotification(leadId: Long) {
        val managerFactory = ManagerFactory.Util.getInstance()
        val sender = HaPayReminderNotificationSender()
        // Failures while building or sending the notification are swallowed
        runCatching {
            val data: Map<String, String> = mapOf(
                    "title" to appContext.getString(R.string.notification_upcoming_appointment),
                    "message" to appContext.getString(R.string.notification_ha_pay_appointment),
                    "entry_point_id" to "34241132"
            )
            sender.sendNotification(
                    appContext,
                    IntentHaProMessage(data),
                    leadId,
                    managerFactory.pushNotificationManager
            )
        }
    }

    companion object {
        /**
         * Input-data key that createWorkRequest writes and doWork reads.
         */
        const val LEAD_ID = "LEAD_ID"
    }
}
