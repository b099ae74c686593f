/*
 * Shows an account's spend for the current week and month and lets the user pause or resume lead
 * delivery. Each attach logs a page view and fetches a SpendControlModel on the io scheduler. On
 * the ui scheduler it then fills in the week figures, a pause or resume button, and the month
 * figures. Pause and resume call leadFlowManager, fetch a fresh model, and redraw only the button.
 * The lateinit model is the shared state that every setter and doPause read, so a load must
 * succeed before any of them run.
 */
package com.norrino.pros.spendcontrol.overview

import androidx.annotation.VisibleForTesting

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.spendcontrol.manager.SpendControlManager
import com.norrino.pros.spendcontrol.model.SpendControlModel
import com.norrino.pros.spendcontrol.model.SpendControlPauseResume
import com.norrino.pros.utilities.CoroutineProvider

import java.math.RoundingMode

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import timber.log.Timber

interface SpendControlOverviewPresenter : BottomNavPresenter<SpendControlOverviewView> {
    fun onOpenedFromPushNotification()
    fun onPauseClicked()
    fun onResumeClicked()
    fun onCallClicked()
    fun onViewBillingClicked()

    class Default(
        dependencies: ManagerFactory,
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val eventLogger: EventLogger,
        private val spendControlManager: SpendControlManager,
        private val leadFlowManager: LeadFlowManagementRefactoredManager
    ) : BaseBottomNavPresenter<SpendControlOverviewView>(dependencies, schedulers, coroutines), SpendControlOverviewPresenter {

        override val bottomNavItemId: Int = R.id.action_place_holder

        // Replaced by each successful load, pause or resume. Reading it before the first success
        // throws UninitializedPropertyAccessException.
        private lateinit var model: SpendControlModel

        override fun attachView(mvpView: SpendControlOverviewView) {
            super.attachView(mvpView)

            // Runs on every attach, so reattaching logs another page view and reloads everything.
            eventLogger.onPageView("Activity Report")
            loadData()
        }

        override fun onOpenedFromPushNotification() {
            eventLogger.event("Activity Report Push Opened")
        }

        override fun onPauseClicked() {
            eventLogger.event("Activity Report: Pause Leads")
            doPause()
        }

        override fun onResumeClicked() {
            eventLogger.event("Activity Report: Resume Leads Now")
            doResume()
        }

        override fun onCallClicked() {
            eventLogger.event("Activity Report: Call Customer Support")
            view?.callCustomerSupport()
        }

        override fun onViewBillingClicked() {
            eventLogger.event("Activity Report: View Billing Statement")
            view?.navigateToBillingStatement()
        }

        @VisibleForTesting
        internal fun loadData() {
            // leadsAreOn() is read when loadData builds the chain, not later when the request
            // runs.
            disposables.add(spendControlManager.getData(spInfoManager.leadsAreOn()).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.showInitialLoading() }
                .subscribe({
                    model = it
                    setAllData()
                    view?.showContent()
                }, {
                    Timber.e(it)
                    // The first action retries by calling loadData again, which adds a new
                    // subscription. The second action closes the screen.
                    view?.showError({ loadData() }, { view?.finish() })
                }))
        }

        private fun setAllData() {
            setWeekData()
            setPauseResumeData()
            setMonthData()
        }

        private fun setWeekData() {
            val thisWeek = model.thisWeek

            // Rounds half up to two places before formatting, e.g. 12.345 becomes 12.35, which the
            // cents value below turns into 1235.
            val leadsCost = thisWeek.costLeads.setScale(2, RoundingMode.HALF_UP)
            val opportunitiesCost = thisWeek.costOpportunities.setScale(2, RoundingMode.HALF_UP)
            val totalCost = thisWeek.costTotal.setScale(2, RoundingMode.HALF_UP)

            // Zero amounts are shown as "$0"; the last two values are the costs in cents
            view?.setWeekData(
                DATE_FORMAT.print(thisWeek.fromDate),
                thisWeek.numLeads,
                String.format("$%.2f", leadsCost).replace("$0.00", "$0"),
                thisWeek.numOpportunities,
                String.format("$%.2f", opportunitiesCost).replace("$0.00", "$0"),
                String.format("$%.2f", totalCost).replace("$0.00", "$0"),
                leadsCost.movePointRight(2).unscaledValue().toLong(),
                opportunitiesCost.movePointRight(2).unscaledValue().toLong()
            )
        }

        private fun setPauseResumeData() {
            // Each branch shows exactly one of the two buttons, labelled with its date in M/d
            // form.
            when (val pauseResume = model.pauseResume) {
                is SpendControlPauseResume.DoPause -> {
                    view?.showPauseButton(DATE_FORMAT.print(pauseResume.until))
                }
                is SpendControlPauseResume.DoResume -> {
                    view?.showResumeButton(DATE_FORMAT.print(pauseResume.scheduled))
                }
            }
        }

        private fun setMonthData() {
            val thisMonth = model.thisMonth
            // Month amounts are not rescaled first; "%.2f" rounds them, then a trailing ".00" is
            // dropped. For example, 15 shows as "$15", but 15.5 stays "$15.50". The week figures,
            // by contrast, collapse only an exact zero.
            view?.setMonthData(DATE_FORMAT.print(thisMonth.fromDate),
                thisMonth.numLeads,
                String.format("$%.2f", thisMonth.costLeads).removeSuffix(".00"),
                thisMonth.numOpportunities,
                String.format("$%.2f", thisMonth.costOpportunities).removeSuffix(".00"),
                String.format("$%.2f", thisMonth.costTotal).removeSuffix(".00"))
        }

        @VisibleForTesting
        internal fun doPause() {
            val now = DateTime.now()
            // Requires the current model to be in the DoPause state, as when the pause button is
            // showing. Otherwise the cast throws before any request starts. The pause runs from
            // this moment until the model's date.
            val until = (model.pauseResume as SpendControlPauseResume.DoPause).until

            // flatMap reads the lead state and starts getData only after the pause completes, so
            // the reloaded model and button reflect the new lead state; the loading dialog is
            // hidden on terminate, before informPaused runs.
            disposables.add(leadFlowManager.pauseLeads(now, until)
                .toSingleDefault(Unit)
                .flatMap { spendControlManager.getData(spInfoManager.leadsAreOn()) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.showLoadingDialog() }
                .doOnTerminate { view?.hideLoadingDialog() }
                .subscribe({
                    this.model = it
                    setPauseResumeData()
                    // Shows the end date captured before the request, not the date in the reloaded
                    // model.
                    view?.informPaused(DATE_FORMAT.print(until))
                }, {
                    Timber.e(it)
                    // The retry calls doPause again, which re-reads model.pauseResume; the model
                    // is unchanged after a failure.
                    view?.showPauseResumeError(R.string.sc_pause_error, { doPause() }) {}
                })
            )
        }

        @VisibleForTesting
        internal fun doResume() {
            // Unlike doPause, this uses doAfterTerminate, so the loading dialog is hidden only
            // after the success or error callback has run.
            disposables.add(leadFlowManager.resumeLeads()
                .toSingleDefault(Unit)
                .flatMap { spendControlManager.getData(spInfoManager.leadsAreOn()) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.showLoadingDialog() }
                .doAfterTerminate { view?.hideLoadingDialog() }
                .subscribe({
                    // Only the button is refreshed; the week and month figures stay as last
                    // loaded.
                    this.model = it
                    setPauseResumeData()
                }, {
                    Timber.e(it)
                    view?.showPauseResumeError(R.string.sc_resume_error, { doResume() }) {}
                })
            )
        }

        companion object {
            /**
             * "M/d" prints month and day without padding, e.g. March 7 becomes "3/7". Joda
             * formatters are immutable, so sharing one instance is fine.
             */
            private val DATE_FORMAT: DateTimeFormatter = DateTimeFormat.forPattern("M/d")
        }
    }
}
