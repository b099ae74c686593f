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
import com.norrino.pros.notification.model.getEpId
import com.norrino.pros.notification.model.getLeadId
import com.norrino.pros.notification.model.getProId
import com.norrino.pros.notification.model.getProType
import com.norrino.pros.notification.model.getPushLink
import com.norrino.pros.notification.model.getSpId
import com.norrino.pros.notification.model.getSrId
import com.norrino.pros.notification.model.getTemplateId
import com.norrino.pros.notification.model.getTodoId
import com.norrino.pros.notification.notificationmanager.PushNotificationDisplay
import com.norrino.pros.utilities.kotlinextensions.toRequestCode
import timber.log.Timber

/**
 * Posts an Instant Connect push whose deep link carries the pushLink into the IC screen.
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
        // Uses the NewLead toggle. When it is off, nothing is logged or shown.
        if (pushNotificationManager.isNotificationTypeEnabled(PushNotificationType.NewLead).not()) {
            return
        }
        // srOid is both the pending-intent request code and the id passed to showNotification, so
        // pushes with the same srOid share both.
        val srOid = message.getLong("srOid")
        val pushLink = message.getString("pushLink")
        val sound = message.getString("sound")
        val entityId = message.getLong("entity_id")
        val interrupt = message.getBoolean("interrupt")
        val title = message.getString("title")
        val notificationMessage = message.getString("message")

        val intentExtraMap = mapOf(
            "pushLink" to message.getPushLink().toString(),
            "srId" to message.getSrId().toString(),
            "leadId" to message.getLeadId().toString(),
            "spId" to message.getSpId().toString(),
            "proType" to message.getProType().toString(),
            "todoId" to message.getTodoId().toString(),
            "entityId" to entityId.toString(),
            "message" to notificationMessage.toString(),
            "templateID" to message.getTemplateId().toString(),
            "epId" to message.getEpId().toString(),
            "title" to if (!StringUtils.isEmpty(title)) title else context.getString(R.string.full_app_name)
        )

        // Logging happens before the entity check, so a push that is rejected below is still
        // recorded, including its title and message text.
        Timber.v(
            "Got IC Push Notification:\nsrOid: %s\npushLink: %s\nsound: %s\nentityId: %s\n" +
                    "interrupt: %s\ntitle: %s\nnotificationMessage: %s",
            srOid, pushLink, sound, entityId, interrupt, title, notificationMessage
        )

        // A push for another entity throws, and no notification is shown.
        if (loggedInEntityId != entityId) {
            throw IncorrectEntityIdException(entityId, loggedInEntityId)
        }

        val intent = RoutingActivity.createIntent(context).apply {
            data = buildInstantConnectUri(message)
        }
        val contentIntent = addNotificationExtras(message, intent)

        val contentPendingIntent = PendingIntent.getActivity(
            context, srOid.toRequestCode(), contentIntent, PendingIntentFlags.pendingIntentFlags()
        )

        val pushNotificationBuilder = PushNotificationBuilder(
            context,
            if (!StringUtils.isEmpty(title)) title else context.getString(R.string.full_app_name),
            notificationMessage,
            contentPendingIntent,
            message.getTemplateId().toString(),
            message.getEpId(),
            intentExtraMap
        )

        // The sound is set before getNotification() so that the built notification carries it.
        pushNotificationBuilder.setNotificationSoundUri(pushNotificationBuilder.resolveSoundUri(sound))
        proPushNotificationManager.showNotification(
            context,
            srOid,
            pushNotificationBuilder.getNotification(),
            intentExtraMap
        )
    }

    /**
     * pushLink is inserted unencoded, so an '&' or '#' inside it is parsed as part of this URI's
     * own query or fragment. For example, proId 42 with pushLink abc gives
     * /app/h/42/ic?pushLink=abc.
     */
    private fun buildInstantConnectUri(message: NotificationExtrasReader): Uri {
        return "https://pros-portal.example/app/h/${message.getProId()}/ic?pushLink=${message.getPushLink()}".toUri()
            .buildUpon().build()
    }
}
