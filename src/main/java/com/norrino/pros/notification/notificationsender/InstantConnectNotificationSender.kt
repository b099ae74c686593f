/*
 * Shows an instant-connect push as a notification that deep-links to the instant-connect page,
 * carrying the payload's pushLink. send checks the NewLead setting, reads and verbosely logs the
 * payload, and throws for pushes addressed to another entity. It then builds the routing intent,
 * the PendingIntent and the notification. The payload's sound name is resolved onto the builder
 * before the notification is produced, and srOid keys both the PendingIntent request code and the
 * displayed notification id.
 */
package com.norrino.pros.notification.notificationsender

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.notification.PendingIntentFlags
import com.norrino.pros.notification.PushNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.PushNotificationType
import com.norrino.pros.notification.errors.IncorrectEntityIdException
import com.norrino.pros.notification.model.NotificationExtrasReader
import com.norrino.pros.notification.model.epId
import com.norrino.pros.notification.model.leadId
import com.norrino.pros.notification.model.proId
import com.norrino.pros.notification.model.proType
import com.norrino.pros.notification.model.pushLink
import com.norrino.pros.notification.model.spId
import com.norrino.pros.notification.model.srId
import com.norrino.pros.notification.model.templateId
import com.norrino.pros.notification.model.todoId
import com.norrino.pros.notification.notificationmanager.PushNotificationDisplay
import com.norrino.pros.utilities.kotlinextensions.clampToInt
import timber.log.Timber

/**
 * Stateless apart from the display collaborator, so one instance can serve any number of pushes.
 */
class InstantConnectNotificationSender(
    private val proPushNotificationManager: PushNotificationDisplay
) : PushNotificationSender {

    override fun send(
        context: Context,
        message: NotificationExtrasReader,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    ) {
        // Instant-connect pushes share the NewLead switch, so disabling new-lead notifications
        // silences them too.
        if (pushNotificationManager.isNotificationTypeEnabled(PushNotificationType.NewLead).not()) {
            return
        }
        // Of these raw reads, pushLink and interrupt are only logged, while sound also picks the
        // notification sound. The intent and extras use message.pushLink() instead.
        val srOid = message.getLong("srOid")
        val pushLink = message.getString("pushLink")
        val sound = message.getString("sound")
        val entityId = message.getLong("entity_id")
        val interrupt = message.getBoolean("interrupt")
        val title = message.getString("title")
        val notificationMessage = message.getString("message")

        val intentExtraMap = mapOf(
            "pushLink" to message.pushLink().toString(),
            "srId" to message.srId().toString(),
            "leadId" to message.leadId().toString(),
            "spId" to message.spId().toString(),
            "proType" to message.proType().toString(),
            "todoId" to message.todoId().toString(),
            "entityId" to entityId.toString(),
            "message" to notificationMessage.toString(),
            "templateID" to message.templateId().toString(),
            "epId" to message.epId().toString(),
            "title" to if (!StringUtils.isEmpty(title)) title else context.getString(R.string.full_app_name)
        )

        // The log runs before the entity check, so pushes meant for another entity are still
        // logged at verbose level.
        Timber.v(
            "Got IC Push Notification:\nsrOid: %s\npushLink: %s\nsound: %s\nentityId: %s\n" +
                    "interrupt: %s\ntitle: %s\nnotificationMessage: %s",
            srOid, pushLink, sound, entityId, interrupt, title, notificationMessage
        )

        // The check throws before any intent or notification exists, so nothing is shown for a
        // mismatched entity.
        if (loggedInEntityId != entityId) {
            throw IncorrectEntityIdException(entityId, loggedInEntityId)
        }

        val intent = RoutingActivity.createIntent(context).apply {
            data = buildInstantConnectUri(message)
        }
        val contentIntent = addNotificationExtras(message, intent)

        // The request code is srOid. A later push with the same srOid shares the request code and
        // the notification id passed below.
        val contentPendingIntent = PendingIntent.getActivity(
            context, srOid.clampToInt(), contentIntent, PendingIntentFlags.pendingIntentFlags()
        )

        val pushNotificationBuilder = PushNotificationBuilder(
            context,
            if (!StringUtils.isEmpty(title)) title else context.getString(R.string.full_app_name),
            notificationMessage,
            contentPendingIntent,
            message.templateId().toString(),
            message.epId(),
            intentExtraMap
        )

        // The sound Uri is set on the builder before getNotification is evaluated as an argument
        // to showNotification.
        pushNotificationBuilder.updateNotificationSoundUri(pushNotificationBuilder.resolveSoundUri(sound))
        proPushNotificationManager.showNotification(
            context,
            srOid,
            pushNotificationBuilder.getNotification(),
            intentExtraMap
        )
    }

    /**
     * pushLink is percent-encoded, so an '&' or '#' inside it stays part of the parameter value.
     * For example, proId 42 with pushLink abc gives
     * /app/h/42/ic?pushLink=abc.
     */
    private fun buildInstantConnectUri(message: NotificationExtrasReader): Uri {
        // Only pushLink goes through Uri.encode; proId is inserted into the path as its plain
        // string form.
        return "https://pros-portal.example/app/h/${message.proId()}/ic?pushLink=${Uri.encode(message.pushLink().toString())}".toUri()
            .buildUpon().build()
    }
}
