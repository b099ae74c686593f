/*
 * Builds the one-time work request that schedules the reminder worker, passing the lead id under
 * the worker's LEAD_ID key and delaying it until one hour before the appointment.
 */
@file:JvmName("HaPayReminderNotificationWorkerKt")

package com.norrino.pros.leaddetails.work

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

fun createWorkRequest(leadId: Long, appointmentTime: Date): OneTimeWorkRequest {
    val haPayNotificationWorkerData = Data.Builder()
            .putLong(HaPayReminderNotificationWorker.LEAD_ID, leadId)
            .build()
    val currentTimeInMillis = Date().time
    Timber.i("Current Time in Millis: $currentTimeInMillis")
    // Notify one hour before the appointment
    val initialHaPayNotificationDelay = appointmentTime.time - currentTimeInMillis - (60 * 60 * 1000)
    Timber.i("HA Pay Reminder Notification Delay in Millis: $initialHaPayNotificationDelay")
    return OneTimeWorkRequestBuilder<HaPayReminderNotificationWorker>()
            .setInitialDelay(initialHaPayNotificationDelay, TimeUnit.MILLISECONDS)
            .setInputData(haPayNotificationWorkerData)
            .build()
}
