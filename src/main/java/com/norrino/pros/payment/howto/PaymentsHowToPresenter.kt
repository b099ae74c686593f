/*
 * Logs a page view when the overlay's view attaches, and logs a separate event for each close
 * control before asking the view to finish. Default keeps no state of its own beyond the logger it
 * is given.
 */
package com.norrino.pros.payment.howto

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.utilities.CoroutineProvider

interface PaymentsHowToPresenter : MvpPresenter<PaymentsHowToView> {
    fun onX()
    fun onClose()

    class Default(schedulers: SchedulerProvider,
                  coroutines:CoroutineProvider,
                  private val eventLogger: EventLogger) : BasePresenter<PaymentsHowToView>(schedulers, coroutines),
            PaymentsHowToPresenter {

        override fun attachView(mvpView: PaymentsHowToView) {
            super.attachView(mvpView)

            eventLogger.onPageView("Acme Pay Marketing How To Overlay")
        }

        override fun onX() {
            eventLogger.event("Acme Pay Marketing How To Overlay: X")
            // If no view is attached, the event is still logged but nothing finishes.
            view?.finish()
        }

        override fun onClose() {
            eventLogger.event("Acme Pay Marketing How To Overlay: Close")
            view?.finish()
        }
    }
}
