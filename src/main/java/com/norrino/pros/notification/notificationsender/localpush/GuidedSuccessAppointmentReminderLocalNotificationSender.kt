/*
 * Shows a local reminder notification that opens a lead-details deep link, but only when the
 * message targets the logged-in entity. send reads the title, text, sound and entity id from the
 * message extras and rejects a mismatched entity. It then routes a RoutingActivity intent carrying
 * the deep link through addNotificationExtras and wraps it in a PendingIntent. A
 * PushNotificationBuilder is given that PendingIntent and a map of tracking extras, and the
 * finished notification goes to the injected PushNotificationDisplay. The same request code serves
 * as both the PendingIntent request code and the notification id.
 */
package com.norrino.pros.notification.notificationsender.localpush

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.notification.PendingIntentFlags
import com.norrino.pros.notification.PushNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.errors.IncorrectEntityIdException
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.notification.localpush.LocalPushRequestCode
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
import com.norrino.pros.notification.notificationsender.PushNotificationSender

@Instrumented
class GuidedSuccessAppointmentReminderLocalNotificationSender(
    private val localPushNotificationManager: LocalPushNotificationManager,
    private val proPushNotificationManager: PushNotificationDisplay
) : PushNotificationSender {

    @Instrumented
    companion object {
        const val EP_ID = "34290235"
        /**
         * Shared by the PendingIntent and the displayed notification id, so every reminder from
         * this sender is posted under the same pair of codes.
         */
        private val REQUEST_CODE = LocalPushRequestCode.GuidedSuccessAppointmentReminder.code

        /**
         * Exposes the private request code outside the class.
         */
        fun getRequestCode() = REQUEST_CODE
    }

    private fun buildDeepLink(message: NotificationExtrasReader): Uri {
        return "https://office.company.example/app/h/${message.entityId()}/lead_details?leadId=${message.leadId()}&entry_point_id=$EP_ID&todo_id=${message.todoId()}".toUri().buildUpon().build()
    }

    @Throws(IncorrectEntityIdException::class)
    override fun send(
        context: Context,
        message: NotificationExtrasReader,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    ) {
        val soundName = message.getString("sound")
        val targetEntityId = message.getLong("entity_id")
        val title = message.getString("title")
        val text = message.getString("message")
        val leadId = message.getLong("leadId")

        // Guard runs before any intent is built. For example, a logged-in entity of 5 and a target
        // of 7 throw, and nothing is shown.
        if (loggedInEntityId != targetEntityId) {
            throw IncorrectEntityIdException(targetEntityId, loggedInEntityId)
        }
        val intent = RoutingActivity.createIntent(context)
        intent.data = buildDeepLink(message)

        val intentWithNotificationExtras = addNotificationExtras(message, intent)

        // Every value is turned into a string with toString(), so a null extra is stored as the
        // text "null". The same map is passed to the builder as tracking data and to
        // showNotification.
        val onClickLocalPushExtras = mapOf(
            "pushLink" to message.pushLink().toString(),
            "srId" to message.srId().toString(),
            "leadId" to message.leadId().toString(),
            "spId" to message.spId().toString(),
            "proType" to message.proType().toString(),
            "todoId" to message.todoId().toString(),
            "entityId" to message.entityId().toString(),
            "templateID" to message.templateId().toString(),
            "epId" to message.epId().toString(),
            "title" to if (!StringUtils.isEmpty(title)) title else {
                context.getString(R.string.full_app_name)
            }
        )
        // Uses REQUEST_CODE as the request code, so a later reminder's PendingIntent has the same
        // identity as an earlier one.
        val onClickPendingIntent = PendingIntent.getActivity(
            context,
            REQUEST_CODE,
            intentWithNotificationExtras,
            PendingIntentFlags.pendingIntentFlags(true)
        )

        // An empty title falls back to the app's full name here, matching the title stored in the
        // tracking map.
        val builder = PushNotificationBuilder(
            context = context,
            title = if (StringUtils.isEmpty(title)) {
                context.getString(R.string.full_app_name)
            } else {
                title
            },
            message = text,
            pendingIntent = onClickPendingIntent,
            templateId = message.templateId().toString(),
            epId = message.epId(),
            extraTrackingData = onClickLocalPushExtras,
        )
        // The sound is resolved from the "sound" extra and set on the builder before
        // getNotification() is called, so the built notification carries that sound.
        val soundUri = builder.resolveSoundUri(soundName)
        builder.updateNotificationSoundUri(soundUri)

        //Send Notification
        val notification = builder.getNotification()
        // The notification id is REQUEST_CODE widened to Long.
        proPushNotificationManager.showNotification(
            context,
            REQUEST_CODE.toLong(),
            notification,
            onClickLocalPushExtras
        )
    }
}
