/*
 * Fetches billing cycles from SpInfoManager on the io scheduler and hands them to the view on the
 * ui scheduler, showing a progress dialog for the length of the request. onViewCreated logs the
 * page view and starts the first load. Each subscription is added to a CompositeDisposable held by
 * the presenter.
 */
package com.norrino.pros.settings.statementsandbilling.statementselection

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.spinfomanager.SpInfoManager

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class DefaultStatementSelectionViewPresenter(
    private val view: StatementSelectionView,
    private val spInfoManager: SpInfoManager,
    private val eventLogger: EventLogger,
    private val schedulerProvider: SchedulerProvider
): StatementSelectionViewPresenter {

    private val disposables = CompositeDisposable()

    override fun onViewCreated() {
        eventLogger.onPageView("Statement Billing Window")
        loadLightBillingCycles()
    }

    override fun loadLightBillingCycles() {
        view.showNewProgressDialog()
        disposables.add(spInfoManager.getLightBillingCycles().subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ billingCycles ->
                view.onBillingCyclesLoaded(billingCycles)
                // The dialog is dismissed only after the cycles are handed to the view, so the
                // list is in place when it closes.
                view.dismissNewProgressDialog()
            }, { e ->
                Timber.e(e,"Billing cycles error")
                // The progress dialog is closed before the error dialog opens, so the two do not
                // stack.
                view.dismissNewProgressDialog()
                view.showBillingCycleErrorDialog()
            }))
    }
}
