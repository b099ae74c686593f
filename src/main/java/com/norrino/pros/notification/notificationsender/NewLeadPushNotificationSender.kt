/*
 * Turns a new-lead push payload into a notification that opens the lead. send checks the NewLead
 * setting, validates the id read under the leadId key and starts a background load of that lead.
 * It then builds a RoutingActivity intent that prefers the payload's pushLink and otherwise falls
 * back to a lead-board URI. The intent gets the shared extras, the string map of payload fields
 * goes to both the builder and PushNotificationDisplay, and the lead id keys both the
 * PendingIntent and the display call.
 */
package com.norrino.pros.notification.notificationsender

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.PendingIntentFlags
import com.norrino.pros.notification.PushNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.PushNotificationType
import com.norrino.pros.notification.errors.InvalidLeadIdException
import com.norrino.pros.notification.model.NotificationExtrasReader
import com.norrino.pros.notification.model.entityId
import com.norrino.pros.notification.model.epId
import com.norrino.pros.notification.model.leadId
import com.norrino.pros.notification.model.proType
import com.norrino.pros.notification.model.pushLink
import com.norrino.pros.notification.model.spId
import com.norrino.pros.notification.model.srId
import com.norrino.pros.notification.model.templateId
import com.norrino.pros.notification.model.todoId
import com.norrino.pros.notification.notificationmanager.PushNotificationDisplay
import com.norrino.pros.utilities.kotlinextensions.clampToInt

import io.reactivex.schedulers.Schedulers

@Instrumented
class NewLeadPushNotificationSender(
    private val proPushNotificationManager: PushNotificationDisplay,
    private val leadDetailsManager: LeadDetailsManager
) : PushNotificationSender {

    @Throws(InvalidLeadIdException::class)
    override fun send(
        context: Context,
        message: NotificationExtrasReader,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    ) {
        // Returns silently when the type is disabled, before the -1 check can throw.
        if (!pushNotificationManager.isNotificationTypeEnabled(PushNotificationType.NewLead)) {
            return
        }

        // This local value is the one validated below and used for the prefetch, the request code
        // and the display id; the data map and buildLeadUri read message.leadId() instead.
        val leadId: Long = message.getLong("leadId")

        // -1 throws InvalidLeadIdException before the prefetch and before any notification.
        if (leadId == -1L) {
            throw InvalidLeadIdException(leadId)
        }

        var title = message.getString("title")
        val body = message.getString("message")


        // Load this lead in the background; errors are ignored
        leadDetailsManager
            .getLead(leadId)
            .subscribeOn(Schedulers.computation())
            .ignoreElement()
            .onErrorComplete()
            .subscribe()

        val intent = RoutingActivity.createIntent(context).apply {
            // A blank pushLink, e.g. "  ", falls through to buildLeadUri; any non-blank value is
            // parsed as the URI as-is.
            data = if (message.pushLink().isNotBlank()) message.pushLink().toUri() else {
                buildLeadUri(message)
            }
        }
        addNotificationExtras(message, intent)

        val data = mapOf<String, String>(
            "pushLink" to message.pushLink().toString(),
            "srId" to message.srId().toString(),
            "leadId" to message.leadId().toString(),
            "spId" to message.spId().toString(),
            "proType" to message.proType().toString(),
            "todoId" to message.todoId().toString(),
            "entityId" to message.entityId().toString(),
            "templateID" to message.templateId().toString(),
            "epId" to message.epId().toString(),
            "title" to if (!StringUtils.isEmpty(title)) title else context.getString(
                R.string.full_app_name
            )
        )

        // The lead id, converted by clampToInt, is the request code, so leads whose intents share
        // a URI still get separate PendingIntents when their ids differ.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                leadId.clampToInt(),
                intent,
                PendingIntentFlags.pendingIntentFlags()
            )

        // Same empty-title fallback the data map applied above; the builder receives this
        // reassigned value.
        if (StringUtils.isEmpty(title)) title = context.getString(R.string.full_app_name)

        val notification = PushNotificationBuilder(
            context, title, body, pendingIntent!!, message.templateId().toString(),
            message.epId(), data
        ).getNotification()

        proPushNotificationManager.showNotification(context, leadId, notification, data)

    }

    /**
     * Embeds message.entityId() and message.leadId() from the payload, not the loggedInEntityId
     * passed to send.
     */
    fun buildLeadUri(message: NotificationExtrasReader): Uri {
        return "https://portal.example/app/h/${message.entityId()}/leads/lead-board?leadId=${message.leadId()}".toUri().buildUpon()
                .build()
    }

}
