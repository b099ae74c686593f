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

class PaymentOnboardingLocalNotificationSender(
    private val appVersion: String,
    private val appPropManager: AppPropertyManager,
    private val testSettings: TestSettings

) : ProPushNotificationSender {

    /**
     * This function checks the current application version and returns whether or not the notification should be shown.
     */
    fun isEnabled(): Boolean {
        // The forced test setting wins without a version check. Otherwise appVersion must be at
        // least the PaymentOnboardingReminderMinVersion property.
        return testSettings.isForceEnabled(TestSetting.PaymentOnboardingReminder) ||
            VersionComparator().greaterOrEqual(appVersion, appPropManager.getMinVersion(AppProp.PaymentOnboardingReminderMinVersion))
    }

    override fun sendNotification(
        context: Context,
        message: HaProMessage,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    ) {
        // The enable check comes first, so a disabled sender neither validates nor throws.
        if (!isEnabled()) return
        val soundStr = message.getStringExtra("sound")
        val entityIdMessage = message.getLongExtra("entity_id")
        val title = message.getStringExtra("title")
        val messageBody = message.getStringExtra("message")
        // Compared only after the extras are read, and a mismatch throws instead of showing
        // anything.
        if (loggedInEntityId != entityIdMessage) {
            throw IncorrectEntityIdException(entityIdMessage, loggedInEntityId)
        }
        // Passes true to createIntent, unlike the request-payments sender, which calls it with the
        // context alone.
        val clickBaseIntent = RequestAndTrackPaymentsActivity.createIntent(context, true)
            .putExtra("entry_point_id", EP_ID)
            .putExtra("todo_id", message.todoId)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        val clickIntent = createNotificationIntent(message, clickBaseIntent)

        // Request code and intent identify the pending intent, while extras do not, so reuse of an
        // older one depends on the flag from PendingIntentFlagCheck.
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

        // An empty title falls back to the full app name string.
        val displayTitle = if (StringUtils.isEmpty(title)) (context.getString(R.string.full_app_name)) else title

        val builder = ProNotificationBuilder(context, displayTitle, messageBody, pendingIntent)
        // The sound extra is resolved to a URI by the builder itself before being set.
        builder.setSound(builder.getSoundResourceUri(soundStr))

        ProPushNotificationManager.instance
            .showNotification(context, REQUEST_CODE.toLong(), builder.build())
    }

    companion object {
        /**
         * Entry point value carried in the click intent's entry_point_id extra.
         */
        const val EP_ID = "34289714"
        /**
         * Request code for the pending intent, and also the notification id once widened to Long.
         */
        val REQUEST_CODE = LocalPushRequestCode.PaymentOnboardingReminder.code
    }
}
