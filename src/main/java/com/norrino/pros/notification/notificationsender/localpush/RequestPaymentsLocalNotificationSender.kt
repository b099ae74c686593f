/*
 * Handles a HaProMessage by showing a notification that leads to RequestAndTrackPaymentsActivity,
 * provided isEnabled is true. Enablement depends on the RequestPaymentsReminder test setting or on
 * appVersion reaching the OnboardedPaymentReminderMinVersion property. After the enable check,
 * sendNotification rejects messages for another entity by throwing. It then builds the click
 * intent, passes it through createNotificationIntent, wraps it in a PendingIntent under
 * REQUEST_CODE and shows the built notification with that same code as its id.
 */
package com.norrino.pros.notification.notificationsender.localpush

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getMinVersion
import com.norrino.pros.notification.PendingIntentFlagCheck
import com.norrino.pros.notification.ProNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.errors.IncorrectEntityIdException
import com.norrino.pros.notification.localpush.LocalPushRequestCode
import com.norrino.pros.notification.model.HaProMessage
import com.norrino.pros.notification.model.todoId
import com.norrino.pros.notification.notificationmanager.ProPushNotificationManager
import com.norrino.pros.notification.notificationsender.ProPushNotificationSender
import com.norrino.pros.payment.payforall.main.RequestAndTrackPaymentsActivity
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.TestSettings
import com.norrino.pros.utilities.VersionComparator

class RequestPaymentsLocalNotificationSender(
    private val appVersion: String,
    private val appPropManager: AppPropertyManager,
    private val testSettings: TestSettings
) : ProPushNotificationSender {

    /**
     * This function checks the current application version and returns whether or not the notification should be shown.
     */
    fun isEnabled(): Boolean {
        // The test setting is checked first and skips the version lookup when it forces the
        // reminder on. The version property read here is OnboardedPaymentReminderMinVersion.
        return testSettings.isForceEnabled(TestSetting.RequestPaymentsReminder) ||
            VersionComparator().greaterOrEqual(appVersion, appPropManager.getMinVersion(AppProp.OnboardedPaymentReminderMinVersion))
    }

    override fun sendNotification(
        context: Context,
        message: HaProMessage,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    ) {
        // Nothing is read or validated while disabled, so no exception can come from a disabled
        // sender.
        if (!isEnabled()) return
        val soundStr = message.getStringExtra("sound")
        val entityIdMessage = message.getLongExtra("entity_id")
        val title = message.getStringExtra("title")
        val messageBody = message.getStringExtra("message")

        // The notification is shown only when the message targets the logged-in entity. Otherwise
        // IncorrectEntityIdException propagates to the caller.
        if (loggedInEntityId != entityIdMessage) {
            throw IncorrectEntityIdException(entityIdMessage, loggedInEntityId)
        }

        val clickBaseIntent = RequestAndTrackPaymentsActivity.createIntent(context)
            .putExtra("entry_point_id", EP_ID)
            .putExtra("todo_id", message.todoId)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)


        val clickIntent = createNotificationIntent(message, clickBaseIntent)

        // Extras take no part in matching an existing pending intent with this request code, so
        // the flag governs whether the new extras replace the old ones.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                REQUEST_CODE,
                clickIntent,
                PendingIntentFlagCheck.getPendingIntentFlag(true)
            )
        } else{
            PendingIntent.getActivity(
                context,
                REQUEST_CODE,
                clickIntent,
                PendingIntentFlagCheck.getPendingIntentFlag(true)
            )
        }

        // Uses the full app name string whenever the message title is empty.
        val displayTitle = if (StringUtils.isEmpty(title)) (context.getString(R.string.full_app_name)) else title


        val builder = ProNotificationBuilder(context, displayTitle, messageBody, pendingIntent)
        builder.setSound(builder.getSoundResourceUri(soundStr))

        // Reuses REQUEST_CODE as the id, so this sender's notifications all share one id.
        ProPushNotificationManager.instance.showNotification(context,
            REQUEST_CODE.toLong(),
            builder.build())
    }

    companion object {
        /**
         * Value sent in the entry_point_id extra of the click intent.
         */
        const val EP_ID = "34272132"
        val REQUEST_CODE = LocalPushRequestCode.RequestPaymentsReminder.code
    }
}
