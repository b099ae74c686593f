/*
 * Presenter for the payment request details screen, holding fixed request values from
 * construction. On attach it logs a page view and sends the view the full consumer name, the
 * description, a dollar-formatted amount and the note. No other logic runs, so every attach
 * repeats the log and re-renders.
 */
package com.norrino.pros.payment.request

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.kotlinextensions.centsToDollars
import java.text.DecimalFormat
import java.util.Locale

interface RequestPaymentDetailsPresenter : BottomNavPresenter<RequestPaymentDetailsView> {
    class Default(dependencies: ManagerFactory,
                  schedulers: SchedulerProvider,
                  coroutines: CoroutineProvider,
                  private val eventLogger: EventLogger,
                  private val consumerFirstName: String,
                  private val consumerLastName: String,
                  private val taskDescription: String,
                  private val amountCents: Long,
                  private val note: String
    ) : BaseBottomNavPresenter<RequestPaymentDetailsView>(dependencies, schedulers, coroutines), RequestPaymentDetailsPresenter {
        /**
         * The leads item stays highlighted in the bottom navigation while this screen shows.
         */
        override val bottomNavItemId get() = R.id.action_leads
        /**
         * US locale with exactly two fractional digits, so 1234.5 formats as "1,234.50".
         */
        private val paymentFormatter = DecimalFormat.getNumberInstance(Locale.US).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

        override fun attachView(mvpView: RequestPaymentDetailsView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Mobile Payments View Request")
            // In "$${...}" the first $ is literal, so the result reads like "$1,234.50".
            val formattedAmount = "$${paymentFormatter.format(amountCents.centsToDollars)}"
            // Uses the safe call, so nothing renders if no view is attached.
            view?.showRequestInfo(
                "$consumerFirstName $consumerLastName",
                taskDescription,
                formattedAmount,
                note // Note might be empty, that's okay, up to the view to change visibility
            )
        }
    }
}
