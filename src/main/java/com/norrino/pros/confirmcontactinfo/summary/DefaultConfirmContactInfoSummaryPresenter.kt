/*
 * Drives the contact-info summary screen. On attach it logs a page view and a screen metric. On
 * each tap it logs analytics, saves dismissal or confirmation through the persistence helper, and
 * tells the view where to go next. Every view call uses a safe call, so a tap with no view
 * attached still logs and saves, but it navigates nowhere. The infos list given at construction is
 * the one passed on to the next screen.
 */
package com.norrino.pros.confirmcontactinfo.summary

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoHelper
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoPersistenceHelper
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.utilities.CoroutineProvider

class DefaultConfirmContactInfoSummaryPresenter(
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider,
    private val infos: List<SpContactInfoDTO>,
    private val helper: ConfirmContactInfoHelper,
    private val persistenceHelper: ConfirmContactInfoPersistenceHelper,
    private val eventLogger: EventLogger,
) : BasePresenter<ConfirmContactInfoSummaryView>(schedulerProvider, coroutineProvider),
    ConfirmContactInfoSummaryPresenter {

    override fun attachView(mvpView: ConfirmContactInfoSummaryView) {
        super.attachView(mvpView)

        // This runs on every attachView call, so each attach logs a new page view and screen
        // metric.
        eventLogger.onPageView("Confirm Mobile Number")
        eventLogger.event("Confirm Mobile Number: Page Presented")

        ManagerFactory.getInstance().segmentAnalyticsLogger.log(
            Screen(AnalyticsScreenLocation.OPPORTUNITY_TAB_CUSTOMER_INFO).getScreenMetric(
                ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId
            )
        )
    }

    override fun onCloseClicked() {
        eventLogger.event("Confirm Mobile Number: Close")
        // Close and confirm both save the dismissed state, so either way out records it; only
        // confirm also saves the confirmed attribute.
        persistenceHelper.saveDismissedState()
        view?.finish()
    }

    override fun onUpdateClicked() {
        eventLogger.event("Confirm Mobile Number: Update")
        ManagerFactory.getInstance().segmentAnalyticsLogger.log(
            Action(
                AnalyticsScreenLocation.OPPORTUNITY_TAB_CUSTOMER_INFO,
                AnalyticsUserAction.OPPORTUNITY_TAB_CUSTOMER_INFO_UPDATE
            ).getActionMetric(
                ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId
            )
        )
        // The branch depends on the count: a getUseForLeadCount of 2 or more opens the update
        // screen, while 1 or 0 opens the add-number screen. Both screens get the full infos list
        // unchanged.
        if (helper.getUseForLeadCount(infos) > 1) {
            view?.launchUpdateNumbersActivity(infos)
        } else {
            view?.launchAddNumberActivity(infos)
        }
    }

    override fun onConfirmClicked() {
        eventLogger.event("Confirm Mobile Number: Confirm")
        // Both values are saved before finish is called, so they are written even though the
        // screen closes straight after.
        persistenceHelper.saveDismissedState()
        persistenceHelper.saveConfirmedUserAttribute()

        ManagerFactory.getInstance().segmentAnalyticsLogger.log(
            Action(
                AnalyticsScreenLocation.OPPORTUNITY_TAB_CUSTOMER_INFO,
                AnalyticsUserAction.OPPORTUNITY_TAB_CUSTOMER_INFO_CONFIRM
            ).getActionMetric(
                ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId
            )
        )
        // If no view is attached, saving and logging still happen, but nothing closes.
        view?.finish()
    }
}
