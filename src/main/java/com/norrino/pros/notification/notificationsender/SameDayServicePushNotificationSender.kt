/*
 * Turns an incoming same-day service push message into a shown notification, but only when
 * new-lead notifications are enabled and the message is for the logged-in entity. send reads the
 * extras and checks the entity id. It then builds a routing intent whose data is a same-day deep
 * link and wraps it in a PendingIntent keyed by srOid. Finally it passes the built notification
 * and a map of string extras to the PushNotificationDisplay given to the constructor.
 */
package com.norrino.pros.notification.notificationsender

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.newrelic.agent.android.instrumentation.Instrumented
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
import com.norrino.pros.notification.model.entityId
import com.norrino.pros.notification.model.leadId
import com.norrino.pros.notification.model.proType
import com.norrino.pros.notification.model.pushLink
import com.norrino.pros.notification.model.spId
import com.norrino.pros.notification.model.srId
import com.norrino.pros.notification.model.templateId
import com.norrino.pros.notification.model.todoId
import com.norrino.pros.notification.notificationmanager.PushNotificationDisplay
import com.norrino.pros.utilities.kotlinextensions.clampToInt

@Instrumented
class SameDayServicePushNotificationSender(
    private val proPushNotificationManager: PushNotificationDisplay
) : PushNotificationSender {
    /**
     * The entity id becomes a path segment, and the push link is percent-encoded so that its own
     * "?", "&" or "=" stay inside the single pushLink query parameter instead of splitting the
     * deep link's query.
     */
    private fun buildSameDayUri(message: NotificationExtrasReader): Uri {
        return Uri.parse(
            "https://pros.example/app/h/" + message.entityId() + "/sd?pushLink=" + Uri.encode(message.pushLink().toString())
        ).buildUpon().build()
    }

    @Throws(IncorrectEntityIdException::class)
    override fun send(context: Context, message: NotificationExtrasReader,
                      loggedInEntityId: Long, pushNotificationManager: PushNotificationManager) {
        // A disabled new-lead type drops the message silently, before anything is read, logged or
        // checked.
        if (!pushNotificationManager.isNotificationTypeEnabled(PushNotificationType.NewLead)) {
            return
        }

        val srOid = message.getLong("srOid")
        val pushLink: String? = message.getString("pushLink")
        val sound: String = message.getString("sound")
        // This value, read directly from "entity_id", is what gets checked against the logged-in
        // id. The deep link and the extras map use message.entityId() instead.
        val entityId = message.getLong("entity_id")
        val interrupt = message.getBoolean("interrupt")
        val title: String = message.getString("title")
        val notificationMessage = message.getString("message")

        timber.log.Timber.v(
            "Got SDS Push Notification:\nsrOid: %s\npushLink: %s\nsound: %s\nentityId: %s\ninterrupt: %s\ntitle: %s\nnotificationMessage: %s",
            srOid,
            pushLink,
            sound,
            entityId,
            interrupt,
            title,
            notificationMessage
        )

        // Throwing here, before any intent or notification exists, means nothing is shown for a
        // message addressed to a different entity. Callers of send must handle
        // IncorrectEntityIdException.
        if (loggedInEntityId != entityId) {
            throw IncorrectEntityIdException(entityId, loggedInEntityId)
        }

        val notificationIntent = addNotificationExtras(message, RoutingActivity.createIntent(context).apply {
            data = buildSameDayUri(message)
        })

        // Extras handed to the notification builder and the display manager
        val notificationExtras = mapOf(
            "pushLink" to message.pushLink().toString(),
            "srId" to message.srId().toString(),
            "leadId" to message.leadId().toString(),
            "spId" to message.spId().toString(),
            "proType" to message.proType().toString(),
            "todoId" to message.todoId().toString(),
            "entityId" to message.entityId().toString(),
            "templateID" to message.templateId().toString(),
            "epId" to message.epId().toString(),
            "title" to when (StringUtils.isEmpty(title)) {
                // An empty title falls back to the app name. This is the same rule used for
                // notificationTitle below, so the extras map and the visible title agree.
                true -> context.getString(R.string.full_app_name)
                else -> title
            }
        )

        // The intent is launched from a notification rather than from an activity, so NEW_TASK is
        // required. CLEAR_TOP reuses an existing RoutingActivity in that task instead of stacking
        // another.
        notificationIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        // srOid, narrowed to Int, is the request code. Two messages with the same srOid therefore
        // map to the same PendingIntent slot, while different srOid values get separate ones.
        val notificationPendingIntent = PendingIntent.getActivity(
            context,
            srOid.clampToInt(),
            notificationIntent,
            PendingIntentFlags.pendingIntentFlags()
        )

        val notificationTitle = when (StringUtils.isEmpty(title)) {
            true -> context.getString(R.string.full_app_name)
            else -> title
        }

        // The builder keeps its default sound unless resolveSoundUri returns a non-null Uri for
        // the message's sound name.
        PushNotificationBuilder(
            context,
            notificationTitle,
            notificationMessage,
            notificationPendingIntent!!, message.templateId().toString(),
            message.epId(),
            notificationExtras).let { builder ->
            builder.resolveSoundUri(sound)?.also { proUri ->
                builder.updateNotificationSoundUri(proUri)
            }
            // The same extras map given to the builder is handed to the display, together with the
            // full Long srOid.
            proPushNotificationManager.showNotification(context, srOid, builder.getNotification(), notificationExtras)
        }
    }
}
