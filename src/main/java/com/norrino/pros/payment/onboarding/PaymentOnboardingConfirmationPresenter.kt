/*
 * Drives the onboarding confirmation screen. On attach, it logs a page view and shows a
 * congratulation message if a consumer name was given. It then starts a five-second countdown that
 * closes the screen. The done button, the close button, back and the countdown expiring all end in
 * view finish(). Only close and back log the close event.
 */
package com.norrino.pros.payment.onboarding

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.ResourceProvider
import java.util.concurrent.TimeUnit

interface PaymentOnboardingConfirmationPresenter:
    MvpPresenter<PaymentOnboardingConfirmationView> {
    class Default(
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val consumerName: String?,
        private val eventLogger: EventLogger,
        private val resourceProvider: ResourceProvider
    ) : BasePresenter<PaymentOnboardingConfirmationView>(schedulers, coroutines),
        PaymentOnboardingConfirmationPresenter {

        override fun attachView(mvpView: PaymentOnboardingConfirmationView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Mobile Payments Confirmation")

            // With no name, showMessage is never called and the message view keeps its layout
            // state.
            if (consumerName != null) {
                view?.showMessage(
                    resourceProvider.getString(
                        R.string.payment_congrats_let_you_know_formatstr,
                        consumerName
                    )
                )
            }

            // A countdown starts on each attach. If the view is detached, view is null and the
            // finish calls do nothing.
            view?.startCountdown(COUNTDOWN_DURATION_MILLIS, { onCloseCountdownFinished() })
        }

        override fun onDoneClicked() {
            view?.finish()
        }

        override fun onCloseClicked() {
            eventLogger.event("Mobile Payments Confirmation: Close")
            view?.finish()
        }

        /**
         * Back logs the same event as the close button, so the logs cannot tell the two apart.
         */
        override fun onBackPressed() {
            eventLogger.event("Mobile Payments Confirmation: Close")
            view?.finish()
        }

        private fun onCloseCountdownFinished() {
            view?.finish()
        }

        companion object {
            /**
             * TimeUnit converts 5 seconds into 5000 ms.
             */
            private val COUNTDOWN_DURATION_MILLIS = TimeUnit.SECONDS.toMillis(5)
        }
    }

    fun onDoneClicked()
    fun onCloseClicked()
    fun onBackPressed()
}
