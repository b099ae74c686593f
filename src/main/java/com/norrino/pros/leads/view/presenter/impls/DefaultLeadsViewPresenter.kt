/*
 * Drives the leads pipeline screen: it holds the current search context (filter and sort), turns
 * it into a paged lead stream for the view, and decides which banners, hints, dialogs and
 * onboarding flows appear above the list. Lifecycle calls set the order: attachView registers the
 * leads-manager callback, starts the payment checks and collects refresh events; onViewResumed
 * re-registers the content observer, rebuilds the banners and either refreshes the adapter or
 * reloads from page 0; detachView unregisters the callback, clears the past-due request and
 * cancels the event collection. RxJava work is subscribed on the io scheduler and observed on ui,
 * while the onboarding checks run as coroutines on the presenter's own scope. One-shot flags such
 * as checkedDialogs, hasLoggedPendingBar and the deep-link checks live only as long as this
 * instance, so a new presenter repeats those checks.
 */
package com.norrino.pros.leads.view.presenter.impls

import android.net.Uri
import com.norrino.pros.contentproviders.SpLeadUriBuilder

import androidx.annotation.IdRes
import androidx.paging.PagingData

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.OpenForTesting
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.leads.LeadsAction
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.appproperty.getLong
import com.norrino.pros.appproperty.getMinVersion
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.contentproviders.SpLeadContentObserver
import com.norrino.pros.contentproviders.SpLeadContentObserverActivity
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.FilterType
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.ActiveLeadsFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.CustomDateFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.NewAppointmentLeadFilter
import com.norrino.pros.deeplink.DeepLinkRouter
import com.norrino.pros.dialogs.DialogUtils
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.pipeline.datasource.PipelineLeadPagingSourceCreator
import com.norrino.pros.leads.view.LeadsPipelineView
import com.norrino.pros.leadsmanager.LeadsManager
import com.norrino.pros.leadsmanager.LeadsCallback
import com.norrino.pros.leadsmanager.NoOpLeadsCallback
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.payment.PaymentMethodBottomSheet
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.proalerts.manager.ProAlertsManager
import com.norrino.pros.proalerts.model.ProAlert
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.updateleadnotification.UpdateLeadNotificationFlowManager
import com.norrino.pros.utilities.CoachMark
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.DateUtility
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.centsToFormattedUsd
import com.norrino.pros.utilities.kotlinextensions.greaterOrEqualToVersion

import io.reactivex.disposables.CompositeDisposable

import java.net.URI
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Presenter for LeadsPipelineView. The view is only reachable through the nullable view property,
 * so every view call is skipped while no view is attached. Callbacks stored in banners and dialogs
 * read view again when they fire rather than capturing it, so a late click after detach does
 * nothing on the screen.
 */
@OpenForTesting
open class DefaultLeadsViewPresenter(
    managerFactory: ManagerFactory,
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider,
    val appVersion: String,
    private val leadsManager: LeadsManager,
    val eventLogger: EventLogger,
    private val networkUtility: NetworkUtility,
    val appPropertyManager: AppPropertyManager,
    private val resourceProvider: ResourceProvider,
    private val leadDetailsManager: LeadDetailsManager,
    private val proAlertsManager: ProAlertsManager,
    private val pushNotificationManager: PushNotificationManager,
    private val phoneProvider: PhoneProvider,
    private val keyValueStore: KeyValueStore,
    internal val profileManager: ProfileManager,
    val paymentManager: PaymentManager,
    private val deepLink: String?,
    private val pipelineLeadPagingSourceCreator: PipelineLeadPagingSourceCreator,
    private val dateUtility: DateUtility,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
    private val updateLeadNotificationFlowManager: UpdateLeadNotificationFlowManager,
    private val spLeadUriBuilder: (spInfoId: Long) -> Uri = { spId -> SpLeadUriBuilder().getLeadsUri(spId) },
) : BaseBottomNavPresenter<LeadsPipelineView>(managerFactory, schedulerProvider, coroutineProvider), LeadsViewPresenter {

    // The pipeline screen asks the bottom-nav base to drop the toolbar elevation.
    override val removeToolbarElevation: Boolean = true

    // Marks the leads entry as the selected bottom-navigation item while this screen is shown.
    override val bottomNavItemId: Int
        @IdRes
        get() = R.id.action_leads

    // Built once at construction so that the same instance is passed to registerObserver in
    // attachView and to unregisterObserver in detachView; a freshly built callback would not match
    // the registered one.
    private val leadsManagerObserver: LeadsCallback = createLeadManagerObserver()
    // Shared by fetching, filtering, sorting and back handling. Filter and sort changes mutate
    // this object in place, while clearing filters replaces it.
    private var leadSearchContext: LeadSearchContext
    // Cache of alerts from the API. An empty list makes refreshPipelineBanners fetch again, so a
    // screen with no alerts refetches on every refresh.
    private var proAlerts = listOf<ProAlert>()
    // Set when an alert banner is opened so that logReturnFromWebView can report which alert was
    // shown.
    private var openedProAlert: ProAlert? = null
    // Reset to null on each refresh.
    private var showSpendTargetIncreaseBanner: Boolean? = null
    // Set by checkDialogs so the payment dialogs are considered at most once per presenter.
    private var checkedDialogs = false
    private var checkedPaymentDeepLink = false
    private var checkedHealthAndSafetyDeepLink = false
    private var singlePendingPayment: PaymentV3? = null
    // Kept only in memory: after a dismissal the past-due banner stays hidden for this presenter's
    // lifetime, even when a later billing summary still has an amount due.
    private var hasDismissedPastDueBanner = false
    // Guards the pending-payment bar event so it is logged at most once per presenter.
    private var hasLoggedPendingBar = false
    // Starts as true so the health-and-safety display event is not logged until the first
    // logged-in resume clears it. It is set back to true after one log, so that event fires at
    // most once per resume.
    private var suppressBannerEventUntilNextResume = true
    // Kept apart from the shared disposables so that each banner refresh can cancel a billing
    // request still in flight without cancelling any other subscription.
    private val pastDueBannerDisposable = CompositeDisposable()
    // Zero means no standard lead detail screen was opened. Opportunity leads do not set it.
    private var clickedLeadId = 0
    // Set when returning from lead details; the next resume then only refreshes the adapter
    // instead of reloading from page 0.
    private var backFromLeadDetails = false
    private var backFromFilter = false
    private var filteredResults = false
    // The single content observer currently registered with the view, remembered so it can be
    // unregistered before a replacement is registered or when the view pauses.
    private var leadsContentObserver: SpLeadContentObserver<out SpLeadContentObserverActivity>? = null
    // Collection of update-lead events. It is lateinit and assigned in attachView, so detachView
    // must follow an attachView or the cancel call throws.
    private lateinit var job: Job

    // Default search: first page, page size 500, active-pipeline filter, newest first.
    // userClickedClearFilters rebuilds these same values, and onBackPressed treats NEWEST and
    // ACTIVE_PIPELINE as the state to return to.
    init {
        leadSearchContext = LeadSearchContext().apply {
            pageNum = 0
            pageSize = 500
            pipelineFilter = ActiveLeadsFilter()
            sortType = SortType.NEWEST
        }
    }

    override fun attachView(mvpView: LeadsPipelineView) {
        super.attachView(mvpView)
        segmentAnalyticsLogger.log(
            Screen(AnalyticsScreenLocation.LEADS).getScreenMetric(spInfoManager.requireSpInfo().entityId,
            )
        )
        // Builds the adapter before any data arrives, passing whether message previews are enabled
        // for this account.
        view?.setupAdapter(spInfoManager.showTwilioMessaging)
        leadsManager.registerObserver(leadsManagerObserver)
        val spInfo = spInfoManager.requireSpInfo()
        val oppLeadsOptInFromApi = spInfo.isOptedInToOppLeads
        // Mirrors the API opt-in flag into local storage in one direction only: an API value of
        // true writes true once, but an API value of false never clears a stored true.
        val optedIntoOlLocal = keyValueStore.get(
            "USER_OPTED_INTO_OL",
            false
        )
        if (oppLeadsOptInFromApi && !optedIntoOlLocal) {
            keyValueStore.put(
                "USER_OPTED_INTO_OL",
                true
            )
        }
        eventLogger.onPageView("Lead Pipeline")
        // Push registration happens only when the view reports Play Services as available.
        // Otherwise messaging notifications are left as they are.
        view?.checkPlayServices { isPlayServiceAvailable ->
            if (isPlayServiceAvailable) {
                pushNotificationManager.enableMessageNotifications()
                pushNotificationManager.refreshPushRegistration()
            }
        }
        checkCovidBanner()

        checkForUnseenPayments()
        checkForHAPayForAllUnlocked()
        // Each emitted update-lead event triggers a full reload through manuallyRefreshLeads.
        // launchIn(this) ties the collection to the presenter's coroutine scope, and the job is
        // cancelled in detachView.
        job = updateLeadNotificationFlowManager.event
            .onEach {
                manuallyRefreshLeads()
            }
            .launchIn(this)
    }

    override fun detachView() {
        super.detachView()
        // Must use the same callback instance that attachView registered.
        leadsManager.unregisterObserver(leadsManagerObserver)
        // Cancels a billing request still in flight so it cannot add a past-due banner after the
        // view is gone.
        pastDueBannerDisposable.clear()
        job.cancel()
    }

    override fun onViewResumed(
        itemCount: Int,
        observer: SpLeadContentObserver<out SpLeadContentObserverActivity>
    ) {
        // Logged-out users get no observer, banners, reload or flows.
        if (spInfoManager.isLoggedIn()) {
            // Unregister the previous observer before registering the new one
            leadsContentObserver?.let { view?.unregisterContentObserver(it) }
            leadsContentObserver = observer
            // The content URI is built from the account's entity id, so changes to that account's
            // leads reach the new observer.
            view?.registerContentObserver(buildContentProviderUri(), observer)
            // Re-enables the health-and-safety display event for this resume before the banners
            // are rebuilt.
            suppressBannerEventUntilNextResume = false
            refreshPipelineBanners()
            view?.setFilterLabel(leadSearchContext.pipelineFilter?.getDisplayText(resourceProvider))

            // Coming back from lead details only refreshes the current adapter and keeps the list
            // position. Any other resume rebuilds the adapter and reloads from page 0 with the
            // current search context.
            if (backFromLeadDetails && !backFromFilter) {
                backFromLeadDetails = false
                view?.refreshAdapter()
            } else {
                view?.setupAdapter(spInfoManager.showTwilioMessaging)
                fetchLeads(0, true)
                backFromFilter = false
            }
            // Runs after the list is set up, so onboarding overlays and dialogs open over a loaded
            // screen.
            checkFlowsThatLaunchNewScreensAndDialogs()
        }
    }

    override fun onViewPaused() {
        // Only unregisters; the reference is kept, and onViewResumed unregisters it again before
        // swapping in the new observer.
        leadsContentObserver?.let { view?.unregisterContentObserver((it)) }
    }

    override fun onViewStopped() {
        view?.hideYouGotPaid(false)
    }

    // Only a swap request builds a new paging source, so a call with shouldSwapLeadSets false does
    // nothing. The page argument is not passed on: paging starts from the source itself, with
    // REQUESTED_PAGE_SIZE items per load plus the search context.
    override fun fetchLeads(page: Int, shouldSwapLeadSets: Boolean) {
        if (shouldSwapLeadSets) {
            val pagingSource =
                pipelineLeadPagingSourceCreator.createPipelineLeadPagingSource(REQUESTED_PAGE_SIZE, leadSearchContext)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe {
                        view?.showInitialLoading()
                        view?.setupAdapter(spInfoManager.showTwilioMessaging)
                    }
            // Registers the subscription with the base presenter's dispose helper. Each emitted
            // PagingData replaces the list, because shouldSwapLeadSets is true on this path.
            dispose(pagingSource.subscribe { data -> updateLeadsList(data, shouldSwapLeadSets) })
        }
    }

    // Chooses the empty state once paging has stopped loading. Example: on the active-pipeline
    // filter with totalLeadsCount 0, the no-leads view is shown. With 12 leads but 0 active, the
    // no-active view is shown. With some active leads, nothing is shown and the method returns
    // early.
    override fun handleNotLoadingStateAtEndOfPagination() {
        val pipelineFilter = leadSearchContext.pipelineFilter
        when {
            pipelineFilter?.getType() == FilterType.ACTIVE_PIPELINE -> {
                when {
                    leadDetailsManager.totalLeadsCount == 0 -> {
                        view?.showNoLeadsView()
                    }

                    leadDetailsManager.totalActiveLeadsCount == 0 -> {
                        view?.showNoActiveLeadsView()
                    }
                }
                return
            }

            // A custom date filter shows its own empty view only when both ends are set. With
            // either date missing, control falls through to the generic empty view.
            pipelineFilter?.getType() == FilterType.DATE_CUSTOM -> {
                val customFilter = pipelineFilter as? CustomDateFilter
                val fromDate = customFilter?.fromDate
                val toDate = customFilter?.toDate
                if (fromDate != null && toDate != null) {
                    val dateRangeStart = dateUtility.formatDate(fromDate.time)
                    val dateRangeEnd = dateUtility.formatDate(toDate.time)
                    view?.showEmptyViewForCustomDateRange(dateRangeStart, dateRangeEnd)
                    return
                }
            }
        }
        // Every other filter, including a null filter, lets the view pick its empty state from the
        // whole search context.
        view?.showEmptyViewBasedOn(leadSearchContext)
    }

    override fun hideLoadingProgressBar() {
        view?.hideInitialLoading()
    }

    // Replaces the context reference without fetching; the caller is expected to trigger a load
    // afterwards.
    override fun setSearchContext(leadSearchContext: LeadSearchContext) {
        this.leadSearchContext = leadSearchContext
    }

    override fun filterClicked() {
        view?.showFilterActivity(leadSearchContext)
        segmentAnalyticsLogger.log(
            LeadsAction(action = AnalyticsUserAction.LEADS_FILTER_CHEVRON).getActionMetric(spInfoManager.requireSpInfo().entityId,
            )
        )
    }

    override fun sortClicked() {
        view?.showSortActivity(leadSearchContext)
        segmentAnalyticsLogger.log(
            LeadsAction(action = AnalyticsUserAction.LEADS_SORT_BY_CHEVRON).getActionMetric(spInfoManager.requireSpInfo().entityId,
            )
        )
    }

    override fun logSegmentLeadsSearchBtnTapped() {
        segmentAnalyticsLogger.log(
            LeadsAction(action = AnalyticsUserAction.LEADS_SEARCH_BUTTON).getActionMetric(spInfoManager.requireSpInfo().entityId,
            )
        )
    }

    // Public refresh path that logs the refresh event; the private refreshLeads does the actual
    // reset and reload.
    override fun manuallyRefreshLeads() {
        eventLogger.event("Lead Pipeline: Refresh")
        refreshLeads()
    }

    private fun refreshLeads() {
        // Clears the cached spend-target banner decision before reloading page 0 with a fresh lead
        // set.
        showSpendTargetIncreaseBanner = null
        fetchLeads(page = 0, shouldSwapLeadSets = true)
    }

    // A swap replaces the adapter's data set; otherwise the PagingData is handed to the adapter as
    // an update of the current list.
    fun updateLeadsList(leadList: PagingData<PipelineLead>, shouldSwapLeadSets: Boolean) {
        if (shouldSwapLeadSets) {
            view?.swapLeadList(leadList)
        } else {
            view?.updateAdapterList(leadList)
        }
    }

    override fun retryLoadingInPaginatedAdapter() {
        this.view?.retryAdapterFetchCall()
    }

    // Rebuilds the whole banner stack from scratch: it removes every banner, then adds them again
    // in order, first account state, then health and safety, then pro alerts, then past due. The
    // pro-alert and past-due banners arrive asynchronously, so they can appear after the
    // synchronous ones.
    fun refreshPipelineBanners() {
        view?.let { view ->
            // Disposable for past due banner cleared in case already pending
            view.removeAllBanners()
            pastDueBannerDisposable.clear()
            Timber.d("Adding banners")

            val spInfo = spInfoManager.requireSpInfo()

            // On hold takes precedence: a paused account that is also on hold shows only the
            // on-hold banner.
            if (spInfo.isOnHold) {
                addOnHoldBanner()
            } else {
                if (spInfo.leadsArePaused) {
                    addLeadsPausedBanner()
                }
            }
            if (profileManager.showHealthAndSafetyBanner) {
                addHealthAndSafetyBanner()
            }
            // Pro alerts are only considered while online. They are fetched from the API only when
            // the cache is empty, and the cached list is reused otherwise. Display events are
            // logged only after a fresh fetch, so rebuilding the banners does not log the same
            // alerts again.
            if (networkUtility.isOnline) {
                if (proAlerts.isEmpty()) {
                    disposables.add(proAlertsManager.getAllFromApi()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ proAlertList ->
                            Timber.v("Got Pro Alert Settings: ${proAlertList.size}")
                            proAlerts = proAlertList
                            doAddProAlerts(true)
                        }, { Timber.e(it) }))
                } else {
                    doAddProAlerts(false)
                }
            }
            // The past-due banner is skipped for on-hold accounts, which already show the account
            // alert, for app versions below the configured minimum, and while offline.
            if (!spInfo.isOnHold && isPastDueBannerEnabled() && networkUtility.isOnline) {
                pastDueBannerDisposable.add(spInfoManager.getBillingSummary()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ billingSummary ->
                        val pastDue = billingSummary?.pastDueAmount ?: 0.0
                        if (pastDue > 0 && !hasDismissedPastDueBanner) {
                            addPastDueBanner()
                        }
                    }, { throwable ->
                        Timber.e(throwable, "Billing cycles error")
                        eventLogger.event("Billing Statement: Error Loading Page")
                    }))
            }
        }
    }

    // True when the installed version name is at or above the minimum version stored in the app
    // property for the past-due banner.
    private fun isPastDueBannerEnabled(): Boolean {
        val currentVersion = EnvUtils.getVersionName(managerFactory.app)
        val minimumVersion =
            managerFactory.appPropertyManager.getMinVersion(AppProp.BadDebtPipelineBannerVersionEnabled)
        return managerFactory.versionComparator.greaterOrEqual(currentVersion, minimumVersion)
    }

    // Its click opens the dialer with the billing phone number from resources.
    private fun addOnHoldBanner() {
        view?.addBanner(
            layoutId = R.layout.pipeline_banner_layout,
            bgResourceId = R.drawable.background_banner_orange,
            bgColorId = R.color.red,
            headerTextColorId = R.color.white,
            instructionTextColorId = R.color.banner_instruction_text_color_light,
            iconId = R.drawable.ic_alert_banner_icon,
            headerText = resourceProvider.getString(R.string.banner_account_alert_header),
            instructionText = resourceProvider.getString(R.string.banner_account_alert_instruction),
            onClick = {
                phoneProvider.startDialerActivity(resourceProvider.getString(R.string.account_billing_phone_number))
            }
        )
    }

    // Its click asks the view to unpause leads. The leads-manager callback then reports success or
    // failure.
    private fun addLeadsPausedBanner() {
        view?.addBanner(
            layoutId = R.layout.pipeline_banner_layout,
            bgResourceId = R.drawable.background_banner_orange,
            bgColorId = R.color.haOrange,
            headerTextColorId = R.color.white,
            instructionTextColorId = R.color.banner_instruction_text_color_light,
            iconId = R.drawable.ic_pause_icon,
            headerText = resourceProvider.getString(R.string.banner_leads_paused_header),
            instructionText = resourceProvider.getString(R.string.banner_leads_paused_instruction),
            onClick = {
                view?.unpauseLeads()
            }
        )
    }

    // The header uses a plural resource with the count as both the quantity and the format
    // argument. For example, 3 selects the plural form and inserts 3. Tapping the banner switches
    // the list to the new-appointment filter.
    private fun addUnconfirmedAppointmentBanner(unconfirmedApptLeadCount: Int) {
        view?.addBanner(
            layoutId = R.layout.pipeline_banner_layout,
            bgResourceId = R.drawable.btn_scotch_mist,
            bgColorId = R.color.scotch_mist,
            headerTextColorId = R.color.black,
            instructionTextColorId = R.color.gray_6,
            iconId = R.drawable.ic_mulit_new_appt,
            headerText = resourceProvider.getQuantityString(
                R.plurals.banner_unconfirmed_appt_header,
                unconfirmedApptLeadCount,
                unconfirmedApptLeadCount
            ),
            instructionText = resourceProvider.getString(R.string.banner_unconfirmed_appt_instructions),
            onClick = { userClickedAppointmentBanner() }
        )
    }

    // The display event is logged at most once per resume, even though banners are rebuilt many
    // times. Both the close and the edit-profile actions suppress the banner through the profile
    // manager, then rebuild the banners so it disappears.
    private fun addHealthAndSafetyBanner() {
        if (!suppressBannerEventUntilNextResume) {
            eventLogger.event("COVID-19 Health & Safety Banner Displayed")
            suppressBannerEventUntilNextResume = true
        }

        view?.addHealthAndSafetyBanner(
            {
                eventLogger.event("COVID-19 Health & Safety Banner: X")
                profileManager.suppressHealthAndSafetyBanner()
                refreshPipelineBanners()
            },
            {
                eventLogger.event("COVID-19 Health & Safety Banner: Edit My Profile")
                profileManager.suppressHealthAndSafetyBanner()
                view?.navigateToProfileHealthAndSafety()
                refreshPipelineBanners()
            }
        )
    }

    // Unlike the other banners this one has a dismiss action. It records the dismissal in memory
    // and rebuilds the banners, which keeps the banner from being added again.
    private fun addPastDueBanner() {
        view?.addBanner(
            layoutId = R.layout.pipeline_banner_layout,
            bgResourceId = R.color.red,
            bgColorId = R.color.red,
            headerTextColorId = R.color.white,
            instructionTextColorId = R.color.white,
            iconId = R.drawable.ic_alert_banner_icon,
            headerText = resourceProvider.getString(R.string.your_account_is_currently_past_due),
            instructionText = resourceProvider.getString(R.string.tap_here_to_call_customer_care),
            onClick = {
                phoneProvider.startDialerActivity(resourceProvider.getString(R.string.account_billing_phone_number))
            },
            onDismiss = {
                hasDismissedPastDueBanner = true
                refreshPipelineBanners()
            }
        )
    }

    // Filters the cached alerts first and stores the filtered result back into the cache, so later
    // refreshes start from the filtered list.
    private fun doAddProAlerts(logEvent: Boolean) {
        proAlerts = proAlertsManager.filterAlertsToDisplay(proAlerts)

        // Above the configured minimum version, a terms alert is built locally and appended. It is
        // skipped when an alert with the same id is already in the list or has already been
        // dismissed locally, so it appears once until the user dismisses it.
        if (VersionComparator().greaterOrEqual(
                EnvUtils.getVersionName(managerFactory.app),
                appPropertyManager.getMinVersion(AppProp.TermsAndConditionsProAlertVersionEnabled)
            )
        ) {
            val termsAndConditionsId = 10000
            if (proAlerts.none { it.id == termsAndConditionsId }
            ) {
                if (proAlertsManager.getDismissedAlerts()
                        .none { it.id == termsAndConditionsId }
                ) {
                    proAlerts = proAlerts.plus(
                        ProAlert(
                            termsAndConditionsId,
                            Date(0),
                            null,
                            true,
                            "Terms & Conditions Update",
                            "By continuing to use this app and the Example Pro Services, you agree to the updated ",
                            null,
                            null,
                            "https://m.provider.example/rfs/serviceprofessional/mobile/lead/mobileTandC.jsp",
                            "terms & conditions"
                        )
                    )
                }
            }
        }

        // Adds one banner per alert in list order. Closing a banner stores the dismissal locally
        // first, so the next filter pass hides it even if the API call fails. The banners are
        // rebuilt only after the API call succeeds; an error is just logged.
        proAlerts.forEach { proAlert ->
            view?.addProAlertBanner(
                proAlert = proAlert,
                onClick = ::userClickedProAlertBanner,
                onClose = {
                    eventLogger.event(
                        "Pro Alert Banner: Dismiss",
                        "spId", spInfoManager.requireSpInfo().entityId,
                        "alertId", proAlert.id
                    )
                    proAlertsManager.saveDismissedAlert(proAlert)
                    proAlertsManager.dismissViaApi(proAlert)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            refreshPipelineBanners()
                        }, { Timber.e(it) })
                }
            )
            if (logEvent) {
                eventLogger.event(
                    "Pro Alert Banner: Display",
                    "alertId", proAlert.id,
                    "spId", spInfoManager.requireSpInfo().entityId
                )
            }
        }
    }

    // LeadsManager reports the outcome of resuming paused leads (runBackgroundFetch) as
    // onLeadsCleared when it succeeded and onLeadsFetched when it failed.
    private fun createLeadManagerObserver(): LeadsCallback {
        // Overrides only the two callbacks this screen needs; all other leads-manager events fall
        // through to the no-op base.
        return object : NoOpLeadsCallback() {
            override fun onLeadsCleared() {
                refreshPipelineBanners()
            }

            override fun onLeadsFetched() {
                view?.showCancelPauseLeadsFailedDialog()
            }
        }
    }

    // Copies only the filter from the given context and leaves the current sort untouched. The
    // label falls back to the all-active text when the filter or its type is null.
    override fun setFilterName(leadSearchContext: LeadSearchContext) {
        this.leadSearchContext.pipelineFilter = leadSearchContext.pipelineFilter
        filteredResults = true
        view?.scrollToTop()
        view?.setFilterLabel(
            leadSearchContext.pipelineFilter?.getType()?.nameResourceIdOnPage
                ?: R.string.lead_filter_all_active_on_page
        )
    }

    // Copies only the sort type. The caller reloads, and setSortedByName updates the label.
    override fun setSortType(leadSearchContext: LeadSearchContext) {
        this.leadSearchContext.sortType = leadSearchContext.sortType
        filteredResults = true
        view?.scrollToTop()
    }

    override fun setSortedByName() {
        view?.setSortLabel(leadSearchContext.sortType?.nameResourceId ?: R.string.sort_by_newest)
    }

    // Replaces the whole context with the defaults, reloads page 0, then runs the same label and
    // scroll update as a user filter change.
    override fun userClickedClearFilters() {
        leadSearchContext = LeadSearchContext().apply {
            pageNum = 0
            pageSize = 500
            pipelineFilter = ActiveLeadsFilter()
            sortType = SortType.NEWEST
        }
        fetchLeads(0, true)
        setFilterName(leadSearchContext)
    }

    // Returns true when the press was used to undo search state. Example: with OLDEST sort and a
    // custom filter, the first back press resets only the sort, the second clears the filters, and
    // the third returns false so the caller handles the press.
    override fun onBackPressed(): Boolean {
        when {
            leadSearchContext.sortType != SortType.NEWEST -> {
                leadSearchContext.sortType = SortType.NEWEST
                fetchLeads(0, true)
                setSortedByName()
                return true
            }

            leadSearchContext.pipelineFilter.getType() != FilterType.ACTIVE_PIPELINE -> {
                userClickedClearFilters()
                return true
            }
        }
        return false
    }

    // Switches the current context to the new-appointment filter and keeps the sort, then reloads
    // and updates the label.
    override fun userClickedAppointmentBanner() {
        eventLogger.event("Lead Pipeline: View New Appointment Alert")
        leadSearchContext.pipelineFilter = NewAppointmentLeadFilter()
        fetchLeads(0, true)
        setFilterName(leadSearchContext)
    }

    // Dismisses the alert as soon as it is opened: it is saved locally, and the API call ignores
    // errors through onErrorComplete. The banners are rebuilt right away, so the opened alert is
    // filtered out.
    override fun userClickedProAlertBanner(title: String, url: String, proAlert: ProAlert) {
        openedProAlert = proAlert
        view?.startWebViewActivity(title, url)
        proAlertsManager.saveDismissedAlert(proAlert)
        proAlertsManager.dismissViaApi(proAlert)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .onErrorComplete()
            .subscribe()
        eventLogger.event(
            "Pro Alert Banner: Open",
            "alertId", proAlert.id,
            "spId", spInfoManager.requireSpInfo().entityId
        )
        eventLogger.onPageView(
            "Pro Alert",
            "alertId", proAlert.id,
            "spId", spInfoManager.requireSpInfo().entityId
        )
        refreshPipelineBanners()
    }

    override fun userClickedPastDueBanner() {
        eventLogger.event("Lead Pipeline: Past Due Call CC")
        phoneProvider.startDialerActivity(resourceProvider.getString(R.string.account_billing_phone_number))
    }

    // The outcome comes back through the leads-manager callback registered in attachView.
    override fun userClickedCancelPauseLeads() {
        leadsManager.runBackgroundFetch()
    }

    override fun shouldShowMessaging(): Boolean {
        return spInfoManager.showTwilioMessaging
    }

    // Opportunity leads open their own detail screen and leave clickedLeadId unchanged. Only
    // standard leads are remembered for reloading in handleReturnFromLeadDetails.
    override fun onLeadClicked(lead: PipelineLead) {
        segmentAnalyticsLogger.log(
            LeadsAction(action = AnalyticsUserAction.LEADS_CLICKED).getActionMetric(spInfoManager.requireSpInfo().entityId,
                mutableMapOf(
                    "leadId" to lead.leadId,
                    "leadTypeId" to lead.leadTypeId
                ),
            )
        )
        if (lead.isPPOL)
            view?.startOpportunityLeadDetailsActivityForLead(lead.leadId.toInt())
        else {
            clickedLeadId = lead.leadId.toInt()
            view?.startLeadDetailsActivityForLead(lead.leadId)
        }
    }

    override fun onUnreadMessageClicked(lead: PipelineLead) {
        eventLogger.event("Lead Pipeline: New Message Preview")
        view?.startChatActivity(lead)
    }

    override fun showMessageLoadFailedDialog() {
        view?.showMessageLoadFailedDialog()
    }

    override fun showLoading() {
        view?.showLoadingMessages()
    }

    override fun dismissLoading() {
        view?.dismissLoadingMessages()
    }

    // When no alert has been opened, an empty string is logged as the alert id.
    override fun logReturnFromWebView() {
        eventLogger.event(
            "Pro Alert: Dismiss",
            "alertId", (openedProAlert?.id ?: ""),
            "spId", spInfoManager.requireSpInfo().entityId
        )
    }

    // Fetches the lead again and discards the result. Errors are mapped to an empty PipelineLead,
    // so the subscribe call without an error handler never receives an error.
    private fun loadLead(leadId: Long) {
        disposables.add(
            leadDetailsManager.getPipelineLead(leadId)
                .onErrorReturnItem(PipelineLead())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe()
        )
    }


    // The URI comes from the injected builder, which by default uses SpLeadUriBuilder with the
    // account's entity id.
    private fun buildContentProviderUri(): Uri {
        return spLeadUriBuilder(spInfoManager.requireSpInfo().entityId)
    }

    override fun getSortType() = leadSearchContext.sortType?.nameResourceId ?: R.string.sort_by_newest

    // Marks the return so that the next onViewResumed refreshes the adapter instead of reloading
    // from page 0.
    override fun handleReturnFromLeadDetails() {
        if (clickedLeadId != 0) {
            loadLead(clickedLeadId.toLong())
        }
        backFromLeadDetails = true
    }

    // A stored value of true hides the coach mark. Otherwise, when the dismissal test version gate
    // passes, it also waits for its stored next show time. Example: with a next show time one hour
    // ahead, this returns false until that hour has passed.
    fun shouldShowCoachMark(coachMark: CoachMark): Boolean {
        val showCoachMark = !coachMark.getPrefsValue(keyValueStore, false)
        return when {
            showCoachMark && isCoachMarkDismissalTestEnabled() -> DateTime.now().millis >= coachMark.getNextShowTime(keyValueStore)
            else -> showCoachMark
        }
    }

    private fun isCoachMarkDismissalTestEnabled(): Boolean {
        return VersionComparator().greaterOrEqual(
            EnvUtils.getVersionName(managerFactory.app),
            appPropertyManager.getMinVersion(AppProp.CoachMarkDismissalMinVersion)
        )
    }

    // The logged event depends on whether exactly one pending payment was found by the onboarding
    // check.
    private fun onPendingPaymentsHintClicked(amountCents: Long) {
        if (singlePendingPayment != null) {
            eventLogger.event("Lead Pipeline: Single Payment Cash Out")
        } else {
            eventLogger.event("Lead Pipeline: Multiple Payment Cash Out")
        }
        navigateToPaymentOnboarding(amountCents)
    }

    override fun onPaymentsOnboardingFinished() {
        view?.hidePendingPayments()
    }

    override fun onVideoCallEnded(srOid: Long) {
        eventLogger.event("Video Call Ended", "srOid", srOid)
    }

    /**
     * Returns true only on the first call, and only when the deep link's path is one of the
     * payments paths. DeepLinkRouter has no payments destination, so no path is one.
     */
    private fun followPaymentDeepLink(): Boolean {
        if (checkedPaymentDeepLink) {
            return false
        }

        // runCatching turns both a null deep link, where the !! throws, and a malformed URI into
        // false.
        return runCatching {
            val deepLinkUri = URI.create(deepLink!!)
            emptyList<String>().contains(deepLinkUri.path)
        }.getOrDefault(false).also {
            // The flag is set whatever the result, so later calls return false at once.
            checkedPaymentDeepLink = true
        }
    }

    // True at most once: only on the first call, and only when the deep link's path exactly
    // matches one of the health-and-safety path prefixes. A null or malformed link gives false,
    // and the flag is set either way.
    private fun followHealthAndSafetyDeepLink(): Boolean {
        if (checkedHealthAndSafetyDeepLink) {
            return false
        }

        return runCatching {
            val deepLinkUri = URI.create(deepLink!!)
            DeepLinkRouter.HealthAndSafety().pathPrefixes.contains(deepLinkUri.path)
        }.getOrDefault(false).also {
            checkedHealthAndSafetyDeepLink = true
        }
    }

    // With a single pending payment, the single-payment flow gets its id, the first name and the
    // last-name initial, for example "S" for "Smith" or an empty string for an empty last name.
    // Otherwise the multiple-payments flow gets the total in cents.
    private fun navigateToPaymentOnboarding(amountCents: Long) {
        singlePendingPayment?.let {
            view?.navigateToSinglePaymentOnboarding(
                it.paymentUuid,
                it.consumerFirstName,
                it.consumerLastName.firstOrNull()?.toString() ?: "",
                it.totalCost
            )
        } ?: view?.navigateToMultiplePaymentsOnboarding(amountCents)
    }

    // Same effect as the banner's own dismiss action, but also logs the dismissal event.
    override fun removePastDueBanner() {
        eventLogger.event("Lead Pipeline: Past Due Banner Dismissal")
        hasDismissedPastDueBanner = true
        refreshPipelineBanners()
    }

    // Shows the banner with header and action text from app properties only when the app version
    // is at or above the configured minimum; otherwise the banner is hidden explicitly.
    private fun checkCovidBanner() {
        if (appVersion.greaterOrEqualToVersion(appPropertyManager.getMinVersion(AppProp.CovidBannerMinVersion))) {
            view?.showCovidBanner(
                headerText = getStringAppProperty(AppProp.CovidBannerHeader),
                actionText = getStringAppProperty(AppProp.CovidBannerActionText),
                onClick = { onCovidBannerClicked() }
            )
        } else {
            view?.hideCovidBanner()
        }
    }

    internal fun onCovidBannerClicked() {
        eventLogger.event("COVID-19 Pro Alert Banner: Open")
        view?.let { view ->
            view.openUrl(getStringAppProperty(AppProp.CovidBannerUrl))
        }
    }

    // Reads a string app property, converting the raw value by the type of the property's default value
    private fun getStringAppProperty(appProp: AppPropInterface<String>): String {
        val propName = appProp.propName
        val defaultValue: Any? = appProp.defaultValue
        val firstValue = appPropertyManager.getAppProperty(appProp.component, propName).firstValue
        val value: Any? = when (defaultValue) {
            is Boolean -> firstValue?.toBoolean()
            is Double -> firstValue?.toDouble()
            is Long -> firstValue?.toLong()
            is Int -> firstValue?.toInt()
            is AppProp.DaysOfWeek -> firstValue?.let { raw ->
                AppProp.DaysOfWeek.values().firstOrNull { it.stringValue == raw } ?: raw
            }
            else -> firstValue
        }
        return (value as? String) ?: (defaultValue as String)
    }

    // The flag is set before launching, so a second call during the same presenter life does
    // nothing. The checks run on the io dispatcher because each one blocks on an Rx call, and only
    // the first matching dialog in the when is shown.
    private fun checkDialogs() {
        checkedDialogs = true
        launch(coroutineProvider.io) {
            when {
                shouldShowMissingPaymentMethodInfoDialog() -> showMissingPaymentMethodInfoDialog()
                shouldShowPaymentsIntroDialog() -> showPaymentsIntroDialog()
                shouldShowVerifyBankInfoReminder() -> showVerifyBankInfoReminder()
            }
        }
    }

    // Blocks the calling thread, so it must be called off the main thread. A failed check counts
    // as false.
    private fun shouldShowMissingPaymentMethodInfoDialog(): Boolean {
        return paymentManager.isFeatureEnabled() && paymentManager.checkHasMissingPaymentInfoFields()
            .onErrorReturnItem(false)
            .blockingGet()
    }

    // The reprompt time is checked on the main dispatcher just before showing, so a pending
    // remind-me-later hides the dialog even though the io check passed.
    private fun showMissingPaymentMethodInfoDialog() {
        launch(coroutineProvider.main) {
            if (canShowMissingPaymentMethodInfoDialog()) {
                eventLogger.onPageView("HA Pay Missing Fields Dialog")
                view?.showMissingPaymentMethodInfoDialog()
            }
        }
    }

    // Blocks like the missing-fields check, and a failed check likewise counts as false.
    private fun shouldShowPaymentsIntroDialog(): Boolean {
        return paymentManager.isFeatureEnabled() && paymentManager.checkShouldShowIntro()
            .onErrorReturnItem(false)
            .blockingGet()
    }

    // Both intro choices lead to the same payment-method prompt and differ only in the event that
    // is logged.
    private fun showPaymentsIntroDialog() {
        launch(coroutineProvider.main) {
            eventLogger.onPageView("ObriDex Pay Callout")
            view?.showPaymentsIntroDialog(
                {
                    promptPaymentMethod()
                    eventLogger.event("Financing Callout: All Leads Click")
                },
                {
                    promptPaymentMethod()
                    eventLogger.event("Financing Callout: No Preference Click")
                }
            )
        }
    }

    // With debit cards enabled, an action sheet offers bank account, debit card and close.
    // Otherwise the flow goes straight to adding a bank account. The version flag is passed
    // through to the sheet.
    internal fun promptPaymentMethod() {
        val isSerpEnabledVersion = VersionComparator().greaterOrEqual(
            appVersion,
            appPropertyManager.getMinVersion(
                AppProp.DebitCardOnboardingMinVersion
            )
        )
        // The assignment compiles only because LeadsPipelineView is also a
        // PaymentMethodBottomSheetView.
        val viewWithPayment: PaymentMethodBottomSheet.PaymentMethodBottomSheetView? = view
        val title = R.string.payment_prompt_add
        when {
            paymentManager.isDebitCardEnabled() -> {
                eventLogger.onPageView("Mobile Payments Method Action Sheet")
                viewWithPayment?.promptAddPaymentMethod(
                    title,
                    isSerpEnabledVersion,
                    {
                        eventLogger.onPageView("Mobile Payments Method Action Sheet: Add a Bank Account")
                        view?.navigateToAddBankAccount()
                    },
                    { eventLogger.onPageView("Mobile Payments Method Action Sheet: Close") },
                    {
                        eventLogger.onPageView("Mobile Payments Method Action Sheet: Add a Debit Card")
                        view?.navigateToAddDebitCard()
                    },
                )
            }
            else -> view?.navigateToAddBankAccount()
        }
    }

    // Tries at most one full-screen flow per resume, in order: the health-and-safety overlay, then
    // payment onboarding. If neither launched, the queued dialogs are checked, once per presenter.
    private fun checkFlowsThatLaunchNewScreensAndDialogs() = launch {
        var launchedNewFlow = false

        // launchedNewFlow is set only after the profile loads. A profile error is logged and the
        // payment check still runs.
        if (!launchedNewFlow && profileManager.showHealthAndSafetyOverlay) {
            runCatching {
                val profileModel = io { profileManager.profile() }
                launchedNewFlow = true
                view?.navigateToHealthAndSafetyOverlay(
                    profileModel.requireSectionData(SectionName.HealthAndSafety) as SectionData.HealthAndSafety
                )
            }.onFailure {
                Timber.e(it, "Error loading profile for Health & Safety")
            }
        }

        if (!launchedNewFlow && paymentManager.isFeatureEnabled() && paymentManager.isProActive()) {
            // A failure while checking eligibility counts as not eligible, and the
            // pending-payments bar is hidden.
            val isPaymentsEligible = runCatching {
                io { paymentManager.arePaymentsEnabled().blockingGet() }
            }.onFailure {
                Timber.e(it)
            }.getOrDefault(false)

            if (!isPaymentsEligible) {
                view?.hidePendingPayments()
            } else {
                // Both lists are requested concurrently and awaited together. If either request
                // fails, both default to empty lists, which hides the bar.
                val (pendingPayments, paymentMethods) = runCatching {
                    val pendingPaymentsDeferred = ioAsync { paymentManager.getAllPendingPayments().blockingGet() }
                    val paymentMethodsDeferred = ioAsync { paymentManager.getPaymentMethods().blockingGet() }
                    pendingPaymentsDeferred.await() to paymentMethodsDeferred.await()
                }.onFailure {
                    Timber.e(it, "Error getting pending payments or payment methods")
                }.getOrDefault(emptyList<PaymentV3>() to emptyList())

                // The bar appears only when payments are pending and no payout method exists.
                // Example: pending totals of 1500 and 2500 cents give 4000, shown as a formatted
                // dollar amount. With two payments singlePendingPayment becomes null, so the
                // multiple-payments flow is used.
                if (pendingPayments.isNotEmpty() && paymentMethods.isEmpty()) {
                    val totalAmountCents = pendingPayments.sumOf { it.totalCost }
                    showPendingPayments(totalAmountCents)
                    if (paymentMethods.isEmpty()) {
                        singlePendingPayment = pendingPayments.singleOrNull()
                        // Onboarding opens automatically for a matching deep link or when the user
                        // has not chosen to be reminded later.
                        if (followPaymentDeepLink() || !paymentManager.getRemindOnboardingLater()) {
                            launchedNewFlow = true
                            navigateToPaymentOnboarding(totalAmountCents)
                        }
                    }
                } else {
                    view?.hidePendingPayments()
                }
            }
        }
        Timber.i("Launched a new flow: $launchedNewFlow")
        if (!launchedNewFlow && !checkedDialogs) {
            checkDialogs()
        }
    }

    override fun showTour() {
        eventLogger.event("Lead Pipeline: Open Tour")
        eventLogger.onPageView("Pipeline Tour Meet Icons")
        view?.showTour {
            eventLogger.event("Pipeline Tour Meet Icons: Close")
        }
        segmentAnalyticsLogger.log(
            LeadsAction(action = AnalyticsUserAction.LEADS_QUICK_REVIEWS_INFO_BUTTON).getActionMetric(spInfoManager.requireSpInfo().entityId,
            )
        )
    }

    private fun showPendingPayments(amountCents: Long) {
        if (!hasLoggedPendingBar) {
            hasLoggedPendingBar = true // Only log once
            eventLogger.event("Lead Pipeline: Pending Payment Bar")
        }
        // The bar shows the amount formatted as dollars. A tap logs the single or multiple
        // cash-out event and then opens the matching onboarding.
        view?.showPendingPaymentsAmount(amountCents.centsToFormattedUsd()) {
            onPendingPaymentsHintClicked(amountCents)
        }
    }

    // Runs only when payments are enabled, the user is not blocked from pay-for-all, and the pro
    // is active. The checks only look at payments from the last PAYMENT_NOTIFICATION_CUTOFF_DAYS
    // days.
    private fun checkForUnseenPayments() {
        if (paymentManager.isFeatureEnabled() && !paymentManager.isUserBlockedFromPayForAll && paymentManager.isProActive()) {
            val subscription = paymentManager.checkForUnseenPayments(PAYMENT_NOTIFICATION_CUTOFF_DAYS)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { (payment, hasZeroAmount) ->
                        val message = resourceProvider.getString(
                            R.string.first_last_paid_you_newline_formatstr,
                            payment.consumerFirstName,
                            payment.consumerLastName.firstOrNull()?.toString() ?: "",
                            payment.totalCost.centsToFormattedUsd()
                        )
                        val actionText = resourceProvider.getString(R.string.payment_transfer_to_bank)

                        eventLogger.event("Lead Pipeline: Payment Received Bar")

                        view?.showYouGotPaid(
                            countdown = if (hasZeroAmount) null else PAYMENT_HINT_COUNTDOWN_MILLIS,
                            header = message,
                            message = actionText,
                            onShowCard = {
                                eventLogger.onPageView("Transferring Pipeline Card")
                                navigateToPaymentOnboarding(payment.totalCost)
                            },
                            onSeeMyPayment = {
                                eventLogger.onPageView("Transferring Pipeline Card: See My Payment")
                                view?.navigateToTrackPayments()
                            },
                            onClose = {
                                eventLogger.onPageView("Transferring Pipeline Card: X")
                            },
                            onCountdownFinished = {
                            }
                        )
                    },
                    {
                        // An error and a completion with no payment both hide the card.
                        Timber.e(it, "Error checking for new unseen payments")
                        view?.hideYouGotPaid()
                    },
                    {
                        view?.hideYouGotPaid()
                    }
                )
            dispose(subscription)
        }
    }

    // The hint appears only when fraud protection no longer blocks pay-for-all and the user had
    // been blocked before, so it marks the block being lifted. Its button leads into the
    // payment-method prompt.
    private fun checkForHAPayForAllUnlocked() {
        if (paymentManager.isFeatureEnabled()) {
            val subscription = paymentManager.didFraudProtectionBlockHAPayForAll()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!it && paymentManager.getWasUserBlockedFromPayForAll()) {
                        eventLogger.event("Lead Pipeline: PFA Unlocked Bar Displayed")
                        view?.showHAPayForAllUnlockedHint(
                            onHintClicked = {
                                eventLogger.onPageView("Lead Pipeline Payout Unlock: Get Started")
                                promptPaymentMethod()
                            },
                            onXClicked = {
                                eventLogger.onPageView("Lead Pipeline Payout Unlock: Dismiss")
                            }
                        )
                    }
                }, { Timber.e(it) })
            dispose(subscription)
        }
    }

    // Synchronous and local, so it needs no error fallback, unlike the two checks before it in
    // checkDialogs.
    private fun shouldShowVerifyBankInfoReminder(): Boolean {
        return paymentManager.isFeatureEnabled() && paymentManager.getHasExpiredBankInfoReminder()
    }

    private fun showVerifyBankInfoReminder() {
        launch(coroutineProvider.main) {
            view?.showVerifyBankInfoDialog(VerifyBankInfoCallback(this@DefaultLeadsViewPresenter))
        }
    }

    override fun onMissingPaymentMethodInfoDialogXClicked() {
        eventLogger.event("HA Pay Missing Fields Dialog: X")
    }

    override fun onMissingPaymentMethodInfoDialogGetStartedClicked() {
        eventLogger.event("HA Pay Missing Fields Dialog: Get Started")
        view?.launchMissingPaymentMethodInfoWebView()
    }

    // Stores the next allowed prompt time as epoch millis. Example: a property value of 3600 holds
    // the dialog back for one hour. The Long property is narrowed to Int before it is added.
    override fun onMissingPaymentMethodInfoDialogRemindMeLaterClicked() {
        eventLogger.event("HA Pay Missing Fields Dialog: Remind Me Later")
        val seconds =
            appPropertyManager.getLong(AppProp.HAPayMissingDataDialogDismissRepromptSeconds).toInt()
        val nextRemindDatetime = DateTime.now().plusSeconds(seconds)
        keyValueStore.put(
            PREFS_MISSING_PAYMENT_METHOD_INFO_DIALOG_REPROMPT_DATETIME,
            nextRemindDatetime.millis
        )
    }

    // The stored value defaults to 0, so a user who never tapped remind-me-later always passes.
    // The check is a strict comparison against the current time.
    private fun canShowMissingPaymentMethodInfoDialog(): Boolean {
        val remindDateTimeMillis =
            keyValueStore.get(PREFS_MISSING_PAYMENT_METHOD_INFO_DIALOG_REPROMPT_DATETIME, 0L)
        val nowDateTimeMillis = DateTime.now().millis
        return nowDateTimeMillis > remindDateTimeMillis
    }

    // Lets tests control whether the next health-and-safety banner logs its display event.
    fun setSuppressBannerEventForTesting(suppress: Boolean) {
        suppressBannerEventUntilNextResume = suppress
    }

    companion object {
        /**
         * Items per load requested from the paging source. This is separate from the pageSize of
         * 500 kept in the search context.
         */
        private const val REQUESTED_PAGE_SIZE = 30
        private const val PREFS_MISSING_PAYMENT_METHOD_INFO_DIALOG_REPROMPT_DATETIME =
            "PREFS_MISSING_PAYMENT_METHOD_INFO_DIALOG_REPROMPT_DATETIME"
        private const val PREFS_FINANCING_CALLOUT_TIMES_LAUNCHED =
            "PREFS_FINANCING_CALLOUT_TIMES_LAUNCHED"
        private const val PREFS_FINANCING_CALLOUT_DISMISSED = "PREFS_FINANCING_CALLOUT_DISMISSED"

        /**
         * 5 seconds as 5000 ms, the countdown used on the you-got-paid card for payments with a
         * non-zero amount.
         */
        private val PAYMENT_HINT_COUNTDOWN_MILLIS = TimeUnit.SECONDS.toMillis(5)

        /**
         * Passed to the unseen-payments check as its cutoff in days.
         */
        private const val PAYMENT_NOTIFICATION_CUTOFF_DAYS = 7
    }
}
