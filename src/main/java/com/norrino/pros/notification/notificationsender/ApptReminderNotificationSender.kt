/*
 * Turns an appointment-reminder push into a notification that opens the lead board for one lead
 * and template. send first checks the NewLead setting, then validates the lead id and the
 * logged-in entity. It starts a background lead fetch, then builds a routing intent, a
 * PendingIntent and a notification, and passes them to PushNotificationDisplay. The same extras
 * map goes to both the builder and the display call, and buildLeadBoardUri supplies the intent's
 * data Uri.
 */
package com.norrino.pros.notification.notificationsender

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.PendingIntentFlags
import com.norrino.pros.notification.PushNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.PushNotificationType
import com.norrino.pros.notification.errors.IncorrectEntityIdException
import com.norrino.pros.notification.errors.InvalidLeadIdException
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
import io.reactivex.schedulers.Schedulers

/**
 * Holds only its two collaborators and no per-push state, so each send call is independent of the
 * others.
 */
class ApptReminderNotificationSender(
    private val leadDetailsManager: LeadDetailsManager,
    private val proPushNotificationManager: PushNotificationDisplay
) : PushNotificationSender {

    override fun send(
        context: Context,
        message: NotificationExtrasReader,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    ) {
        // Reminders are dropped when the NewLead type is disabled, before any payload field is
        // read, so nothing is validated or fetched in that case.
        if (pushNotificationManager.isNotificationTypeEnabled(PushNotificationType.NewLead).not()) {
            return
        }

        val leadId = message.getLong("leadId")
        // A leadId of -1 throws before any fetch or display happens.
        if (leadId == -1L) {
            throw InvalidLeadIdException(leadId)
        }

        val templateId = message.getLong("template_id")
        val entityId = message.getLong("entity_id")
        val title = message.getString("title")
        val notificationMessage = message.getString("message")

        // The title entry falls back to the app name when the payload title is empty. The builder
        // below repeats the same expression, so the shown title and the extras agree.
        val intentExtraMap = mapOf(
            "pushLink" to message.pushLink().toString(),
            "srId" to message.srId().toString(),
            "leadId" to leadId.toString(),
            "spId" to message.spId().toString(),
            "proType" to message.proType().toString(),
            "todoId" to message.todoId().toString(),
            "entityId" to entityId.toString(),
            "message" to notificationMessage.toString(),
            "templateID" to templateId.toString(),
            "epId" to message.epId().toString(),
            "title" to if (!StringUtils.isEmpty(title)) title else context.getString(R.string.full_app_name)
        )

        // This check runs before the lead fetch and the display, so a push for another entity
        // throws with neither of them started.
        if (loggedInEntityId != entityId) {
            throw IncorrectEntityIdException(entityId, loggedInEntityId)
        }

        // This hash of the lead and template is both the notification id and the request code, so
        // each lead's 24hr and 2hr reminders get their own slot and stay within the Int range.
        val notificationId = listOf(leadId, templateId).hashCode().toLong()

        // The fetch runs on the io scheduler and its value is discarded. onErrorComplete swallows
        // failures, so send neither waits for the lead nor fails because of it.
        leadDetailsManager.getLead(leadId)
            .subscribeOn(Schedulers.io())
            .ignoreElement()
            .onErrorComplete()
            .subscribe()

        val intent = RoutingActivity.createIntent(context).apply {
            // The lead-board Uri is built from message.proId(), leadId() and templateId(), not
            // from the leadId and templateId read above.
            data = buildLeadBoardUri(message)
        }
        val contentIntent = addNotificationExtras(message, intent)

        // The request code is the notificationId hash. That hash started as an Int, so narrowing
        // it back with clampToInt keeps its value.
        val contentPendingIntent = PendingIntent.getActivity(
            context, notificationId.clampToInt(), contentIntent, PendingIntentFlags.pendingIntentFlags()
        )

        // getNotification is called straight away and no custom sound is set, unlike the
        // instant-connect and opportunity senders.
        val builder = PushNotificationBuilder(
            context,
            if (!StringUtils.isEmpty(title)) title else context.getString(R.string.full_app_name),
            notificationMessage,
            contentPendingIntent,
            templateId.toString(),
            message.epId(),
            intentExtraMap
        ).getNotification()

        // A repeat push for the same lead and template produces the same notificationId.
        proPushNotificationManager.showNotification(
            context,
            notificationId,
            builder,
            intentExtraMap
        )
    }

    /**
     * Builds the deep link, e.g. proId 42, leadId 7 and templateId 3 give
     * /app/h/42/leads/lead-board?leadId=7&templateId=3. The query values are inserted without
     * encoding.
     */
    fun buildLeadBoardUri(message: NotificationExtrasReader): Uri {
        return "https://pros-portal.example/app/h/${message.proId()}/leads/lead-board?leadId=${message.leadId()}&templateId=${message.templateId()}".toUri()
            .buildUpon().build()
    }
}
