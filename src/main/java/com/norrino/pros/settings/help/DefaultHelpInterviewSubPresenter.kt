/*
 * Runs each help sub-screen (credit, billing, pause leads, membership, bug, feature, other). setup
 * must run before the action methods, because it stores the sub-screen type that they branch on
 * for event names and Segment locations. attachView pushes device and app details to the view. The
 * action methods log through EventLogger with a name built by getPageName, add a Segment metric
 * for the types that have one, and call the view. Lead-flow navigation depends on the hold state
 * and the lead-flow manager's feature check.
 */
package com.norrino.pros.settings.help

import android.os.Build
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.help.interview.HelpInterviewSubAction
import com.norrino.pros.analytics.help.interview.HelpInterviewSubScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.help.HelpInterviewSubActivity.HelpInterviewSubActivityType
import com.norrino.pros.settings.help.HelpInterviewSubActivity.HelpInterviewSubActivityType.ADJUST_MEMBERSHIP
import com.norrino.pros.settings.help.HelpInterviewSubActivity.HelpInterviewSubActivityType.GET_BILLING_HELP
import com.norrino.pros.settings.help.HelpInterviewSubActivity.HelpInterviewSubActivityType.OTHER
import com.norrino.pros.settings.help.HelpInterviewSubActivity.HelpInterviewSubActivityType.PAUSE_LEADS
import com.norrino.pros.settings.help.HelpInterviewSubActivity.HelpInterviewSubActivityType.REPORT_BUG
import com.norrino.pros.settings.help.HelpInterviewSubActivity.HelpInterviewSubActivityType.REQUEST_CREDIT
import com.norrino.pros.settings.help.HelpInterviewSubActivity.HelpInterviewSubActivityType.REQUEST_FEATURE
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.utilities.CoroutineProvider

class DefaultHelpInterviewSubPresenter(managerFactory: ManagerFactory,
                                       schedulerProvider: SchedulerProvider,
                                       coroutineProvider: CoroutineProvider,
                                       private val eventLogger: EventLogger,
                                       private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
                                       private val leadFlowManager: LeadFlowManagementRefactoredManager)
    : BaseBottomNavPresenter<HelpInterviewSubView>(managerFactory, schedulerProvider, coroutineProvider),
    HelpInterviewSubPresenter {
    override val bottomNavItemId: Int = R.id.action_place_holder
    private val spId:Long
        get() = spInfoManager.requireSpInfo().entityId


    /**
     * Null until setup runs; every when over this value then falls to its else branch, or to "" in
     * getPageName.
     */
    private var type: HelpInterviewSubActivityType? = null

    /**
     * bindHelpData receives, in order, the manufacturer, model, carrier, entity id as a string, OS
     * release and app version name, read from android.os.Build and EnvUtils.
     */
    override fun attachView(mvpView: HelpInterviewSubView) {
        super.attachView(mvpView)

        this.view?.bindHelpData(Build.MANUFACTURER, Build.MODEL, EnvUtils.getCarrier(managerFactory.app), spInfoManager.requireSpInfo().entityId.toString(), Build.VERSION.RELEASE, EnvUtils.getVersionName(managerFactory.app))
    }

    /**
     * The type is stored before the view is set up, so later actions see it even if the view calls
     * back during setup.
     */
    override fun setup(type: HelpInterviewSubActivityType) {
        this.type = type
        view?.setup(type)

        // Each type logs a page view; every type except OTHER also logs a Segment screen metric
        // for its matching location.
        when(type){
            REQUEST_CREDIT -> {
                eventLogger.onPageView("Help: Request Credit")
                segmentAnalyticsLogger.log(HelpInterviewSubScreen(AnalyticsScreenLocation.REQUEST_CREDIT).getScreenMetric(spId))
            }
            GET_BILLING_HELP -> {
                eventLogger.onPageView("Help: Get Billing Help")
                segmentAnalyticsLogger.log(HelpInterviewSubScreen(AnalyticsScreenLocation.GET_BILLING_HELP).getScreenMetric(spId))
            }
            PAUSE_LEADS -> {
                eventLogger.onPageView("Help: Pause Leads")
                segmentAnalyticsLogger.log(HelpInterviewSubScreen(AnalyticsScreenLocation.PAUSE_LEADS).getScreenMetric(spId))
            }
            ADJUST_MEMBERSHIP -> {
                eventLogger.onPageView("Help: Adjust Membership")
                segmentAnalyticsLogger.log(HelpInterviewSubScreen(AnalyticsScreenLocation.ADJUST_MEMBERSHIP).getScreenMetric(spId))
            }
            REPORT_BUG -> {
                eventLogger.onPageView("Help: Report Bug")
                segmentAnalyticsLogger.log(HelpInterviewSubScreen(AnalyticsScreenLocation.REPORT_BUG).getScreenMetric(spId))
            }
            REQUEST_FEATURE -> {
                eventLogger.onPageView("Help: Request Feature")
                segmentAnalyticsLogger.log(HelpInterviewSubScreen(AnalyticsScreenLocation.REQUEST_FEATURE).getScreenMetric(spId))
            }
            // OTHER has no AnalyticsScreenLocation here, so only the EventLogger page view is
            // sent.
            OTHER -> {
                eventLogger.onPageView("Help: Other")
            }
        }
    }

    /**
     * Example: with type PAUSE_LEADS the event is "Help: Pause Leads: Call Customer Support";
     * before setup it reads "Help: : Call Customer Support" because getPageName returns "".
     */
    override fun callCustomerSupport() {
        eventLogger.event("Help: ${getPageName()}: Call Customer Support")
        // OTHER and null send no Segment metric, but the event above and the view call below still
        // run.
        when (type) {
            REQUEST_CREDIT -> segmentAnalyticsLogger.log(HelpInterviewSubAction(AnalyticsScreenLocation.REQUEST_CREDIT, AnalyticsUserAction.CALL_CUSTOMER_SUPPORT).getActionMetric(spId))
            GET_BILLING_HELP -> segmentAnalyticsLogger.log(HelpInterviewSubAction(AnalyticsScreenLocation.GET_BILLING_HELP, AnalyticsUserAction.CALL_CUSTOMER_SUPPORT).getActionMetric(spId))
            PAUSE_LEADS -> segmentAnalyticsLogger.log(HelpInterviewSubAction(AnalyticsScreenLocation.PAUSE_LEADS, AnalyticsUserAction.CALL_CUSTOMER_SUPPORT).getActionMetric(spId))
            // This branch logs through managerFactory.segmentAnalyticsLogger, while the other
            // branches use the injected logger.
            ADJUST_MEMBERSHIP -> managerFactory.segmentAnalyticsLogger.log(HelpInterviewSubAction(AnalyticsScreenLocation.ADJUST_MEMBERSHIP, AnalyticsUserAction.CALL_CUSTOMER_SUPPORT).getActionMetric(spId))
            REPORT_BUG -> segmentAnalyticsLogger.log(HelpInterviewSubAction(AnalyticsScreenLocation.REPORT_BUG, AnalyticsUserAction.CALL_CUSTOMER_SUPPORT).getActionMetric(spId))
            REQUEST_FEATURE -> segmentAnalyticsLogger.log(HelpInterviewSubAction(AnalyticsScreenLocation.REQUEST_FEATURE, AnalyticsUserAction.CALL_CUSTOMER_SUPPORT).getActionMetric(spId))
            else -> {}
        }
        // The view call comes after logging, so the metric is recorded before the view acts.
        view?.callCustomerSupport()
    }

    /**
     * Reads the flag straight from the current record; the presenter keeps no copy.
     */
    override fun shouldShowCreditRequest(): Boolean {
        return spInfoManager.requireSpInfo().isEligibleForCreditRequest
    }

    override fun onBillingStatementClicked() {
        eventLogger.event("Help: Get Billing Help: Go to Billing Statement")
        segmentAnalyticsLogger.log(HelpInterviewSubAction(AnalyticsScreenLocation.GET_BILLING_HELP, AnalyticsUserAction.BILLING_STATEMENT).getActionMetric(spId))
        view?.goToBillingStatement()
    }

    /**
     * The event is logged before branching, so every route below records it.
     */
    override fun goToLeadFlowManagement() {
        eventLogger.event("Help: Pause Leads: Go to Lead Flow Management")
        // The hold check comes first: an account on hold gets the dialog even when the new
        // lead-flow experience is enabled, and the old activity opens only when neither condition
        // holds.
        when {
            isOnHold() -> view?.showAccountOnHoldDialog()
            leadFlowManager.shouldShowNewLeadFlowManagementExperience() -> view?.goToLeadFlowManagementRefactoredActivity()
            else -> view?.goToLeadFlowManagementActivity()
        }
    }

    override fun isOnHold(): Boolean {
        return spInfoManager.requireSpInfo().isOnHold
    }

    /**
     * Unlike callCustomerSupport, the view call runs before the Segment metric here.
     */
    override fun startFeedbackEmailActivity(recipients: Array<String>, subject: String, message: String?) {
        eventLogger.event("Help: ${getPageName()}: Email Your Feedback")
        view?.startFeedbackEmailActivity(recipients, subject, message)
        // Only REPORT_BUG and REQUEST_FEATURE have an email-feedback metric; other types send just
        // the EventLogger event.
        when(type){
            REPORT_BUG -> segmentAnalyticsLogger.log(HelpInterviewSubAction(AnalyticsScreenLocation.REPORT_BUG, AnalyticsUserAction.EMAIL_FEEDBACK).getActionMetric(spId))
            REQUEST_FEATURE -> segmentAnalyticsLogger.log(HelpInterviewSubAction(AnalyticsScreenLocation.REQUEST_FEATURE, AnalyticsUserAction.EMAIL_FEEDBACK).getActionMetric(spId))
            else -> {}
        }
    }

    /**
     * Maps the stored type to the label inside EventLogger event names; a null type yields "".
     */
    private fun getPageName(): String {
        return when(type) {
            REQUEST_CREDIT -> "Request Credit"
            GET_BILLING_HELP -> "Get Billing Help"
            PAUSE_LEADS -> "Pause Leads"
            ADJUST_MEMBERSHIP -> "Adjust Membership"
            REPORT_BUG -> "Report Bug"
            REQUEST_FEATURE -> "Request Feature"
            OTHER -> "Other"
            else -> ""
        }
    }
}
