/*
 * Drives the screen where a pro picks a reason to decline a payment: the presenter sends the
 * decline through the payment manager, logs analytics events and tells the view what to show.
 * Selecting a reason stores it, logs an event for that reason and then starts the decline request.
 * That request shows loading, then either opens a confirmation dialog or offers a retry. From the
 * confirmation, the user can call customer care or finish with OK. The payment identifiers are
 * passed in at construction and read by every decline attempt.
 */
package com.norrino.pros.payment.manager.decline_reason

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.payment.manager.DeclinePaymentReason
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.di.ResourceProvider
import timber.log.Timber

interface DeclinePaymentReasonPresenter : MvpPresenter<DeclinePaymentReasonView> {
    fun onDeclinePaymentClicked(reason: DeclinePaymentReason)
    fun onContactUsClicked()
    fun onOkClicked()

    /**
     * Payment identifiers default to empty strings and status and total default to null, so a
     * caller that omits them sends those values unchanged.
     */
    class Default(
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val manager: PaymentManager,
        private val eventLogger: EventLogger,
        private val resourceProvider: ResourceProvider,
        private val phoneProvider: PhoneProvider,
        private var projectPaymentId: String = "",
        private var projectId: String = "",
        private var paymentType: String = "",
        private var paymentStatus: String? = null,
        private var totalCostCents: Int? = null
    ) : BasePresenter<DeclinePaymentReasonView>(schedulers, coroutines), DeclinePaymentReasonPresenter {

        // Replaced on every decline click; OTHER is used only if declinePayment is called before
        // any reason is chosen.
        private var reason: DeclinePaymentReason = DeclinePaymentReason.OTHER

        override fun attachView(mvpView: DeclinePaymentReasonView) {
            super.attachView(mvpView)
            eventLogger.onPageView("ObriDex Pay Decline Payment Reason")
        }

        // The reason must be stored first, because both the event logger and the request read this
        // field rather than the argument.
        override fun onDeclinePaymentClicked(reason: DeclinePaymentReason) {
            this.reason = reason
            setPaymentDeclineEvent()
            declinePayment()
        }

        override fun onContactUsClicked() {
            // Opens the phone dialer with the customer care number from string resources, then
            // logs the page view.
            phoneProvider.startDialerActivity(resourceProvider.getString(R.string.customer_care_phone))
            eventLogger.onPageView("ObriDex Pay Decline Payment Reason Confirmation: Contact Us")
        }

        override fun onOkClicked() {
            eventLogger.onPageView("ObriDex Pay Decline Payment Reason Confirmation: OK")
            // The view is null-checked, so a tap after detach does nothing.
            view?.finishOk()
        }

        // Public, and also re-run by the retry action, so each attempt reuses the same stored
        // reason and constructor values.
        fun declinePayment() {
            // A total of -1 means no amount is sent
            val totalCost = if (totalCostCents == -1) null else totalCostCents

            // Runs on the io scheduler and delivers results on ui; loading is shown on subscribe
            // and hidden on either success or error.
            disposables.add(
                manager.declinePayment(projectPaymentId, projectId, paymentType, reason, paymentStatus, totalCost)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { view?.showLoading() }
                    .doOnTerminate { view?.hideLoading() }
                    .subscribe(
                        { view?.showConfirmDeclineDialog() },
                        {
                            Timber.e(it, "Error declining payment")
                            eventLogger.event("ObriDex Pay Decline Payment Reason: Failure Dialog Displayed")
                            // Retry calls declinePayment again without logging the reason event;
                            // cancel is a no-op that leaves the user on the screen.
                            view?.promptRetry(R.string.payment_decline_error_message, { declinePayment() }, {})
                        }
                    )
            )
        }

        private fun setPaymentDeclineEvent() {
            // Logs exactly one event per enum value; it runs before the request, so the event is
            // recorded even when the decline fails.
            when (reason) {
                DeclinePaymentReason.DONT_WANT_TO_USE_HA_PAY -> eventLogger.event("ObriDex Pay Decline Payment Reason: I don’t want to use ObriDex Pay")
                DeclinePaymentReason.WRONG_CUSTOMER -> eventLogger.event("ObriDex Pay Decline Payment Reason: Sent to wrong customer")
                DeclinePaymentReason.INCORRECT_AMOUNT -> eventLogger.event("ObriDex Pay Decline Payment Reason: Incorrect amount")
                DeclinePaymentReason.CONSUMER_PAID_ANOTHER_WAY -> eventLogger.event("ObriDex Pay Decline Payment Reason: Consumer paid another way")
                DeclinePaymentReason.DUPLICATE_PAYMENT -> eventLogger.event("ObriDex Pay Decline Payment Reason: Duplicate payment")
                DeclinePaymentReason.OTHER -> eventLogger.event("ObriDex Pay Decline Payment Reason: Other")
            }
        }
    }
}
