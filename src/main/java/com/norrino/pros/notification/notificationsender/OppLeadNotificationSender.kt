/*
 * Displays opportunity-lead pushes as notifications that open the opportunities page. Each
 * instance is bound to one OppLeadNotifType, which sets the pushType in the deep link and decides
 * whether send raises the unread opportunity count. After the NewLead check, send builds the
 * routing intent and adjusts the count. It then builds the PendingIntent and the notification,
 * keys both by srOid, and hands them to PushNotificationDisplay.
 */
package com.norrino.pros.notification.notificationsender

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.net.toUri
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.PendingIntentFlags
import com.norrino.pros.notification.PushNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.PushNotificationType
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

/**
 * notifType is fixed for the life of the instance, so one sender handles only one of the three
 * kinds.
 */
class OppLeadNotificationSender(
    private val leadDetailsManager: LeadDetailsManager,
    private val notifType: OppLeadNotifType,
    private val proPushNotificationManager: PushNotificationDisplay
) : PushNotificationSender {

    override fun send(
        context: Context,
        message: NotificationExtrasReader,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    ) {
        // All three kinds are gated on the NewLead type. When it is disabled, the unread count is
        // not touched either.
        if (pushNotificationManager.isNotificationTypeEnabled(PushNotificationType.NewLead).not()) {
            return
        }

        // srOid is both the PendingIntent request code and the notification id, so repeats with
        // one srOid share a slot.
        val srOid = message.getLong("srOid")
        val sound = message.getString("sound")
        val title = message.getString("title")
        val notificationMessage = message.getString("message")

        val intent = RoutingActivity.createIntent(context).apply {
            data = buildOpportunitiesUri(message)
        }
        val targetIntent = addNotificationExtras(message, intent)

        // Only DEFAULT raises the unread count, by one on every send that passes the gate, repeats
        // for the same srOid included. ACCEPTED and CHASE leave the count unchanged.
        when(notifType) {
            OppLeadNotifType.DEFAULT -> {
               leadDetailsManager.adjustOppLeadUnreadCount(1)
            }
            else -> {
                // no op
            }
        }

        // Both branches use srOid, narrowed by clampToInt, as the request code and
        // pendingIntentFlags(true) as the flags.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, srOid.clampToInt(), targetIntent, PendingIntentFlags.pendingIntentFlags(true))
        } else {
            PendingIntent.getActivity(
                context,
                srOid.clampToInt(),
                targetIntent,
                PendingIntentFlags.pendingIntentFlags(true)
            )
        }
        // The entityId entry is filled from message.proId(), and this map has no message entry.
        val intentExtraMap = mapOf(
            "pushLink" to message.pushLink().toString(),
            "srId" to message.srId().toString(),
            "leadId" to message.leadId().toString(),
            "spId" to message.spId().toString(),
            "proType" to message.proType().toString(),
            "todoId" to message.todoId().toString(),
            "entityId" to message.proId().toString(),
            "templateID" to message.templateId().toString(),
            "epId" to message.epId().toString(),
            "title" to if (!StringUtils.isEmpty(title)) title else context.getString(R.string.full_app_name)
        )

        val pushNotificationBuilder = PushNotificationBuilder(
            context,
            if (!StringUtils.isEmpty(title)) title else context.getString(R.string.full_app_name),
            notificationMessage,
            pendingIntent,
            message.templateId().toString(),
            message.epId(),
            intentExtraMap
        )

        // The resolved sound Uri is set before getNotification is evaluated in the call below.
        pushNotificationBuilder.updateNotificationSoundUri(pushNotificationBuilder.resolveSoundUri(sound))
        proPushNotificationManager.showNotification(
            context,
            srOid,
            pushNotificationBuilder.getNotification(),
            intentExtraMap
        )
    }

    /**
     * For example, CHASE with proId 42 and srId 9 gives
     * /app/h/42/opportunities?pushType=CHASE&sroid=9. sroid comes from message.srId(), not from
     * the srOid used as the notification id.
     */
    fun buildOpportunitiesUri(message: NotificationExtrasReader): Uri {
        // ACCEPTED and CHASE keep their own names, and the else branch can only be DEFAULT with
        // this enum. pushType is therefore the enum constant's name.
        val pushType = when (notifType) {
            OppLeadNotifType.ACCEPTED -> OppLeadNotifType.ACCEPTED.toString()
            OppLeadNotifType.CHASE -> OppLeadNotifType.CHASE.toString()
            else -> OppLeadNotifType.DEFAULT.toString()
        }
        return "https://pros-portal.example/app/h/${message.proId()}/opportunities?pushType=$pushType&sroid=${message.srId()}".toUri()
            .buildUpon().build()
    }

    /**
     * The kind chooses the pushType in the deep link, and only DEFAULT changes the unread count.
     */
    enum class OppLeadNotifType {
        DEFAULT,
        ACCEPTED,
        CHASE
    }
}
