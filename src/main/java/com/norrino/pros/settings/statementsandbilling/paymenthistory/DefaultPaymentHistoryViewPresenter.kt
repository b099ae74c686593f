/*
 * Logs a page view when the view is created, then fetches payment history off the UI thread and
 * sends the result back to the view on the UI scheduler. The result is the records, an empty state
 * or an error dialog. The view reference is cleared on destroy, so results arriving later are
 * dropped, and the subscription is added to the inherited disposables.
 */
package com.norrino.pros.settings.statementsandbilling.paymenthistory

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter
import com.norrino.pros.spinfomanager.SpInfoManager
import retrofit2.HttpException
import timber.log.Timber

class DefaultPaymentHistoryViewPresenter(
        view: PaymentHistoryView?,
        private val spInfoManager: SpInfoManager,
        private val eventLogger: EventLogger,
        schedulerProvider: SchedulerProvider
) :
    DefaultBottomNavigationViewPresenter(view, schedulerProvider), PaymentHistoryViewPresenter {

    /**
     * Held here so onViewDestroyed can clear it; each callback reads it when it runs, not when the
     * request started.
     */
    private var view: PaymentHistoryView? = view

    override fun onViewCreated() {
        eventLogger.onPageView("Payments")
        loadPaymentHistory()
    }


    override fun onViewDestroyed(){
        view = null
        super.onViewDestroyed()
    }

    override fun loadPaymentHistory() {
        // The progress dialog shows before the request; both the success path and the error path
        // dismiss it.
        val paymentHistoryView = view
        paymentHistoryView?.showNewProgressDialog()
        disposables.add(
        spInfoManager.getPaymentHistory()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                { paymentHistoryResponse ->
                    view?.onDataLoaded(paymentHistoryResponse.paymentRecords)
                    view?.dismissNewProgressDialog()
                },
                { throwable ->
                    Timber.e(throwable, "Data load error")
                    view?.dismissNewProgressDialog()

                    // A 404 shows the empty state instead of the error dialog; any other failure,
                    // HTTP or not, shows the dialog.
                    if (throwable is HttpException && throwable.code() == 404) {
                        view?.showEmptyState()
                    } else {
                        view?.showDataLoadErrorDialog()
                    }

                }
                )
        )

    }
}
