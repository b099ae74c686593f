/*
 * Drives the payment onboarding screen for a pro who has pending payments. When the view attaches,
 * it logs a page view and shows either one consumer's name and amount or a combined total,
 * depending on which PendingPaymentData variant it was built with. Later user actions come from
 * the view; the presenter logs an analytics event and calls back into the view to navigate, show
 * the add-method sheet or confirm a reminder. The data variant never changes and decides every
 * event label and where manage-payments leads. All view calls go through the nullable view, so
 * they do nothing while it is null.
 */
package com.norrino.pros.payment.onboarding

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getMinVersion
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.kotlinextensions.centsToDollars
import com.norrino.pros.utilities.kotlinextensions.centsToFormattedUsd

import timber.log.Timber

/**
 * Logic for handling user input events on PaymentOnboarding screen
 */
interface PaymentOnboardingPresenter : MvpPresenter<PaymentOnboardingView> {

    fun onCashOutClicked()

    fun onXClicked()

    fun onBankAccountAdded()

    fun onDebitCardAdded()

    fun onManagePaymentsClicked()

    sealed class PendingPaymentData {
        // Both subclasses override this from their constructors, so the push-opened event in
        // attachView depends only on how the data was built.
        open val fromPush: Boolean = false

        // paymentUUID is what onManagePaymentsClicked uses to fetch the full payment before
        // navigating to it.
        data class SinglePayment(
            val paymentUUID: String,
            val consumerFirstName: String,
            val consumerLastInitial: String,
            val amountCents: Long,
            override val fromPush: Boolean
        ) : PendingPaymentData()

        // Holds only the combined total, so managing leads to the tracked-payments list rather
        // than to one payment.
        data class MultiplePayments(
            override val fromPush: Boolean,
            val amountCents: Long
        ) : PendingPaymentData()
    }

    class Default(
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val data: PendingPaymentData,
        private val manager: PaymentManager,
        private val eventLogger: EventLogger,
        private val appVersion: String,
        private val appPropertyManager: AppPropertyManager
    ) : BasePresenter<PaymentOnboardingView>(schedulers, coroutines),
        PaymentOnboardingPresenter {

        /**
         * True only for SinglePayment; it picks "Single" or "Multiple" in the event names below.
         */
        private val singlePayment
            get() = data is PendingPaymentData.SinglePayment

        public override fun attachView(mvpView: PaymentOnboardingView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Mobile Payments ${if (singlePayment) "Single" else "Multiple"} Payment Onboarding")

            if (data.fromPush) {
                eventLogger.event("Mobile Payment Pending Payment Push Opened")
            }

            when (data) {
                is PendingPaymentData.SinglePayment -> {
                    // Builds the first name, a space, the last initial and a period.
                    val consumerName = "${data.consumerFirstName} ${data.consumerLastInitial}."
                    // The first $ is a literal dollar sign because it is not followed by an
                    // identifier; the ${...} after it is the template.
                    val amount = "$${data.amountCents.centsToDollars}"
                    view?.showSingleAmount(consumerName, amount)
                }
                is PendingPaymentData.MultiplePayments -> {
                    val amount = data.amountCents.centsToFormattedUsd()
                    view?.showMultiple(amount)
                }
            }
        }

        override fun onCashOutClicked() {
            eventLogger.event("Mobile Payments ${if (singlePayment) "Single" else "Multiple"} Payment Onboarding: Cash Out")
            promptAddPaymentMethod()
        }

        override fun onXClicked() {
            eventLogger.event("Mobile Payments ${if (singlePayment) "Single" else "Multiple"} Payment Onboarding: Remind me later")
            confirmRemind()
        }

        /**
         * Both add-method callbacks lead to the same confirmation screen.
         */
        override fun onBankAccountAdded() {
            view?.navigateToConfirmation()
        }

        override fun onDebitCardAdded() {
            view?.navigateToConfirmation()
        }

        private fun promptAddPaymentMethod() {
            // Debit card onboarding is offered only when the running app version is at or above
            // the minimum version read from app properties.
            val canOnboardDebitCard = VersionComparator().greaterOrEqual(
                appVersion,
                appPropertyManager.getMinVersion(AppProp.DebitCardOnboardingMinVersion)
            )

            // The manager's flag decides whether the sheet is shown at all; canOnboardDebitCard is
            // passed to the sheet separately, so the sheet can appear even when the version check
            // fails.
            if (manager.isDebitCardEnabled()) {
                eventLogger.onPageView("Mobile Payments Method Action Sheet")
                // The three lambdas are positional: debit card, then cancel, then bank account.
                // Their order must match the view method's parameters.
                view?.promptAddPaymentMethod(
                    R.string.payment_prompt_add,
                    canOnboardDebitCard,
                    {
                        eventLogger.event("Mobile Payments Method Action Sheet: Debit Card")
                        view?.navigateToDebitCardEntry()
                    },
                    {
                        eventLogger.event("Mobile Payments Method Action Sheet: Cancel")
                    },
                    {
                        eventLogger.event("Mobile Payments Method Action Sheet: Bank Account")
                        view?.navigateToBankAccountEntry()
                    }
                )
            } else {
                // Without debit card support, go straight to bank account entry
                view?.navigateToBankAccountEntry()
            }
        }

        override fun onManagePaymentsClicked() {
            when (data) {
                is PendingPaymentData.SinglePayment -> {
                    view?.showLoading()
                    // The fetch runs on the io scheduler and delivers on the ui scheduler, so the
                    // view calls run on the main thread. It is kept in disposables with the
                    // presenter's other subscriptions.
                    disposables.add(manager.getPayment(data.paymentUUID)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            view?.hideLoading()
                            eventLogger.event("Mobile Payments Single Payment Onboarding: Manage Payment")
                            view?.navigateToManagePayment(it)
                        }, {
                            // On failure the loader is hidden and the error is only logged, so the
                            // user stays on this screen with no message.
                            view?.hideLoading()
                            Timber.e(it)
                        }))
                }
                is PendingPaymentData.MultiplePayments -> {
                    eventLogger.event("Mobile Payments Multiple Payment Onboarding: Manage Payments")
                    view?.navigateToTrackPayments()
                }
            }
        }

        /**
         * Only the Remind Me choice reaches remind(). Cancel just logs and leaves the screen open.
         */
        private fun confirmRemind() {
            eventLogger.onPageView("Mobile Payments Onboarding Don't Miss Out Dialog")
            view?.confirmRemind(
                onRemind = {
                    eventLogger.event("Mobile Payments Onboarding Don't Miss Out Dialog: Remind Me")
                    remind()
                }, onCancel = {
                    eventLogger.event("Mobile Payments Onboarding Don't Miss Out Dialog: Cancel")
                })
        }

        private fun remind() {
            // The reminder flag is stored before finish() so it is set even though the screen then
            // closes.
            manager.setRemindOnboardingLater(true)
            view?.finish()
        }
    }
}
