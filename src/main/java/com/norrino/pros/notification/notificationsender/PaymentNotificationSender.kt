/*
 * Turns a payment push message into either a screen opened at once or a posted notification.
 * sendNotification first starts a background lead fetch when the message carries a lead id. Then,
 * in a coroutine, it checks that payments are enabled and the pro is active before asking
 * getDestinationIntent for a target. The target depends on the pushNotificationType given at
 * construction. The payments check and the pending-payments lookup both fall back to defaults on
 * failure, so a failed call shows nothing rather than throwing.
 */
package com.norrino.pros.notification.notificationsender

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.notification.PendingIntentFlagCheck
import com.norrino.pros.notification.ProNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.PushNotificationType
import com.norrino.pros.notification.model.HaProMessage
import com.norrino.pros.notification.model.getInterrupt
import com.norrino.pros.notification.model.getLeadId
import com.norrino.pros.notification.model.getMessage
import com.norrino.pros.notification.model.getSound
import com.norrino.pros.notification.model.getTemplateId
import com.norrino.pros.notification.model.getTitle
import com.norrino.pros.notification.notificationmanager.ProPushNotificationManager
import com.norrino.pros.payment.bank.EnterBankAccountActivity
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.onboarding.PaymentOnboardingActivity
import com.norrino.pros.utilities.ApplicationLifecycleManager
import com.norrino.pros.utilities.DefaultCoroutineProvider
import com.norrino.pros.utilities.kotlinextensions.defaultIfEmpty
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PaymentNotificationSender constructor(private val factory: ManagerFactory,
                                            private val pushNotificationType: PushNotificationType)
    : ProPushNotificationSender {

    private val schedulerProvider = DefaultSchedulerProvider()
    private val coroutineProvider = DefaultCoroutineProvider()
    /**
     * Managers are taken from the factory lazily, on first use, so building the sender does not
     * touch them.
     */
    private val paymentManager: PaymentManager by lazy { factory.paymentManager }
    private val proPushManager: ProPushNotificationManager by lazy { factory.proPushNotificationManager }
    private val leadDetailsManager: LeadDetailsManager by lazy { factory.leadDetailsManager }

    override fun sendNotification(context: Context,
                                  message: HaProMessage,
                                  loggedInEntityId: Long,
                                  pushNotificationManager: PushNotificationManager) {
        // -1 marks a message with no lead id, and only real ids start the fetch. The fetch's
        // result and errors are discarded, so it cannot affect the notification path.
        message.getLeadId().takeIf { it != -1L }?.also {
            // Sync leads in background when this notification is received
            leadDetailsManager.getLead(it)
                    .subscribeOn(schedulerProvider.io())
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()
        }

        GlobalScope.launch {

            // blockingGet waits on the io dispatcher. Any error is logged and treated as payments
            // being disabled.
            val arePaymentsEnabled = runCatching {
                withContext(coroutineProvider.io) {
                    paymentManager.arePaymentsEnabled().blockingGet()
                }
            }.onFailure {
                Timber.e(it)
            }.getOrDefault(false)

            // isProActive is only called when payments are enabled, because && short-circuits.
            if (arePaymentsEnabled
                    && paymentManager.isProActive()) {
                // A null intent means nothing is shown. This happens when there are no pending
                // payments, the lead id is missing, or the type is not handled.
                getDestinationIntent(context, message)?.also { intent ->
                    if (message.getInterrupt() && ApplicationLifecycleManager.isAppInForeground()) {
                        context.startActivity(intent)
                    } else {
                        // Every notification from this sender uses request code 0, with the
                        // mutable flag obtained from PendingIntentFlagCheck.
                        val pendingIntent = PendingIntent.getActivity(
                                context,
                                0,
                                createNotificationIntent(message, intent),
                                PendingIntentFlagCheck.getPendingIntentFlag(isMutable = true))

                        val proNotification = ProNotificationBuilder(context,
                                message.getTitle().defaultIfEmpty { context.getString(R.string.full_app_name) },
                                message.getMessage(),
                                pendingIntent)
                                .setSound(message.getSound())
                                .build()

                        proPushManager.showNotification(context, message.getTemplateId(), proNotification)
                    }
                }
            }
        }
    }

    /**
     * Maps the constructor's notification type to a screen intent, or null for any type not
     * listed.
     */
    private suspend fun getDestinationIntent(context: Context, haProMessage: HaProMessage): Intent? {
        return when (pushNotificationType) {
            PushNotificationType.PaymentPending -> {
                // A failure is logged and treated as no pending payments, which leads to a null
                // intent.
                val pendingPayments: List<PaymentV3> = runCatching {
                    withContext(coroutineProvider.io) {
                        paymentManager.getAllPendingPayments().blockingGet()
                    }
                }.onFailure {
                    Timber.e(it)
                }.getOrDefault(emptyList())

                when {
                    // With one payment, the screen gets its uuid, the consumer's first name, the
                    // first character of the last name and the total. For example, the last name
                    // "Smith" is passed as "S".
                    pendingPayments.size == 1 -> {
                        pendingPayments.first().let {
                            PaymentOnboardingActivity.createSinglePendingPaymentIntent(context,
                                    it.paymentUuid,
                                    it.consumerFirstName,
                                    it.consumerLastName.take(1),
                                    it.totalCost,
                                    true)
                        }
                    }
                    // With several payments, only the sum of their totalCost values is passed;
                    // totals of 40 and 60 give 100.
                    pendingPayments.size > 1 -> {
                        PaymentOnboardingActivity.createMultiplePendingPaymentsIntent(context, pendingPayments.sumOf { it.totalCost }, true)
                    }
                    else -> null
                }
            }
            PushNotificationType.PaymentReceived, PushNotificationType.PaymentRefunded -> {
                // These types give no intent when the lead id is missing (-1). Otherwise the lead
                // id and template id are passed, with -1L as the last argument.
                haProMessage.getLeadId().takeIf { it != -1L }?.let {
                    LeadDetailsActivity2.createPushNotificationIntent(context, it, haProMessage.getTemplateId(), -1L)
                }
            }
            PushNotificationType.PaymentTaxVerification -> {
                // Tax verification always opens bank-account entry with interrupt set to true.
                EnterBankAccountActivity.createIntent(context, interrupt = true)
            }
            else -> null
        }
    }

}
