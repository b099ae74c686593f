/*
 * Turns a spending-alert push into either an in-app overlay or a system notification for the
 * logged-in entity. The extras-based send casts its reader to message extras, wraps them and hands
 * them to sendNotification. That method checks that the alert type is enabled and a session
 * exists, reads the extras, and rejects pushes aimed at another entity. It then launches the
 * overlay when the push asks to interrupt and an activity is in the foreground, and otherwise
 * builds a notification that opens the spend-control overview.
 */
package com.norrino.pros.notification.notificationsender

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.norrino.pros.R
import com.norrino.pros.notification.PendingIntentFlagCheck
import com.norrino.pros.notification.ProNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.PushNotificationType
import com.norrino.pros.notification.errors.IncorrectEntityIdException
import com.norrino.pros.notification.model.HaProMessage
import com.norrino.pros.notification.model.IntentHaProMessage
import com.norrino.pros.notification.model.MessageExtrasNotificationData
import com.norrino.pros.notification.model.NotificationExtrasReader
import com.norrino.pros.notification.notificationmanager.ProPushNotificationManager
import com.norrino.pros.spendcontrol.overview.SpendControlOverviewActivity
import com.norrino.pros.spendcontrol.spendingalertoverlay.SpendingAlertOverlayActivity
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.ForegroundActivityTracker
import timber.log.Timber

/**
 * Registered under both sender interfaces, so either dispatch path reaches the same handling.
 */
class SpendingAlertNotificationSender(
    private val spInfoManager: SpInfoManager,
    private val proPushNotificationManager: ProPushNotificationManager
) : ProPushNotificationSender, PushNotificationSender {

    // The sender factory hands every push over as the messaging service's extras
    override fun send(context: Context, message: NotificationExtrasReader, loggedInEntityId: Long, pushNotificationManager: PushNotificationManager) =
        sendNotification(context, IntentHaProMessage((message as MessageExtrasNotificationData).messageExtras), loggedInEntityId, pushNotificationManager)

    /**
     * Disabled alerts or a logged-out state end silently. A mismatched entity ends with an
     * exception, and nothing is displayed.
     */
    override fun sendNotification(
        context: Context,
        message: HaProMessage,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    ) {
        if (!pushNotificationManager.isNotificationTypeEnabled(PushNotificationType.SpendingAlert) || !spInfoManager.isLoggedIn) {
            return
        }

        var title = message.getStringExtra("title")
        val notificationMessage = message.getStringExtra("message")
        // Only a positive id is compared below, so an id of 0 or less lets the alert through for
        // whoever is logged in.
        val entityId = message.getLongExtra("entity_id")
        val interrupt = message.getBooleanExtra("interrupt")
        val sound = message.getStringExtra("sound")

        Timber.v(
            "Got Spending Alert Push Notification:\nsound: %s\nentityId: %s\ninterrupt: %s\ntitle: %s\nnotificationMessage: %s",
            sound, entityId, interrupt, title, notificationMessage
        )

        // It is shared pro, so we need to see it only if push contains entity which is logged in entity
        if (entityId > 0 && loggedInEntityId != entityId) {
            // Thrown to the caller instead of returning, so a push for entity 7 arriving while
            // entity 3 is logged in surfaces as an error.
            throw IncorrectEntityIdException(entityId, loggedInEntityId)
        }

        // Both conditions must hold. With interrupt false, or no activity in the foreground, the
        // alert becomes a system notification.
        if (interrupt && ForegroundActivityTracker.hasForegroundActivity()) {
            // Launch Spending Alert Overlay because app is in foreground
            context.startActivity(
                SpendingAlertOverlayActivity
                    .createIntent(context)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
            )
            // The fade-in is applied to whichever activity the tracker reports. If none is
            // reported, the safe call skips it.
            ForegroundActivityTracker.getForegroundActivity()?.overridePendingTransition(R.anim.fade_in_400, 0)
        } else {
            // Show system level notification
            val notificationIntent = createNotificationIntent(
                message,
                SpendControlOverviewActivity.createIntentFromPushNotification(context)
            )

            // An empty title would leave the notification headerless, so the app's full name is
            // used instead.
            if (title.isEmpty()) {
                title = context.getString(R.string.full_app_name)
            }

            // Request code 0 is passed for every spending alert.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                notificationIntent,
                PendingIntentFlagCheck.getPendingIntentFlag(true)
            )

            val notificationBuilder = ProNotificationBuilder(context, title, notificationMessage, pendingIntent)

            // The raw sound extra is turned into a URI by the builder before being attached.
            val soundUri = notificationBuilder.getSoundResourceUri(sound)
            notificationBuilder.setSound(soundUri)

            val notification = notificationBuilder.build()

            proPushNotificationManager.showNotification(
                context,
                0L,
                notification
            )
        }
    }
}
