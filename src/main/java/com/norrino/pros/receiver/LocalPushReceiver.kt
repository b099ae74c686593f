/*
 * Handles scheduled local push broadcasts: it reads a request code from the intent action and
 * builds the matching guided success reminder sender from the injected collaborators.
 * sendNotification then turns the intent extras into a map of strings and wraps that map in
 * MessageExtrasNotificationData. It passes the map to the sender together with the stored entity
 * id and the push notification manager. Any failure while sending is logged, not thrown.
 */
package com.norrino.pros.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.notification.model.MessageExtrasNotificationData
import com.norrino.pros.notification.notificationmanager.PushNotificationDisplay
import com.norrino.pros.notification.notificationsender.PushNotificationSender
import com.norrino.pros.notification.notificationsender.localpush.GuidedSuccessAppointmentReminderLocalNotificationSender
import com.norrino.pros.notification.notificationsender.localpush.GuidedSuccessCallReminderLocalNotificationSender
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BroadcastReceiver::class)
class LocalPushReceiver : Hilt_LocalPushReceiver() {

    @Inject
    lateinit var leadDetailsManager: LeadDetailsManager

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var localPushNotificationManager: LocalPushNotificationManager

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    lateinit var analyticsInterface: AnalyticsInterface

    @Inject
    lateinit var proPushNotificationManager: PushNotificationDisplay

    @Inject
    lateinit var appPropertyManager: AppPropertyManager

    @Inject
    lateinit var spInfoRepository: SpInfoRepository

    override fun onReceive(context: Context, intent: Intent) {
        // Fields are injected by this call, so none of them may be read before it.
        super.onReceive(context, intent)

        Timber.d("Trying to show local push for request code ${intent.action}")

        // The intent action carries the request code of the scheduled local push
        when (intent.action?.toIntOrNull()) {
            // A missing or non-numeric action becomes null and matches no branch, so nothing is
            // shown; a new sender is built for each broadcast.
            GuidedSuccessCallReminderLocalNotificationSender.REQUEST_CODE -> {
                Timber.d("Showing call reminder local push")
                sendNotification(
                    context,
                    intent,
                    GuidedSuccessCallReminderLocalNotificationSender(
                        localPushNotificationManager, leadDetailsManager, coroutineScope, dispatcherProvider, proPushNotificationManager
                    )
                )
            }
            GuidedSuccessAppointmentReminderLocalNotificationSender.getRequestCode() -> {
                Timber.d("Showing appointment reminder local push")
                sendNotification(
                    context,
                    intent,
                    GuidedSuccessAppointmentReminderLocalNotificationSender(
                        localPushNotificationManager, proPushNotificationManager
                    )
                )
            }
        }
    }

    /**
     * Public so tests can call it directly with their own sender.
     */
    @VisibleForTesting
    fun sendNotification(context: Context, intent: Intent, notificationSender: PushNotificationSender) {
        try {
            // Falls back to -1 when no entity id is stored, so the sender always receives a value.
            val entityId = spInfoRepository.getEntityId() ?: -1L
            val payload = hashMapOf<String, String>()

            intent.extras?.let { extras ->
                for (key in extras.keySet() ?: emptySet()) {
                    try {
                        payload[key] = intent.extras?.get(key).toString()
                    } catch (ignored: Throwable) {
                    }
                }
            }
            notificationSender.send(
                context,
                MessageExtrasNotificationData(payload),
                entityId,
                pushNotificationManager
            )
        } catch (e: Throwable) {
            // Catching Throwable keeps any failure in reading extras or sending from escaping
            // onReceive; the failure is only logged.
            Timber.e(e, "Failed to send local push notification")
        }
    }

}
