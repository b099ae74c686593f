/*
 * Presents the statement details screen in one of two modes, chosen by isCurrentStatement. In
 * current mode it loads the full billing cycle for currentStatementDate directly. Otherwise it
 * fetches the light cycle list and hands the first cycle to the view. Each request runs on the io
 * scheduler, is observed on the ui scheduler and is added to the inherited disposables.
 * selectedBillingCycle records the cycle in use, so the list is not fetched again while a cycle is
 * selected. All view calls are null-safe, so callbacks that arrive after onViewDestroyed do
 * nothing.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter
import com.norrino.pros.settings.statementsandbilling.statementdetails.model.LightBillingCycle
import com.norrino.pros.spinfomanager.SpInfoManager
import retrofit2.HttpException
import timber.log.Timber

class DefaultStatementDetailsViewPresenter(
    view: StatementDetailsView?,
    private val spInfoManager: SpInfoManager,
    private val eventLogger: EventLogger,
    override var isCurrentStatement: Boolean,
    override var currentStatementDate: String?,
    schedulerProvider: SchedulerProvider
) : DefaultBottomNavigationViewPresenter(view, schedulerProvider), StatementDetailsViewPresenter {
    /**
     * Kept as a separate nullable copy so it can be cleared on destroy without depending on the
     * base presenter's handling of the view.
     */
    private var view: StatementDetailsView? = view
    private var selectedBillingCycle: LightBillingCycle? = null


    override fun onViewCreated() {
        eventLogger.onPageView(if (isCurrentStatement) "Current Activity" else "Statement")
        if (isCurrentStatement) {
            // Without a statement date there is nothing to load, so the empty state is shown
            // instead of a request.
            if (currentStatementDate != null) {
                loadFullBillingCycle(LightBillingCycle(currentStatementDate!!))
            } else {
                view?.showEmptyContainer()
            }
            view?.setCurrentStatementEnabled(true)
        } else {
            // Once a cycle is selected, recreating the view neither refetches the list nor changes
            // the statement toggle.
            if (selectedBillingCycle == null) {
                loadLightBillingCycles()
                view?.setCurrentStatementEnabled(false)
            }
        }
    }


    override fun onViewDestroyed() {
        // The view is cleared before the base teardown, so callbacks still in flight hit a null
        // view.
        view = null
        super.onViewDestroyed()
    }


    override fun loadLightBillingCycles() {
        view?.showNewProgressDialog()
        disposables.add(
            spInfoManager.getLightBillingCycles()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe( { lightBillingCycles ->
                if (selectedBillingCycle == null) {
                    selectedBillingCycle = lightBillingCycles[0]
                    view?.onBillingCycleSelected((lightBillingCycles[0]))
                } else {
                    // A cycle was already chosen elsewhere, so this response is ignored apart from
                    // closing the progress dialog.
                    view?.dismissNewProgressDialog()
                }
            }, { throwable ->
                Timber.e(throwable, "Billing cycles error")
                view?.dismissNewProgressDialog()
                view?.showErrorContainer()
                view?.showBillingCycleErrorDialog()
            }))
    }

    override fun loadFullBillingCycle(lightBillingCycle: LightBillingCycle) {
        // Set before the request starts, so a later list load sees a selection and will not
        // override it.
        selectedBillingCycle = lightBillingCycle
        view?.hideContainers()
        view?.showNewProgressDialog()
        disposables.add(spInfoManager.getFullBillingCycle(lightBillingCycle)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ fullBillingCycle ->
                view?.onFullBillingCycleLoaded(fullBillingCycle)
                view?.dismissNewProgressDialog()
                // A cycle that loads without a summary or statement details still goes to the
                // view, but the empty state is also shown.
                if (fullBillingCycle.summary == null || fullBillingCycle.stmtDetails == null) {
                    view?.showEmptyContainer()
                }
            }, { throwable ->
                if (throwable is HttpException && throwable.code() == 404) {
                    view?.showEmptyContainer()
                } else {
                    Timber.e(throwable, "Billing cycles error")
                    view?.showErrorContainer()
                    view?.showBillingCycleErrorDialog()
                }
                // The dialog is dismissed on every failure path.
                view?.dismissNewProgressDialog()
            }))
    }

    override fun onFilterClicked() {
        eventLogger.event(if (isCurrentStatement) "Current Activity Details: Filter" else "Statement: Details Filter")
    }

    override fun logPastDueEvent() {
        eventLogger.event("Statement: Past Due")
    }

    override fun logBillingCycleSelectorEvent() {
        eventLogger.event("Statement: Billing Window")
    }

    override fun logBillingCycleSelectedEvent() {
        eventLogger.event("Statement Billing Window: Date Range")
    }

}
