/*
 * Runs the help landing screen. Each user choice forwards to the matching view method and then
 * records a Segment action metric keyed by the current entity id. attachView records a page view
 * with both loggers. Because the view is nullable, a call made while no view is attached skips the
 * view step but still logs. spId is read through spInfoManager on every access rather than cached,
 * so each metric carries whatever record is current at call time.
 */
package com.norrino.pros.settings.help

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.help.HelpAction
import com.norrino.pros.analytics.help.HelpScreen
import com.norrino.pros.analytics.help.interview.HelpInterviewSubScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.DefaultCoroutineProvider
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.sharedcomponents.UnifiedConnectionFramework

class DefaultHelpInterviewPresenter(managerFactory: ManagerFactory,
                                    private val eventLogger: EventLogger,
                                    private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
                                    schedulerProvider: SchedulerProvider,
                                    private val unifiedConnectionFramework: UnifiedConnectionFramework?)
    : BaseBottomNavPresenter<HelpInterviewView>(managerFactory, schedulerProvider, DefaultCoroutineProvider()), HelpInterviewPresenter {
    /**
     * Every screen built on this presenter reports the same placeholder item as its bottom-nav
     * selection.
     */
    override val bottomNavItemId: Int = R.id.action_place_holder
    /**
     * A computed getter, so each metric call fetches the entity id again instead of keeping a copy
     * taken at construction.
     */
    private val spId:Long
        get() = spInfoManager.requireSpInfo().entityId

    /**
     * The base attach runs first, so the view and base state are in place before the "Help" page
     * view and the HelpScreen metric are logged.
     */
    override fun attachView(mvpView: HelpInterviewView) {
        super.attachView(mvpView)

        eventLogger.onPageView("Help")
        segmentAnalyticsLogger.log(HelpScreen().getScreenMetric(spId))
    }

    /**
     * Same pattern as the five menu actions that follow: delegate to the view, then log a
     * HelpAction whose only difference is the AnalyticsUserAction constant.
     */
    override fun requestCredit() {
        view?.requestCredit()
        segmentAnalyticsLogger.log(HelpAction(action = AnalyticsUserAction.HELP_REQUEST_CREDIT).getActionMetric(spId))
    }

    override fun getBillingHelp() {
        view?.getBillingHelp()
        segmentAnalyticsLogger.log(HelpAction(action = AnalyticsUserAction.HELP_BILLING_HELP).getActionMetric(spId))
    }

    override fun pauseLeads() {
        view?.pauseLeads()
        segmentAnalyticsLogger.log(HelpAction(action = AnalyticsUserAction.HELP_PAUSE_LEADS).getActionMetric(spId))
    }

    override fun adjustMembership() {
        view?.adjustMembership()
        segmentAnalyticsLogger.log(HelpAction(action = AnalyticsUserAction.HELP_ADJUST_MEMBERSHIP).getActionMetric(spId))
    }

    override fun reportBug() {
        view?.reportBug()
        segmentAnalyticsLogger.log(HelpAction(action = AnalyticsUserAction.HELP_REPORT_BUG).getActionMetric(spId))
    }

    override fun requestFeature() {
        view?.requestFeature()
        segmentAnalyticsLogger.log(HelpAction(action = AnalyticsUserAction.HELP_REQUEST_FEATURE).getActionMetric(spId))
    }

    /**
     * Unlike the menu actions, this also sends a plain EventLogger event, and it does so before
     * navigating.
     */
    override fun helpCenterClicked() {
        eventLogger.event("Help: Visit Help Center")
        view?.navigateToHelpCenter()
        segmentAnalyticsLogger.log(HelpAction(action = AnalyticsUserAction.HELP_VISIT_CENTER).getActionMetric(spId))
    }

    /**
     * The entry is hidden only when the BlockCreditsForSP attribute is true; a false attribute
     * shows it.
     */
    override fun checkForUserAttributeBlockCredits(){
        if(!spInfoManager.userAttribute(UserAttribute.BlockCreditsForSP)){
            view?.showHelpRequestCredit()
        }else{
            view?.hideHelpRequestCredit()
        }
    }

    /**
     * Logs the help-center sub-screen metric only; it does not touch the view.
     */
    override fun onLoadProHelpCenterScreenEvent() {
        segmentAnalyticsLogger.log(HelpInterviewSubScreen(AnalyticsScreenLocation.PRO_HELP_CENTER).getScreenMetric(spId))
    }

    /**
     * Hides the link-a-business entry unconditionally; no user data is checked here.
     */
    override fun checkForAdsUser() {
        view?.hideLinkABusiness()
    }

    /**
     * Navigates without logging any analytics event.
     */
    override fun helpLinkABusinessClicked() {
        view?.navigateToIntercomLinkBizWebView()
    }
}
