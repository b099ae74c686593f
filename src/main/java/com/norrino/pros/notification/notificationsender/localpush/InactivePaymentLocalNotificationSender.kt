/*
 * Turns an incoming HaProMessage into a shown notification that opens PipelineActivity, but only
 * while isEnabled holds. sendNotification reads the sound, entity id, title and body extras,
 * throws if the entity id is not the logged-in one, then builds the click intent and wraps it in a
 * PendingIntent keyed by REQUEST_CODE. It hands the ProNotificationBuilder result to
 * ProPushNotificationManager, using REQUEST_CODE again as the notification id.
 */
package com.norrino.pros.notification.notificationsender.localpush

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getMinVersion
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.notification.PendingIntentFlagCheck
import com.norrino.pros.notification.ProNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.errors.IncorrectEntityIdException
import com.norrino.pros.notification.localpush.LocalPushRequestCode
import com.norrino.pros.notification.model.HaProMessage
import com.norrino.pros.notification.model.todoId
import com.norrino.pros.notification.notificationmanager.ProPushNotificationManager
import com.norrino.pros.notification.notificationsender.ProPushNotificationSender
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.TestSettings
import com.norrino.pros.utilities.VersionComparator

class InactivePaymentLocalNotificationSender(
    private val appVersion: String,
    private val appPropManager: AppPropertyManager,
    private val testSettings: TestSettings,
    private val schedulers: SchedulerProvider,
    private val paymentManager: PaymentManager
) : ProPushNotificationSender {

    /**
     * This function checks the current application version and returns whether or not the notification should be shown.
     */
    fun isEnabled(): Boolean {
        // Short-circuits, so when the test setting forces the reminder on, the minimum version is
        // never read. Otherwise it is enabled when appVersion compares greater than or equal to
        // the minimum version from app properties.
        return testSettings.isForceEnabled(TestSetting.InactivePaymentReminder) ||
                VersionComparator().greaterOrEqual(appVersion, appPropManager.getMinVersion(AppProp.InactivePaymentReminderMinVersion))
    }

    override fun sendNotification(
        context: Context,
        message: HaProMessage,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    ) {            
		// Returns before any extra is read or the entity id is checked, so a disabled reminder
		// never throws.
		if (!isEnabled()) return
        val soundStr = message.getStringExtra("sound")
        val entityIdMessage = message.getLongExtra("entity_id")
        val title = message.getStringExtra("title")
        val messageBody = message.getStringExtra("message")

        // A message for another entity is refused with an exception rather than shown, and the
        // caller has to handle it.
        if (loggedInEntityId != entityIdMessage) {
            throw IncorrectEntityIdException(entityIdMessage, loggedInEntityId)
        }

        // CLEAR_TOP reuses a PipelineActivity already in the task by finishing the activities
        // above it, and NEW_TASK lets the launch come from outside an activity.
        val clickBaseIntent = PipelineActivity.createIntent(context)
            .putExtra("entry_point_id", EP_ID)
            .putExtra("todo_id", message.todoId)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)


        // The pending intent launches the intent that createNotificationIntent returns, not
        // clickBaseIntent directly.
        val clickIntent = createNotificationIntent(message, clickBaseIntent)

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

        // The app's full name stands in when the message has no title.
        val displayTitle = if (StringUtils.isEmpty(title)) (context.getString(R.string.full_app_name)) else title


        val builder = ProNotificationBuilder(context, displayTitle, messageBody, pendingIntent)
        builder.setSound(builder.getSoundResourceUri(soundStr))

        // Every notification from this sender shares the same id.
        ProPushNotificationManager.instance.showNotification(context,
            REQUEST_CODE.toLong(),
            builder.build())
    }

    companion object {
        /**
         * Sent as the entry_point_id extra, and each sender here uses its own value.
         */
        const val EP_ID = "34289752"
        /**
         * Used both as the PendingIntent request code and, widened to Long, as the notification
         * id.
         */
        val REQUEST_CODE = LocalPushRequestCode.InactivePaymentReminder.code
    }

}
