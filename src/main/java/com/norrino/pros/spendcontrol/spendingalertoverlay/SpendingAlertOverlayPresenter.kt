/*
 * Loads this week's spend summary from spendControlManager and turns it into display strings for
 * the overlay view. It also logs the page view and each button event through eventLogger. The view
 * calls loadData after it attaches. A successful load sets hasData, so later calls skip the fetch.
 * A failed load asks the view for a retry dialog, whose Retry button calls loadData again.
 */
package com.norrino.pros.spendcontrol.spendingalertoverlay

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.OpenForTesting
import com.norrino.pros.R
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.spendcontrol.model.SpendControlModel
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.CurrencyUtility
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.inBackground

interface SpendingAlertOverlayPresenter : MvpPresenter<SpendingAlertOverlayView> {
    fun onViewActivityReportButtonClicked()

    fun onCloseButtonClicked()

    fun onBackPressed()

    fun loadData()

    @OpenForTesting
    open class Default(val managerFactory: ManagerFactory,
                       val resourceProvider: ResourceProvider,
                       schedulerProvider: SchedulerProvider,
                       coroutineProvider: CoroutineProvider) : BasePresenter<SpendingAlertOverlayView>(schedulerProvider, coroutineProvider), SpendingAlertOverlayPresenter {
        // Set only in the success callback, so calls after a success skip the fetch, while calls
        // after a failure try again.
        private var hasData = false

        override fun attachView(mvpView: SpendingAlertOverlayView) {
            super.attachView(mvpView)

            // Logged on every attach, not once per data load.
            managerFactory.eventLogger.onPageView("Activity Report Dialog")
        }

        override fun onViewActivityReportButtonClicked() {
            managerFactory.eventLogger.event("Activity Report Dialog: View Activity Report")
            view?.launchActivityReportActivity()
        }

        override fun onCloseButtonClicked() {
            managerFactory.eventLogger.event("Activity Report Dialog: Close")
            view?.finish()
        }

        // Only logs here, because the activity's own back handling already closes the screen.
        override fun onBackPressed() {
            managerFactory.eventLogger.event("Activity Report Dialog: Close")
        }

        override fun loadData() {
            if (!hasData) {
                // The leadsAreOn flag from spInfoManager is passed to getData as its argument.
                managerFactory.spendControlManager.getData(managerFactory.spInfoManager.leadsAreOn())
                        .inBackground(schedulerProvider, disposables, {}, { spendControlModel: SpendControlModel ->
                            hasData = true

                            // Each count goes in twice: as an Int to pick the plural form, and as
                            // the format argument. For example, numLeads 1 selects the singular
                            // form and 3 the plural.
                            view?.displayData(
                                    numLeads = resourceProvider.getQuantityString(R.plurals.sc_leads_count, spendControlModel.thisWeek.numLeads.toInt(), spendControlModel.thisWeek.numLeads),
                                    costLeads = formatCurrency(spendControlModel.thisWeek.costLeads.toDouble()),
                                    numOpportunities = resourceProvider.getQuantityString(R.plurals.sc_opportunities_count, spendControlModel.thisWeek.numOpportunities.toInt(), spendControlModel.thisWeek.numOpportunities),
                                    costOpportunities = formatCurrency(spendControlModel.thisWeek.costOpportunities.toDouble()),
                                    costTotal = formatCurrency(spendControlModel.thisWeek.costTotal.toDouble())
                            )
                        }, {
                            // The error path leaves hasData false, so Retry runs a fresh fetch.
                            view?.showRetryDialog()
                        }, {})
            }
        }

        // All three cost figures are turned into Doubles and pass through here.
        private fun formatCurrency(value: Double) = CurrencyUtility.toUsd(value)
    }
}
