/*
 * Drives the opportunity center screen. On attach it logs a page view, sets the not-opted-in empty
 * text and fetches SMS contact info to decide whether to prompt the user to confirm contact
 * details. Each resume shows coach marks until they are marked viewed, restarts a one-second
 * ticker and, when logged in, reloads leads. Pausing stops the ticker. Loaded leads are filtered,
 * sorted, stored in opportunityLeads, used to prune stored lead metadata and to write an unread
 * count, then shown. The ticker and setData share initialTime and secondsElapsed, which drive how
 * card countdowns are redrawn.
 */
package com.norrino.pros.opportunitycenter

import android.os.Handler
import android.view.ViewGroup
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.appproperty.getInt
import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.baseactivities.view.bottomnav.BottomNavState
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoHelper
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoPersistenceHelper
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.database.OppLeadMetadataDao
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.opportunitycenter.webservice.model.OppLeadCenterLeadModel
import com.norrino.pros.opportunitycenter.webservice.model.OpportunityLeadsListItem
import com.norrino.pros.opportunityleads.OppLeadLauncher
import com.norrino.pros.spinfomanager.model.ContactMethodType
import com.norrino.pros.utilities.CoachMarkManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.DateUtility
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestManager
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.di.ResourceProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber
import java.util.Date
import java.util.NoSuchElementException

/**
 * The base presenter supplies spInfoManager, disposables, managerFactory, schedulerProvider, view
 * and the coroutine helpers (launch, io) used below.
 */
class DefaultOppCenterPresenter(
    managerFactory: ManagerFactory,
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider,
    private val oppCenterManager: OppCenterManager,
    private val testManager: ABTestManager,
    private val eventLogger: EventLogger,
    private val resourceProvider: ResourceProvider,
    private val oppLeadMetadataDao: OppLeadMetadataDao,
    private val oppLeadLauncher: OppLeadLauncher,
    private val confirmContactInfoHelper: ConfirmContactInfoHelper,
    private val confirmContactInfoPersistenceHelper: ConfirmContactInfoPersistenceHelper,
    private val appPropertyManager: AppPropertyManager,
    private val versionComparator: VersionComparator,
    private val dateUtility: DateUtility
) : BaseBottomNavPresenter<OppCenterView>(
    managerFactory,
    schedulerProvider,
    coroutineProvider
), OppCenterPresenter {

    override val bottomNavItemId: Int
        get() = R.id.action_opp_center

    /**
     * Read from the user attribute on every access, so once it is saved, coach marks stop
     * appearing without any local flag.
     */
    private val oppInfoViewed: Boolean
        get() = spInfoManager.userAttribute(UserAttribute.APM_OPPORTUNITIES_INFORMATIONAL)

    /**
     * Passing false does nothing, so nothing here ever clears the attribute. The save's disposable
     * joins disposables so it is disposed with the presenter.
     */
    private fun setOppInfoViewed(value: Boolean) {
        if (value) {
            disposables.add(
                spInfoManager.saveSyncUserAttribute(UserAttribute.APM_OPPORTUNITIES_INFORMATIONAL)
            )
        }
    }

    /**
     * setData replaces this list as a whole. Before the first successful load, an error dialog
     * receives this empty list.
     */
    override var opportunityLeads: List<OpportunityLeadsListItem> =
        mutableListOf()

    override fun attachView(mvpView: OppCenterView) {
        super.attachView(mvpView)

        eventLogger.onPageView("Opportunity Center")

        val spInfo = spInfoManager.requireSpInfo()

        if (!spInfo.isOptedInToOppLeads) {
            view?.setEmptyDetailText(resourceProvider.getString(R.string.opportunity_center_not_opted_in_detail))
        }

        // The lookup runs on the io scheduler and its result is handled on the ui scheduler, where
        // the view is touched.
        disposables.add(spInfoManager.getContactInfo(ContactMethodType.SMS)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ list ->
                checkAndShowConfirmContactInfo(list.toMutableList())
            }, { throwable ->
                if (throwable is HttpException && throwable.code() == 204 || throwable is NoSuchElementException) {
                    checkAndShowConfirmContactInfo(mutableListOf())
                } else {
                    Timber.e(throwable)
                }
            })
        )
    }

    /**
     * updateCardTimers runs right away so secondsElapsed is current before the first delayed tick
     * one second later.
     */
    override fun onViewResumed() {
        checkAndShowInformationalPopup()
        beginTimer()
        updateCardTimers()

        if (spInfoManager.isLoggedIn()) {
            loadData()
        }
    }

    /**
     * Only removes pending ticks. beginTimer builds a new runnable on the next resume.
     */
    override fun onViewPaused() {
        stopTimer()
    }

    override fun onEmptyLeadsDetailsClicked() {
        val spInfo = spInfoManager.requireSpInfo()
        if (!spInfo.isOptedInToOppLeads) {
            view?.callCustomerCare()
        }
    }

    /**
     * Set by loadData and consumed by setData to reset the countdown baseline. On a failed load it
     * stays true, so the next successful setData still resets it.
     */
    private var isRefreshing = false

    override fun loadData() {
        isRefreshing = true
        disposables.add(oppCenterManager.loadNewOpportunities()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->

                setData(response)

            }, { throwable ->
                Timber.e(throwable, "Error loading opportunity center leads")
                // Gets whatever list the last successful load left, or the initial empty list.
                view?.showLoadErrorDialog(
                    opportunityLeads,
                    spInfoManager.requireSpInfo().isOptedInToOppLeads
                )
            })
        )
    }

    private fun checkAndShowConfirmContactInfo(contactInfos: MutableList<SpContactInfoDTO>) {
        // Falls back to the property's default when the server sent no value
        val enabledProp: AppPropInterface<Boolean> = AppProp.ConfirmContactMethodsEnabled
        // A missing firstValue falls back to the default. A present value becomes true only for
        // the text "true", ignoring case, and false for anything else.
        val enabled = appPropertyManager
            .getAppProperty(enabledProp.component, enabledProp.propName)
            .firstValue
            ?.toBoolean() ?: enabledProp.defaultValue
        val info = confirmContactInfoHelper.getConfirmContactInfoActivityToLaunch(
            contactInfos,
            confirmContactInfoPersistenceHelper.getLastTimeShown(),
            confirmContactInfoPersistenceHelper.getRepromptMode(),
            appPropertyManager.getInt(AppProp.ConfirmContactMethodsPromptIntervalMonths),
            appPropertyManager.getInt(AppProp.ConfirmContactMethodsReminderIntervalDays),
            enabled
        )
        // The helper returns null when no prompt is due, based on the last time shown, reprompt
        // mode and the two intervals.
        if (info != null) {
            view?.launchConfirmContactInfoActivity(info, contactInfos)
        }
    }

    /**
     * The io block finishes before the code after it runs, so the list and metadata pruning are
     * complete before the count is written and the view is updated.
     */
    private fun setData(oppLeadCenterLeadModel: OppLeadCenterLeadModel): Job = launch {
        io {
            // A null list becomes empty. ProSelect items are dropped, and the rest are sorted
            // newest first. Every remaining item must have a createDateTime, because a null one
            // throws here.
            opportunityLeads = (oppLeadCenterLeadModel.opportunityLeadsList ?: mutableListOf())
                .filter {
                    !it.isProSelectOpportunity
                }
                .sortedByDescending { it.createDateTime!! }
                .toMutableList()

            val allLeads = oppLeadMetadataDao.getAll()

            // Deletes metadata for leads no longer returned. Example: stored A and B with a new
            // list of B and C deletes only A.
            allLeads.forEach { lead ->
                if (opportunityLeads.none { it.srOid == lead.srOid }) {
                    oppLeadMetadataDao.delete(lead.srOid)
                }
            }
        }

        if (opportunityLeads.isEmpty()) {
            eventLogger.event("Opportunity Center: Empty State")
        }

        // Stores how many leads are unread. Example: three leads with one read store 2. apply
        // writes asynchronously.
        val sharedPreferences = managerFactory.oldApplicationSharedPrefs
        val editor = sharedPreferences.edit()
        editor.putInt(
            "UNREAD_OPP_LEADS_COUNT",
            opportunityLeads.count { !it.read }
        )
        editor.apply()

        view?.showData(opportunityLeads, spInfoManager.requireSpInfo().isOptedInToOppLeads)

        // Only after a loadData-triggered refresh does the baseline reset, so countdowns measure
        // from this load.
        if (isRefreshing) {
            secondsElapsed = 0
            initialTime = System.currentTimeMillis()
            isRefreshing = false
        }
    }

    override fun logOppCenterTimerExpiredEvent() {
        eventLogger.event("Opportunity Center: Time Expired")
    }

    override fun createCoachMarkManager(rootView: ViewGroup, coachMarkView: ViewGroup): CoachMarkManager {
        return CoachMarkManager(
            rootView,
            coachMarkView,
            managerFactory.oldApplicationSharedPrefs,
            null,
            managerFactory.eventLogger,
            schedulerProvider,
            versionComparator,
            appPropertyManager,
            EnvUtils.getVersionName(managerFactory.app)
        )
    }

    /**
     * Runs as the coach-mark callback. It persists the viewed flag first so later resumes skip the
     * coach marks.
     */
    override fun switchToOppCenterTab() {
        setOppInfoViewed(true)
        view?.setSelectedTab(BottomNavState.OPPCENTER)
    }

    /**
     * Repeats on every resume until switchToOppCenterTab saves the attribute.
     */
    private fun checkAndShowInformationalPopup() {
        if (!oppInfoViewed) {
            view?.showCoachMarks { switchToOppCenterTab() }
            eventLogger.onPageView("Opportunity Center Coach Mark")
        }
    }

    override fun showLearnMoreOverlay(event: String) {
        eventLogger.event(event)
        eventLogger.onPageView("About Opportunities")
        view?.showLearnMoreOverlay {
            eventLogger.event("About Opportunities: View Available Opportunities")
        }
    }

    /**
     * secondsElapsed is exposed through the presenter interface. An initialTime of -1 means no
     * baseline has been taken yet.
     */
    override var secondsElapsed = 0
    private val timerHandler: Handler = Handler()
    private var timerRunnable: Runnable? = null
    private var initialTime = -1L

    /**
     * The analytics action uses the singleton ManagerFactory rather than the injected one. The
     * type checks run in order, so an item flagged as both instant connect and same-day service
     * opens as instant connect.
     */
    override fun onOpportunityClicked(opportunity: OpportunityLeadsListItem) {
        ManagerFactory.getInstance().segmentAnalyticsLogger.log(
            Action(AnalyticsScreenLocation.OPPORTUNITIES, AnalyticsUserAction.OPPORTUNITY_TAB_TAP_AN_OL)
                .getActionMetric(ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId)
        )
        if (opportunity.isInstantConnect) {
            eventLogger.event("Opportunity Center: View IC Lead")
            view?.launchInstantConnectActivity(opportunity.token)
        } else if (opportunity.isSameDayService) {
            eventLogger.event("Opportunity Center: View SDS Lead")
            view?.launchSameDayServiceOpportunityActivity(opportunity.token)
        } else if (opportunity.isRegularOpportunity) {

            // && short-circuits, so the DAO is queried only when the user is outside the control
            // group.
            val wasDecisionDeferred = testManager.test(ABTest.OppLeadDontForceDecision(managerFactory.testSettings.isForceEnabled(TestSetting.OppLeadDontForceDecision))).isNotControlGroup && oppLeadMetadataDao.wasDecisionDeferred(opportunity.srOid)

            // A pending lead is logged as pending even if its decision was also deferred.
            eventLogger.event(
                when {
                    opportunity.isPending -> "Opportunity Center: View Pending OL Lead"
                    wasDecisionDeferred -> "Opportunity Center: View Not Now OL Lead"
                    else -> "Opportunity Center: View OL Lead"
                }
            )
            // Every regular opportunity opens the same details screen. Only the logged event
            // differs.
            view?.launchOpportunityLeadDetailsActivity(opportunity.token, oppLeadLauncher)
        } else {
            Timber.e("Unhandled type!")
        }
    }

    override fun formatDate(date: Date, dateFormat: String): String {
        return dateUtility.formatDate(date, dateFormat)
    }

    /**
     * Example: a non-pending regular item hides its timer, a pending one shows it, and instant
     * connect or same-day service items always show theirs.
     */
    override fun shouldHideTimer(item: OpportunityLeadsListItem): Boolean {
        return (item.isRegularOpportunity || item.isProSelectOpportunity) && !item.isPending
    }

    /**
     * The baseline is taken only once, so elapsed time keeps growing across pause and resume until
     * a refresh resets it.
     */
    private fun beginTimer() {
        if (initialTime == -1L) {
            initialTime = System.currentTimeMillis()
        }
        val timerRunnable: Runnable = object : Runnable {
            override fun run() {
                updateCardTimers()
                // Reposts itself every 1000 ms until stopTimer removes it.
                timerHandler.postDelayed(this,1000)
            }
        }
        timerHandler.postDelayed(timerRunnable, 1_000)
        // Kept so stopTimer can remove exactly this runnable.
        this@DefaultOppCenterPresenter.timerRunnable = timerRunnable
    }

    private fun stopTimer() {
        timerRunnable?.let { timerHandler.removeCallbacks(it) }
    }

    private fun updateCardTimers() {
        val currentTime = System.currentTimeMillis()
        // Milliseconds since the baseline, truncated to whole seconds. Example: 2500 ms gives 2.
        val difference = (currentTime - initialTime).toInt() / 1000
        secondsElapsed = difference
        view?.notifyDataSetChanged()
    }
}
