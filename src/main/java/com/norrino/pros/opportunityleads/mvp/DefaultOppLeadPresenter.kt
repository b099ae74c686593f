/*
 * Drives the opportunity lead detail screen. On attach it reads a token from the launch intent,
 * fetches the lead and its dynamic fee, and routes the screen by the lead's status. That routing
 * either shows a terminal view (pending, declined, matched, expired, too slow) or keeps the live
 * decision UI, which gets a countdown, a combined item list and analytics. Accept and pass send a
 * request whose response re-enters the same routing with initialLoad false. The button handlers
 * read the shared data field, so they depend on loading having finished. Fake test tokens and ids
 * load local JSON after a delay instead of calling the network.
 */
package com.norrino.pros.opportunityleads.mvp

import android.content.Intent
import androidx.core.content.edit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.mapbox.geojson.Point
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.oppLead.OppLeadDetailsScreenDisplayMetric
import com.norrino.pros.analytics.oppLead.OppLeadDialogScreenActionMetric
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.database.OppLeadMetadataDao
import com.norrino.pros.managerfactory.ManagerFactory
import kotlinx.coroutines.rx2.asObservable
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.opportunitycenter.OppCenterManager
import com.norrino.pros.opportunityleads.OpportunityLeadManager
import com.norrino.pros.opportunityleads.OpportunityLeadsTestData
import com.norrino.pros.opportunityleads.mvp.OppLeadPresenter.AdapterItem
import com.norrino.pros.opportunityleads.webservice.model.GetSpendLeftInPeriodResponse
import com.norrino.pros.opportunityleads.webservice.model.OpportunityLeadDTO
import com.norrino.pros.opportunityleads.webservice.model.QuestionsAndAnswersDTO
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.stats.StatsManager
import com.norrino.pros.sync.PeriodicSyncManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.MoshiHelper
import com.norrino.pros.utilities.Result
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.TestSettings
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import com.norrino.pros.utilities.geolocator.LocationResult

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3

import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Interval
import org.joda.time.Seconds

import retrofit2.HttpException

import timber.log.Timber

class DefaultOppLeadPresenter(
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider,
    private val intentData: OppLeadPresenter.IntentData,
    internal val eventLogger: EventLogger,
    private val spInfoManager: SpInfoManager,
    private val opportunityLeadManager: OpportunityLeadManager,
    private val oppCenterManager: OppCenterManager,
    private val appPropManager: AppPropertyManager,
    private val statsManager: StatsManager,
    private val testManager: ABTestManager,
    private val testSettings: TestSettings,
    private val resourceProvider: ResourceProvider,
    internal val oppLeadMetadataDao: OppLeadMetadataDao,
    private val geoLocatorHelper: GeoLocatorHelper,
    private val staticMapBuilder: MapboxStaticMap.Builder,
    private val syncManager: PeriodicSyncManager,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger
) :
    BasePresenter<OppLeadView>(schedulerProvider, coroutineProvider), OppLeadPresenter {

    /**
     * Set only by handleIntentData or the testing setter. handleIntentData stops the flow when it
     * is null or empty, which is what lets loadData and the pending screen dereference it with !!.
     */
    private var token: String? = null
    /**
     * Sent along with both the lead fetch and the accept/decline call. It stays null unless the
     * screen was opened from a view intent.
     */
    private var templateId: String? = null
    private var entryPointId: String? = null

    /**
     * Holds the latest lead: first set by onDataLoaded, then replaced by each accept/decline
     * response. It is null until the first load completes, so handlers that read it send 0 ids or
     * skip work before then.
     */
    internal var data: OpportunityLeadDTO? = null

    /**
     * Flipped once by compareAndSet, so the map-visible event is logged at most once per presenter
     * however often the view reports visibility.
     */
    private val scrolledToMap = AtomicBoolean(false)

    /**
     * Read once at construction, so requireSpInfo must already succeed when the presenter is
     * built; every fee and spend lookup reuses this id.
     */
    private val spId = spInfoManager.requireSpInfo().entityId

    /**
     * The order matters here: the intent is parsed first because loadData needs the token. When no
     * token is found the error screen stays up, and both loading and the instructions dialog are
     * skipped.
     */
    override fun attachView(mvpView: OppLeadView) {
        super.attachView(mvpView)

        // Load OL from intent now that we have the view
        if (!handleIntentData()) return

        // In the don't-force-decision variant the negative button defers the choice instead of
        // declining, so its label changes to match.
        if (isInDontForceDecisionTest()) {
            view?.setNegativeButtonText(resourceProvider.getString(R.string.not_now))
        }

        loadData()

        // Check if we need to show the instructions dialog
        checkDialog()
    }

    /**
     * Runs in a coroutine. In the deferred-decision variant it first removes the stored deferral
     * for this lead on the io dispatcher, because the pro has now decided, and only then sends the
     * accept.
     */
    override fun onPositiveButtonClicked() = launch {
        if (isInDontForceDecisionTest()) {
            io { data?.let { oppLeadMetadataDao.delete(it.srOid) } }
        }
        view?.actionInProgress()
        acceptOrDeclineLead(true)
    }

    /**
     * In the deferred-decision variant a pass only stores a deferral and closes the screen,
     * passing true to close; no request reaches the server. Otherwise it sends a decline and logs
     * the pass analytics action.
     */
    override fun passButtonDialogClicked() = launch {
        view?.actionInProgress()
        if (isInDontForceDecisionTest()) {
            eventLogger.event("Job Opportunity Lead: Not Now")
            io { data?.let { oppLeadMetadataDao.storeDeferredDecision(it.srOid) } }
            view?.close(true)
        } else {
            acceptOrDeclineLead(false)
            segmentAnalyticsLogger.log(
                Action(
                    AnalyticsScreenLocation.OPP_LEAD_DETAILS,
                    AnalyticsUserAction.OPPORTUNITY_TAB_PASS_AGAIN
                ).getActionMetric(spInfoManager.requireSpInfo().entityId)
            )
        }
    }

    override fun onLearnMoreClicked() {
        eventLogger.event("Job Opportunity Lead: Learn More")
        eventLogger.onPageView("Job Opportunity Lead FAQ")
        segmentAnalyticsLogger.log(
            Action(
                AnalyticsScreenLocation.OPPORTUNITIES_OL_DETAILS,
                AnalyticsUserAction.OPPORTUNITY_TAB_LEARN_MORE
            ).getActionMetric(spInfoManager.requireSpInfo().entityId)
        )
        // The lambda lets the dialog's call button reuse onLearnMoreCallCustomerCareClicked, so
        // its event logging stays in one place.
        view?.showLearnMoreDialog(isInBudgetDisclaimerTest()) {
            onLearnMoreCallCustomerCareClicked()
        }
    }

    /**
     * Example: 0.8 logs on the first call only. 0.5 neither logs nor sets the flag, so a later
     * report of 0.75 still logs.
     */
    override fun onMapPercentVisible(percent: Float) {
        if (percent >= 0.75 && scrolledToMap.compareAndSet(false, true)) {
            eventLogger.event("Job Opportunity Lead: Map Scrolled in View")
        }
    }

    override fun onSeeMapClicked() {
        eventLogger.event("Job Opportunity Lead: Tapped See Map Scroll")
        view?.scrollToMap()
        segmentAnalyticsLogger.log(
            Action(
                AnalyticsScreenLocation.OPPORTUNITIES_OL_DETAILS,
                AnalyticsUserAction.OPPORTUNITIES_OL_DETAILS_SEE_MAP
            ).getActionMetric(spInfoManager.requireSpInfo().entityId)
        )
    }

    override fun passOnOppLeadButtonClicked() {
        // potLeadId is sent as 0 when no lead is loaded or the lead has no id.
        segmentAnalyticsLogger.log(
            Action(
                AnalyticsScreenLocation.OPPORTUNITIES_OL_DETAILS,
                AnalyticsUserAction.OPPORTUNITIES_OL_DETAILS_NOT_INTERESTED
            ).getActionMetric(
                ManagerFactory.Util.getInstance().spInfoManager.requireSpInfo().entityId,
                mutableMapOf("potLeadId" to (data?.potentialLead?.potLeadId ?: 0))
            )
        )
        view?.showPassOnOppLeadDialog()
    }

    override fun logCancelButtonOnDialogClicked() {
        segmentAnalyticsLogger.log(
            Action(
                AnalyticsScreenLocation.OPP_LEAD_DETAILS,
                AnalyticsUserAction.OPPORTUNITY_TAB_CANCEL
            ).getActionMetric(spInfoManager.requireSpInfo().entityId)
        )
    }

    /**
     * Each fee and spend helper catches any failure, logs it and returns null (or an all-null
     * response). A failed lookup therefore only suppresses the budget metric in
     * onImInterestedButtonClicked and never blocks the accept.
     */
    private suspend fun getOutOfCapSpendInPeriod(): Double? {
        try {
            val result = opportunityLeadManager.getOutOfCapSpendInCurrentPeriod(spId)
            return result.outofCapSpendInCurrentPeriod
        } catch (e: Throwable) {
            Timber.e(e, "Error logging get out of cap spend in period")
        }
        return null
    }

    /**
     * Called by loadData with the freshly fetched lead, and by onImInterestedButtonClicked with
     * the ids from data, or 0 when none is loaded.
     */
    internal suspend fun getLeadFee(srOid: Int, matchType: Int): Double? {
        try {
            val result = opportunityLeadManager.calculateLeadFee(srOid, matchType, spId)
            return result.dynamicLeadFee
        } catch (e: Throwable) {
            Timber.e(e, "Error logging lead fee")
        }
        return null
    }

    private suspend fun getLeadFeeEstimate(): Double? {
        try {
            val result =
                opportunityLeadManager.getOppLeadFeeEstimate(data?.srOid ?: 0)
            return result.leadFeeEstimate
        } catch (e: Throwable) {
            Timber.e(e, "Error logging lead fee estimate")
        }
        return null
    }

    private suspend fun getSpendLeftInCurrentPeriod(): GetSpendLeftInPeriodResponse {
        // Starts from an all-null response and fills it only when the call succeeds, so after a
        // failure the caller sees a null spendLeftInPeriod.
        var result = GetSpendLeftInPeriodResponse(null, null, null, null)
        try {
            val response = opportunityLeadManager.getSpendLeftInCurrentPeriod(spId)
            result = result.copy(
                spendLeftInPeriod = response.spendLeftInPeriod,
                periodStartDate = response.periodStartDate,
                periodEndDate = response.periodEndDate,
                daysLeftInPeriod = response.daysLeftInPeriod
            )
        } catch (e: Throwable) {
            Timber.e(e, "Error logging spend left in current period")
        }
        return result
    }

    /**
     * The four lookups run one after another in this coroutine, not in parallel. The accept begins
     * only after all of them have returned or failed.
     */
    override suspend fun onImInterestedButtonClicked() {
        val outOfCapSpendInPeriod = getOutOfCapSpendInPeriod()
        val leadFee = getLeadFee(
            data?.srOid ?: 0,
            data?.matchType ?: 0
        )
        val leadFeeEstimate = getLeadFeeEstimate()
        val spendLeftInPeriod = getSpendLeftInCurrentPeriod()

        // The dynamic fee takes priority, and the estimate is used only when the fee lookup
        // returned null.
        val feeAmount = leadFee ?: leadFeeEstimate

        // Example: out-of-cap spend 40.0 plus fee 25.0 is 65.0, which exceeds 60.0 left, so the
        // result is true. If any of the three values is null the result is null, and no metric is
        // logged.
        val spendExceededBudget =
            if (outOfCapSpendInPeriod != null && feeAmount != null && spendLeftInPeriod.spendLeftInPeriod != null) {
                (outOfCapSpendInPeriod + feeAmount > spendLeftInPeriod.spendLeftInPeriod!!)
            } else {
                null
            }
        spendExceededBudget?.let {
            recordActionMetrics(
                action = AnalyticsUserAction.OPP_LEAD_IM_INTERESTED_BUTTON_TAPPED,
                additionalProperties = mutableMapOf(),
                spendExceededBudget = it
            )
        }
        // onPositiveButtonClicked launches its own coroutine, so this call returns right away
        // while the accept request proceeds.
        onPositiveButtonClicked()
    }

    private fun recordActionMetrics(
        action: AnalyticsUserAction,
        additionalProperties: MutableMap<String, Any>? = null,
        spendExceededBudget: Boolean
    ) {
        segmentAnalyticsLogger.log(
            OppLeadDialogScreenActionMetric(
                action, spendExceededBudget, spId
            ).apply {
                // return@apply skips the merge when additionalProperties is null, and the safe
                // call skips it when the metric has no properties map.
                properties?.putAll(additionalProperties ?: return@apply)
            }
        )
    }

    /**
     * Returns true only when a non-empty token was found. Deep links (a view action with a URI)
     * take the token from the URI, and template and entry point ids come from the extras first,
     * then from the URI. Any other intent can only supply the token through an extra.
     */
    private fun handleIntentData(): Boolean {
        if (intentData.regularPush) {
            eventLogger.event("New Job Opportunity Push Opened")
        } else if (intentData.chasePush) {
            eventLogger.event("Job Opportunity Chase Push Opened")
        }

        val intentUriString = intentData.intentUriString
        val tokenFromExtra = intentData.tokenFromExtra
        if (Intent.ACTION_VIEW == intentData.intentAction && intentUriString != null) {
            eventLogger.event("Deep Link Opened", "url", intentUriString)
            // A deep link whose URI contains OL_EMAIL_EPID is logged as an email link; every other
            // deep link is logged as an SMS link.
            if (intentUriString.contains(OL_EMAIL_EPID)) {
                eventLogger.event("New Job Opportunity Email Link Opened", intentUriString)
            } else {
                eventLogger.event("New Job Opportunity SMS Link Opened", intentUriString)
            }
            token = intentData.tokenFromUri
            templateId = intentData.templateIdFromExtra ?: intentData.templateIdFromUri
            entryPointId = intentData.entryPointIdFromExtra ?: intentData.entryPointIdFromUri
            Timber.d("OL template: $templateId")
            Timber.d("OL entry point: $entryPointId")
        } else if (tokenFromExtra != null) {
            token = tokenFromExtra
        }
        Timber.d("OL token: $token")
        if (token.isNullOrEmpty()) {
            showError()
            // Stop here, we don't have a valid lead to display
            return false
        }
        return true
    }

    /**
     * Uses two shared-preference flags. The seen-once flag is written before the dialog opens, so
     * the consumer-number switch appears only on the very first showing. The don't-show-again flag
     * is written only when the user ticks it in the dialog callback.
     */
    private fun checkDialog() {
        // Check if we need to show the instructions dialog
        val sharedPrefs = ManagerFactory.getInstance().oldApplicationSharedPrefs
        val dontShowAgain = sharedPrefs.getBoolean(KEY_FLAG_DONT_SHOW_INSTRUCTION_DIALOG_AGAIN, false)
        if (!dontShowAgain) {
            eventLogger.event("Job Opportunity Lead: Onboarding Overlay")
            val seenDialogOnce = sharedPrefs.getBoolean(KEY_FLAG_HAS_SEEN_INSTRUCTION_DIALOG_ONCE, false)
            val showConsumerNumberSwitch = !seenDialogOnce
            if (!seenDialogOnce) {
                sharedPrefs.edit {
                    putBoolean(KEY_FLAG_HAS_SEEN_INSTRUCTION_DIALOG_ONCE, true)
                }
            }
            view?.showInstructionsDialog(isInBudgetDisclaimerTest(), showConsumerNumberSwitch) { dontShowAgain ->
                if (dontShowAgain) {
                    sharedPrefs.edit {
                        putBoolean(KEY_FLAG_DONT_SHOW_INSTRUCTION_DIALOG_AGAIN, true)
                    }
                }
            }
        }
    }

    /**
     * The lead is fetched on the io scheduler, and its fee is fetched in the same map step on that
     * thread, so both reach the UI together. On failure, retry calls loadData again and dismiss
     * closes the screen.
     */
    internal fun loadData() {
        // Show loading while the lead loads
        view?.showInitialLoading()

        // Fake tokens load mocked data instead of real data
        if (checkFakeInitData(token)) return

        disposables.add(
            opportunityLeadManager.getOpportunityLeadWithToken(
                token!!,
                templateId,
                entryPointId
            )
                .subscribeOn(schedulerProvider.io())
                .map { data ->
                    runBlocking {
                        val leadFee = getLeadFee(data.srOid, data.matchType)
                        Pair(data, leadFee)
                    }
                }
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { resultPair ->
                        view?.updateLeadFee(
                            resultPair.second,
                            "ACCEPTED".equals(
                                resultPair.first.potentialLead.consumerPotentialLeadStatus,
                                ignoreCase = true
                            )
                        )
                        // The fee is pushed to the view before onDataLoaded stores the lead and
                        // builds the rest of the screen.
                        onDataLoaded(resultPair.first)
                    },
                    { throwable ->
                        Timber.e(throwable, "OL data load failed!")
                        handleErrorWithRetry(
                            throwable,
                            { view?.close() },
                            { loadData() })
                    }
                )
        )
    }

    /**
     * Stores the lead, marks it read and routes by status. When the routing shows a terminal
     * screen, the countdown, the item list, the scroll tracking and the display metric are all
     * skipped.
     */
    fun onDataLoaded(data: OpportunityLeadDTO) = launch {
        this@DefaultOppLeadPresenter.data = data

        if ("ACCEPTED".equals(data.potentialLead.consumerPotentialLeadStatus, ignoreCase = true)) {
            view?.setConsumerOptIn()
        } else {
            view?.setProOptIn()
        }

        // markOpportunityAsRead reads the data field, so the assignment above must happen first.
        markOpportunityAsRead()

        // A true result means a terminal screen was already shown or the screen was closed.
        if (actOnPotentialLeadStatus(data, true)) return@launch

        // How much longer until this OL expires?
        countDownFrom(data.spExpireTimeInSeconds.toLong())

        observeScroll()

        observeViewData(data)

        val desc = data.srUserDescription
        // The text check omits the first letter so that it matches whether the sentence starts
        // with an upper- or lower-case C.
        if (desc.isNullOrEmpty() || desc.orEmpty().contains("ustomer did not provide additional comments")) {
            eventLogger.event("Job Opportunity Lead: Hide Project Description")
        }
        if (data.potentialLead.isOutsideServiceArea) {
            eventLogger.event("Job Opportunity Lead: Outside ZIP Coverage")
        }

        checkAlreadyAcceptedLead(data)

        view?.animateDoneLoading()

        // Each live display in the deferred-decision variant stores a deferral; accepting through
        // onPositiveButtonClicked deletes it again.
        if (isInDontForceDecisionTest()) io { oppLeadMetadataDao.storeDeferredDecision(data.srOid) }
        val potLeadId = data.potentialLead.potLeadId
        segmentAnalyticsLogger.log(
            OppLeadDetailsScreenDisplayMetric(
                spId, potLeadId ?: 0
            )
        )
    }

    /**
     * scan keeps a running total of the scroll deltas, and firstElement ends the stream at the
     * first total above SCROLL_THRESHOLD. Example: deltas 20, 30 and 15 give totals of 20, 50 and
     * 65, so the event fires once at 65. Negative deltas lower the total.
     */
    private fun observeScroll() {
        view?.observeScroll()?.let { observable ->
            // Track scroll position, record first time user scrolls here
            disposables.add(
                observable.scan { accumulator, delta -> accumulator + delta }
                    .filter { it > SCROLL_THRESHOLD }
                    .firstElement()
                    .subscribe {
                        eventLogger.event("Job Opportunity Lead: Redesigned Screen Scroll")
                    }
            )
        }
    }

    private fun getLeadFeeIfInTest(data: OpportunityLeadDTO): Double? {
        data.potentialLead.leadFee?.toDouble()
        return null
    }

    /**
     * In the variant, a matchedPros of 0 or less shows the localized none string instead of a
     * number. Outside the variant the result is null.
     */
    private fun getOtherProsAcceptedIfInTest(data: OpportunityLeadDTO): String? {
        return if (isInOtherProsAcceptedTest()) {
            if (data.matchedPros > 0) data.matchedPros.toString() else resourceProvider.getString(R.string.none)
        } else {
            null
        }
    }

    private fun getMapLocation(data: OpportunityLeadDTO): Single<LocationResult> {
        // Precise coordinates are used directly and flagged as precise; defer builds the point
        // only on subscription. Otherwise the lead's zip is geocoded, or an empty string when the
        // zip is null.
        return if (data.hasPreciseLocation()) {
            Single.defer {
                val point = Point.fromLngLat(data.conPreciseLongitude, data.conPreciseLatitude)
                Single.just(LocationResult(point, true))
            }
        } else {
            geoLocatorHelper.geocodeAddressSingle(data.conZip.orEmpty())
        }
    }

    private fun checkAlreadyAcceptedLead(data: OpportunityLeadDTO) {
        // Check if lead has already been accepted
        if ("ACCEPTED".equals(data.potentialLead.consumerPotentialLeadStatus, ignoreCase = true)) {
            eventLogger.event("Job Opportunity Lead: Consumer Has Opted In")
        } else {
            eventLogger.event("Job Opportunity Lead: Consumer Has Not Opted In")
        }
    }

    /**
     * Fire and forget: it marks the lead read, then syncs stats. Any error in either step is
     * swallowed, so neither affects the screen.
     */
    private fun markOpportunityAsRead() {
        data?.let {
            disposables.add(
                oppCenterManager.markOpportunityAsRead(it.srOid.toLong())
                    .andThen(statsManager.syncStats())
                    .onErrorComplete()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe()
            )
        }
    }

    /**
     * The remote value is parsed with toBoolean, so any string other than "true" (in any case)
     * means false. The default applies only when the property has no value at all.
     */
    private fun isViewDeclinedOpportunitiesEnabled(): Boolean {
        val appProp: AppPropInterface<Boolean> = AppProp.OppLeadsViewDeclinedOpportunities
        val value = appPropManager.getAppProperty(appProp.component, appProp.propName).firstValue
        return value?.toBoolean() ?: appProp.defaultValue
    }

    /**
     * Returns false only when the live decision UI should stay up, which can happen only on the
     * initial load; initialLoad is false when this runs after an accept or decline. Otherwise it
     * shows a terminal screen, or closes, and returns true. An accepted pro is sent to the pending
     * screen on every open.
     */
    private fun actOnPotentialLeadStatus(data: OpportunityLeadDTO, initialLoad: Boolean): Boolean {
        val leadStatus = data.oppLeadStatus ?: ""
        // runCatching turns any failure while reading the pro's status into an empty status, which
        // then falls through to the lead-status checks below.
        val potLeadStatus = runCatching { data.potentialLead.spPotentialLeadStatus ?: "" }.getOrDefault("")

        if ("ACCEPTED".equals(potLeadStatus, ignoreCase = true)) {
            // Pro has already accepted, show the pending screen every time the lead is opened
            eventLogger.onPageView("Job Opportunity Lead Pending")
            view?.showOpportunityPending(data, token!!)
        } else {
            if ("DECLINED".equals(potLeadStatus, ignoreCase = true) && !isViewDeclinedOpportunitiesEnabled()) {
                // Viewing declined OLs is turned off
                view?.showOpportunityDeclined(data.potentialLead.potLeadId ?: 0)
                return true
            }
            // A declined lead can be reopened only while the lead itself is still ACTIVE; a
            // declined lead that is expired or completed shows the expired screen.
            if ("DECLINED".equals(potLeadStatus, true) &&
                isViewDeclinedOpportunitiesEnabled() &&
                initialLoad
            ) {
                // Don't let Pros open OLs that have already been declined if they're not active (expired/completed)
                if (!"ACTIVE".equals(leadStatus, ignoreCase = true)) {
                    showExpired()
                    return true
                } else {
                    // X time left to decide
                    eventLogger.onPageView("Job Opportunity Lead")
                    return false
                }
            }
            // Reached for a declined lead only when viewing is enabled and this is not the initial
            // load, as when handling a decline response.
            if ("DECLINED".equals(potLeadStatus, ignoreCase = true)) {
                view?.showOpportunityDeclined(data.potentialLead.potLeadId ?: 0)
            } else if ("MATCHED".equals(potLeadStatus, ignoreCase = true)) {
                view?.showInvitationAccepted(
                    data.potentialLead.leadId,
                    data.potentialLead.isOutsideServiceArea
                )
            } else if ("EXPIRED".equals(potLeadStatus, ignoreCase = true)) {
                showExpired()
            } else if ("TOO_SLOW".equals(potLeadStatus, ignoreCase = true)) {
                showTooSlow()
            } else if ("SP_OPTIN_GOAL_ACHIEVED".equals(leadStatus, ignoreCase = true)) {
                showTooSlow()
            } else if (initialLoad && !"ACTIVE".equals(leadStatus, ignoreCase = true)) {
                showExpired()
            } else if (initialLoad) {
                // X time left to decide
                eventLogger.onPageView("Job Opportunity Lead")
                return false
            } else {
                view?.close()
            }
        }
        return true
    }

    /**
     * Each tick's value is subtracted from the starting seconds. The expired screen is shown only
     * on the tick that gives exactly 0, and takeWhile ends the stream at the first negative value.
     * A negative start value completes at once without ever showing expired.
     */
    private fun countDownFrom(seconds: Long) {
        // Decrement time left to decide, show expired when it reaches 0
        disposables.add(
            syncManager.createTicker(1, TimeUnit.SECONDS, schedulerProvider.computation(), "OL countdown")
                .map { actual -> seconds - actual }
                .takeWhile { it >= 0 }
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .subscribe { tick -> if (tick == 0L) showExpired() })
    }

    /**
     * Requires a loaded lead, because the event logging dereferences data with !!.
     */
    private fun acceptOrDeclineLead(accept: Boolean) {
        if (accept) {
            eventLogger.event(
                "Job Opportunity Lead: Interested",
                "matchedPros", data!!.matchedPros
            )
        } else {
            eventLogger.event(
                "Job Opportunity Lead: Dismiss",
                "matchedPros", data!!.matchedPros
            )
        }
        data?.let { data ->
            val srOppId: Int = data.srOid
            // Fake test ids get canned JSON instead of a network request.
            if (checkFakeConnectData(srOppId)) return

            // Dismiss leaves the screen as it is, and retry repeats the same request with the same
            // accept flag.
            val onDismiss: () -> Unit = { }
            val onRetry: () -> Unit = { acceptOrDeclineLead(accept) }
            disposables.add(
                opportunityLeadManager.acceptOrDeclineOpportunityLead(
                    srOppId,
                    accept,
                    templateId,
                    entryPointId
                )
                    .asObservable()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ onAcceptedOrDeclined(it) }, { throwable ->
                        handleErrorWithRetry(throwable, onDismiss, onRetry)
                    })
            )
        }
    }

    /**
     * Replaces data with the server's updated lead, so later handlers see the new status.
     */
    private fun onAcceptedOrDeclined(data: OpportunityLeadDTO) {
        this.data = data

        // Refresh stats in the background and ignore failures
        statsManager.syncStats()
            .subscribeOn(schedulerProvider.io())
            .onErrorComplete()
            .subscribe()

        // With initialLoad false, a lead with no special status closes the screen instead of
        // staying live.
        actOnPotentialLeadStatus(data, false)
    }

    /**
     * An IOException or a 5xx code offers retry. A 401 offers close or log out, 410 shows expired,
     * 412 shows too slow, and any other 4xx code shows the error screen. Other HTTP codes, such as
     * 3xx, show nothing, and any other throwable gets a generic dialog without retry.
     */
    internal fun handleErrorWithRetry(
        throwable: Throwable,
        dismissAction: () -> Unit,
        retryAction: () -> Unit
    ) {
        when (throwable) {
            is IOException -> {
                view?.showNetworkErrorDialog(dismissAction, retryAction)
            }
            is HttpException -> {
                when (throwable.code()) {
                    // 401 forces user to log out and log back in
                    401 -> view?.showUnauthorizedDialog({ view?.close() }, { view?.logOut() })
                    410 -> showExpired()
                    // 412 too slow Joe
                    412 -> showTooSlow()
                    // Other 4XX errors are bad request, custom copy
                    in 400..499 -> showError()
                    // 5XX errors return generic error
                    in 500..599 -> view?.showInternalErrorDialog(dismissAction, retryAction)
                }
            }
            else -> {
                view?.showGenericErrorDialog()
            }
        }
    }

    internal fun onLearnMoreCallCustomerCareClicked() {
        eventLogger.event("Job Opportunity Lead FAQ: Call Customer Care")
        view?.callCustomerCare()
    }

    /**
     * showExpired, showTooSlow and showError log the same page view and differ only in the event
     * suffix and the view method they call.
     */
    private fun showExpired() {
        eventLogger.onPageView("Job Opportunity Lead Expired")
        eventLogger.event("Job Opportunity Lead Expired: Expiration")
        view?.showOpportunityExpired()
    }

    private fun showTooSlow() {
        eventLogger.onPageView("Job Opportunity Lead Expired")
        eventLogger.event("Job Opportunity Lead Expired: Too Slow")
        view?.showOpportunityTooSlowJoe()
    }

    private fun showError() {
        // Show expired view but use a different message for error state
        eventLogger.onPageView("Job Opportunity Lead Expired")
        eventLogger.event("Job Opportunity Lead Expired: Error")
        view?.showOpportunityError()
    }

    private fun isInOtherProsAcceptedTest(): Boolean {
        // The force flag from the test settings is passed into the test, so it can override the
        // assigned group.
        return testManager.test(ABTest.JobOpportunityNumProsAccepted(testSettings.isForceEnabled(TestSetting.OppLeadNumberOfProsAccepted))).isNotControlGroup
    }

    private fun isInDontForceDecisionTest(): Boolean {
        return testManager.test(ABTest.OppLeadDontForceDecision(testSettings.isForceEnabled(TestSetting.OppLeadDontForceDecision))).isNotControlGroup
    }

    private fun isInBudgetDisclaimerTest(): Boolean {
        // Unlike the other two tests, this one has no force setting.
        return testManager.test(ABTest.OppLeadBudgetDisclaimer).isNotControlGroup
    }

    /**
     * combineLatest emits only after all three sources have emitted. Because the project details
     * source emits twice (before and after the map), setItems is called twice. Errors are only
     * logged.
     */
    private fun observeViewData(data: OpportunityLeadDTO) {
        val freshnessObservable =
            getFreshness(data).subscribeOn(schedulerProvider.io())
        val taskInfoObservable =
            getTaskInfo(data).subscribeOn(schedulerProvider.io())
        val projectDetailsObservable = getProjectDetails(data).subscribeOn(schedulerProvider.io())

        disposables.add(
            Observable.combineLatest(
                freshnessObservable,
                taskInfoObservable,
                projectDetailsObservable,
                Function3<AdapterItem, AdapterItem, AdapterItem, List<AdapterItem>> { t1, t2, t3 ->
                    listOf(
                        t1,
                        t2,
                        t3
                    )
                }
            )
                .observeOn(schedulerProvider.ui())
                .subscribe({ view?.setItems(it) }, { Timber.e(it) })
        )
    }

    /**
     * diff is the number of seconds since submission. Example: 600 seconds gives the minutes
     * plural with a count of 10. Three hours takes the hours branch, and seven hours earlier on
     * the same day gives "today". Anything under a minute is rounded up to 1. A submit time in the
     * future gives a negative diff, which skips both count branches.
     */
    fun getFreshness(data: OpportunityLeadDTO): Observable<AdapterItem.FreshnessIndicator> {
        if (data.submitDateTime.orEmpty().isNotEmpty()) {
            val date = DateTime.parse(data.submitDateTime)
            val today = Interval(
                DateTime.now().withTimeAtStartOfDay(),
                Days.ONE
            )
            val yesterday = Interval(
                DateTime.now().minusDays(1).withTimeAtStartOfDay(),
                Days.ONE
            )
            val diff = Seconds.secondsBetween(date, DateTime.now()).seconds.toLong()

            val dayOfWeek: String
            if (diff in 0 until TimeUnit.HOURS.toSeconds(1)) {
                val minutes = max(1, TimeUnit.SECONDS.toMinutes(diff))
                dayOfWeek =
                    resourceProvider.getQuantityString(R.plurals.ol_freshness_minutes, minutes.toInt(), minutes)
            } else if (diff in TimeUnit.HOURS.toSeconds(1) until TimeUnit.HOURS.toSeconds(5)) {
                val hours = max(1, TimeUnit.SECONDS.toHours(diff))
                dayOfWeek =
                    resourceProvider.getQuantityString(R.plurals.ol_freshness_hours, hours.toInt(), hours)
            } else if (today.contains(date)) {
                dayOfWeek = "today"
            } else if (yesterday.contains(date)) {
                dayOfWeek = "yesterday"
            } else {
                dayOfWeek = date.dayOfWeek().getAsText(Locale.US)
            }

            // The JUST IN label and the lime color use the same one-hour window as the minutes
            // branch; everything older is gray with no label.
            val isFresh = diff in 0 until TimeUnit.HOURS.toSeconds(1)
            val label = if (isFresh) "JUST IN:" else ""
            val color = if (isFresh) R.color.limeade else R.color.gray_9
            return Observable.just(
                AdapterItem.FreshnessIndicator(
                    color,
                    label,
                    "Submitted $dayOfWeek"
                )
            )
        } else {
            // A missing submit time is shown as submitted today, without the fresh styling.
            return Observable.just(
                AdapterItem.FreshnessIndicator(
                    R.color.gray_9,
                    "",
                    "Submitted today"
                )
            )
        }
    }

    fun getTaskInfo(data: OpportunityLeadDTO): Observable<AdapterItem.TaskInfo> {
        val title = data.taskDescription.orEmpty()
        // Example: Austin, TX, 78701, Ann and Lee give "Austin, TX 78701 | Ann L." with a
        // non-breaking space between the names. A null last name drops the initial but keeps the
        // period.
        val locationAndName =
            "${data.conCity}, ${data.conState} ${data.conZip} | ${data.conFirstName}\u00a0${data.conLastName?.firstOrNull() ?: ""}."
        return Observable.just(
            AdapterItem.TaskInfo(
                title,
                locationAndName,
                data.potentialLead.isOutsideServiceArea,
                "ACCEPTED".equals(
                    data.potentialLead.consumerPotentialLeadStatus,
                    ignoreCase = true
                )
            )
        )
    }

    /**
     * startWith emits the details without a map first. Then the same details follow with map data,
     * or unchanged when geocoding fails, so a map error never blanks the section.
     */
    fun getProjectDetails(data: OpportunityLeadDTO): Observable<AdapterItem.ProjectDetails> {
        // Only show description if there is one
        val desc = data.srUserDescription
        val finalDesc = if (desc.isNullOrEmpty()) null else desc
        val leadFeeIfInTest = getLeadFeeIfInTest(data)
        val otherProsAcceptedIfInTest = getOtherProsAcceptedIfInTest(data)
        val qas = processQuestionsAndAndAnswers(data.questionsAndAnswers)
        val projectDetailsWithoutMapData =
            AdapterItem.ProjectDetails(finalDesc, leadFeeIfInTest, otherProsAcceptedIfInTest, qas, null)
        return getMapLocation(data)
            .flatMap {
                Single.just(projectDetailsWithoutMapData.copy(mapData = getMapData(it)))
            }
            .onErrorResumeNext { _: Throwable ->
                // Any error getting this map don't break the entire page
                Single.just(projectDetailsWithoutMapData)
            }
            .toObservable()
            .startWith(projectDetailsWithoutMapData)
    }

    /**
     * Always returns Ok, with a fixed style, zoom and retina setting; only the camera point and
     * the precision flag vary.
     */
    internal fun getMapData(locationResult: LocationResult): Result<AdapterItem.MapData, Throwable> {
        val builder = staticMapBuilder
            .styleId("streets-v11")
            .cameraPoint(locationResult.point)
            .retina(true)
            .cameraZoom(10.7)
        val mapData = AdapterItem.MapData(builder, locationResult.isPrecise)
        return Result.Ok(mapData)
    }

    private fun processQuestionsAndAndAnswers(qa: List<QuestionsAndAnswersDTO>): List<Pair<String, String>> {
        // Null questions or answers become empty strings, and the original order is kept.
        return qa.map { q -> Pair(q.question.orEmpty(), q.answer.orEmpty()) }
    }

    /**
     * Lets tests read and set the token without going through intent parsing.
     */
    fun getTokenForTesting(): String? = token
    fun setTokenForTesting(testToken: String?) {
        token = testToken
    }

    /**
     * For fake tokens, parses the canned JSON and passes it to onDataLoaded after 1500 ms. This
     * path skips the fee lookup, updateLeadFee and the error handling used by the real load.
     */
    private fun checkFakeInitData(token: String?): Boolean {
        if (token != null && OpportunityLeadsTestData.isFake(token)) {
            // Mock data load occurring
            val result = Single.fromCallable {
                val json = OpportunityLeadsTestData.getFakeInitialDataForSp(token, spInfoManager)
                MoshiHelper.moshi.adapter(OpportunityLeadDTO::class.java).fromJson(json)!!
            }
                .delay(1500, TimeUnit.MILLISECONDS, schedulerProvider.io())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
            result.subscribe { data -> onDataLoaded(data) }
            return true
        } else {
            return false
        }
    }

    /**
     * The fake response is parsed with Gson and then handled exactly like a real accept or decline
     * response.
     */
    private fun checkFakeConnectData(srOppId: Int): Boolean {
        if (OpportunityLeadsTestData.isFake(srOppId)) {
            val connect = Single.fromCallable<OpportunityLeadDTO> {
                val json = OpportunityLeadsTestData.getFakeConnectDataForSroid(srOppId, spInfoManager)
                val gson: Gson = GsonBuilder().create()
                gson.fromJson<OpportunityLeadDTO>(json, OpportunityLeadDTO::class.java)
            }.delay(1500, TimeUnit.MILLISECONDS, schedulerProvider.io())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
            connect.subscribe { success: OpportunityLeadDTO -> onAcceptedOrDeclined(success) }
            return true
        } else {
            return false
        }
    }

    companion object {
        // Enough to detect if user scrolls a decent amount
        const val SCROLL_THRESHOLD = 60
        /**
         * Shared-preference keys: renaming either one would make returning users see the
         * instructions dialog and its switch again.
         */
        const val KEY_FLAG_DONT_SHOW_INSTRUCTION_DIALOG_AGAIN = "dontShowInstructionDialogAgain"
        const val KEY_FLAG_HAS_SEEN_INSTRUCTION_DIALOG_ONCE = "hasSeenDialogOnce"
        /**
         * Matched as a substring of the deep-link URI to tell email links from SMS links.
         */
        private const val OL_EMAIL_EPID = "33025084"
    }
}
