/*
 * Turns a new-email push payload into a notification for the service request identified by srOid.
 * send honors the user's NewEmail setting and rejects an srOid of -1. It then gathers payload
 * fields into a string map and starts a background lead sync that the notification does not wait
 * for. Finally it builds a PendingIntent to RoutingActivity whose URI depends only on the
 * logged-in entity, carrying the shared extras from addNotificationExtras, and hands the
 * notification to PushNotificationDisplay keyed by srOid.
 */
package com.norrino.pros.notification.notificationsender

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri

import com.google.firebase.crashlytics.FirebaseCrashlytics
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
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.kotlinextensions.clampToInt

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Instrumented
class NewEmailPushNotificationSender(
    private val crashlytics: FirebaseCrashlytics,
    private val proPushNotificationManager: PushNotificationDisplay,
    private val leadDetailsManager: LeadDetailsManager,
    private val spInfoManager: SpInfoManager
) : PushNotificationSender {

    @Throws(InvalidLeadIdException::class)
    override fun send(
        context: Context,
        message: NotificationExtrasReader,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    ) {
        // A disabled type returns before any validation, so a malformed payload raises no
        // exception while the setting is off.
        if (!pushNotificationManager.isNotificationTypeEnabled(PushNotificationType.NewEmail)) {
            return
        }

        // Not being logged in is only recorded in Crashlytics; execution continues and the
        // notification is still shown.
        if (!spInfoManager.isLoggedIn) {
            crashlytics.log("Received 'new email' push for SP $loggedInEntityId, but they are not logged in")
        }

        val srOid = message.getLong("srOid")

        // A value of -1 throws before the sync starts and before anything is displayed; the
        // exception propagates out of send to its caller.
        if (srOid == -1L) {
            throw InvalidLeadIdException(srOid)
        }

        var title = message.getString("title")
        val body = message.getString("message")

        // The map's title falls back to the app name here already, because title itself is only
        // replaced later, just before the builder step.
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

        // Sync lead details in the background; errors are ignored
        leadDetailsManager
            .syncModifiedLeads()
            .ignoreElement()
            .onErrorComplete()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()

        // Every new-email intent for the same entity gets the same URI, so the request code below
        // is what keeps one request's PendingIntent apart from another's.
        val intent = RoutingActivity.createIntent(context).apply {
            this.data = buildNewEmailUri(loggedInEntityId)
        }
        // Runs before getActivity, which captures the intent as it stands at that moment.
        addNotificationExtras(message, intent)
        // srOid, converted by clampToInt, is the request code; two emails with the same srOid
        // share one PendingIntent slot, and the flags from PendingIntentFlags decide how it is
        // reused.
        val pendingIntent =
            PendingIntent.getActivity(context, srOid.clampToInt(), intent, PendingIntentFlags.pendingIntentFlags())

        if (StringUtils.isEmpty(title)) title = context.getString(R.string.full_app_name)
        val notification = PushNotificationBuilder(
            context, title, body, pendingIntent!!, message.templateId().toString(),
            message.epId(), data
        ).getNotification()


        // srOid is passed again as the id, the same value that keyed the PendingIntent.
        proPushNotificationManager.showNotification(context, srOid, notification, data)

    }

    /**
     * Builds the tap target from the logged-in entity alone; buildUpon().build() returns an
     * equivalent Uri.
     */
    fun buildNewEmailUri(loggedInEntityId: Long): Uri {
        return "https://portal.example/app/h/$loggedInEntityId/new_email_message".toUri().buildUpon()
                .build()
    }

}
