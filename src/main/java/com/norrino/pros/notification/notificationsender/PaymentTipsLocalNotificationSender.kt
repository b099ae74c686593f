/*
 * Shows a local payment-tips notification when a version or test-setting gate and a payment check
 * both allow it. sendNotification first checks isEnabled, then reads sound, entity id, title and
 * body from the HaProMessage. It asks PaymentManager on the io scheduler whether tips may show and
 * handles the answer on the ui scheduler. Only when allowed and the logged-in entity matches does
 * it post a notification that opens PipelineActivity, then record that the tips were seen.
 */
package com.norrino.pros.notification.notificationsender

import android.app.PendingIntent
import android.content.Context
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getMinVersion
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.notification.PendingIntentFlagCheck
import com.norrino.pros.notification.ProNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.localpush.LocalPushRequestCode
import com.norrino.pros.notification.model.HaProMessage
import com.norrino.pros.notification.notificationmanager.ProPushNotificationManager
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.TestSettings
import com.norrino.pros.utilities.kotlinextensions.greaterOrEqualToVersion
import io.reactivex.disposables.CompositeDisposable

class PaymentTipsLocalNotificationSender(
    private val appVersion: String,
    private val schedulers: SchedulerProvider,
    private val appPropManager: AppPropertyManager,
    private val testSettings: TestSettings,
    private val paymentManager: PaymentManager
) : ProPushNotificationSender {
    override fun sendNotification(
        context: Context,
        message: HaProMessage,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    ) {
        // Returning here skips reading the extras, so a disabled feature never parses the entity
        // id.
        if (!isEnabled()) return

        val disposable = CompositeDisposable()
        val sound = message.getStringExtra("sound")
        // toLong throws on a non-numeric value, before any check is subscribed.
        val entityId = message.getStringExtra("entity_id").toLong()
        // A blank or empty title falls back to the app's full name.
        val title = message.getStringExtra("title").takeUnless { it.isBlank() }
            ?: context.getString(R.string.full_app_name)
        val moneyMessage = message.getStringExtra("message")
        // A failed check is treated as false, so errors show nothing, and doFinally clears this
        // local container once the stream ends.
        disposable.add(
            paymentManager.checkCanShowPaymentTips()
                .onErrorReturnItem(false)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doFinally { disposable.clear() }
                .subscribe { canShow ->
                    if (!canShow || loggedInEntityId != entityId) return@subscribe
                    // The pipeline screen receives the fixed entry point id under the same key the
                    // interface default uses.
                    val intent = PipelineActivity.createIntent(context)
                        .putExtra("entry_point_id", EPID)
                    // REQUEST_CODE serves as both the PendingIntent request code and the
                    // notification id below.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        REQUEST_CODE,
                        intent,
                        PendingIntentFlagCheck.getPendingIntentFlag(true)
                    )

                    val notificationBuilder =
                        ProNotificationBuilder(context, title, moneyMessage, pendingIntent)
                    // The sound extra is turned into a resource URI by the builder.
                    notificationBuilder.setSound(notificationBuilder.getSoundResourceUri(sound))
                    ProPushNotificationManager.instance.showNotification(
                        context,
                        REQUEST_CODE.toLong(),
                        notificationBuilder.build()
                    )

                    // Runs only after a notification was posted, so a false check or an entity
                    // mismatch leaves tips unmarked.
                    paymentManager.setHasSeenPaymentTips()
                }
        )
    }

    /**
     * Enabled when the test setting forces it, or when appVersion is at least the minimum version
     * stored in the app property.
     */
    private fun isEnabled() =
        testSettings.isForceEnabled(TestSetting.PaymentTipsNotification) ||
            appVersion.greaterOrEqualToVersion(appPropManager.getMinVersion(AppProp.PaymentTipsLocalPushMinVersion))

    companion object {
        private const val EPID = "34294033"
        // Taken from LocalPushRequestCode so this local push keeps its own code.
        val REQUEST_CODE = LocalPushRequestCode.PaymentTips.code
    }
}
