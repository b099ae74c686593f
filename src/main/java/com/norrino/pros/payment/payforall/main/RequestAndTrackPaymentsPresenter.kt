/*
 * Runs the screen where a pro requests new payments and tracks existing ones. attachView confirms
 * the pro is active, then validateUser either reports non-approval or checks the fraud block and
 * sets up the pages. Setting up the pages starts reload, which first settles whether payment
 * methods exist and then loads the request page and the track page in separate coroutines. These
 * loads store hasPaymentMethods, hasPayments, paymentSummary and numCompletedPayments, which later
 * click handlers read, so those handlers depend on a load having finished. A key-value counter
 * limits how often the get-started card appears.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.payment.RequestPaymentActionMetric
import com.norrino.pros.analytics.payment.RequestPaymentScreenDisplayMetric
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getBoolean
import com.norrino.pros.appproperty.getInt
import com.norrino.pros.appproperty.getMinVersion
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.isWinJobs
import com.norrino.pros.database.SpLeadDAO
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.PaymentMethodBottomSheet
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.model.HAPayForAllPaymentHistory
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.payforall.PaymentListItem
import com.norrino.pros.payment.payforall.PaymentsRecyclerViewAdapterCallbacks
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.EmailValidator
import com.norrino.pros.utilities.PhoneValidator
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.centsToFormattedUsd
import com.norrino.pros.utilities.kotlinextensions.orFalse
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

/**
 * Contract between the request/track payments view and its presenter; it adds contact import
 * results, onboarding state, resume and refresh hooks and action metrics to the list and fragment
 * callbacks it extends.
 */
interface RequestAndTrackPaymentsPresenter : BottomNavPresenter<RequestAndTrackPaymentsView>,
    PaymentsRecyclerViewAdapterCallbacks, RequestPaymentsFragment.RequestPaymentsFragmentCallbacks,
    TrackPaymentsFragment.TrackPaymentsFragmentCallbacks {

    /**
     * Receives every phone number and email read from a picked contact; the implementation keeps
     * only the valid ones before navigating.
     */
    fun onContactSelected(
        name: String,
        phones: Set<String>,
        emails: Set<String>,
    )

    /**
     * False when the payment manager's onboarded value is null.
     */
    val onboardingStatus: Boolean

    fun onContactFailed(reason: Throwable)

    fun onViewResumed()

    /**
     * When no location is passed, the action is attributed to the request payments screen, and no
     * extra properties are added.
     */
    fun recordActionMetrics(
        action: AnalyticsUserAction,
        additionalProperties: MutableMap<String, Any?>? = null,
        activityLocation: String = AnalyticsScreenLocation.REQUEST_PAYMENTS_SCREEN.description,
    )

    fun refresh()

    companion object {
        // Applies to each track section: lists are cut to this many newest entries, and
        // server-side totals above it turn on the matching "view all" flag.
        private const val MAX_PAYMENTS_TO_SHOW = 5

        // Key in paymentsKvStore that counts how many times validateUser has run the approved
        // path, capped just past the show limit.
        private const val GET_STARTED_CARD_TIMES_SEEN = "MAIN_GET_STARTED_CARD_TIMES_SEEN"
        // Compared with <=, so the card shows while the counter is 0 through 3; starting at 0,
        // four approved validateUser runs raise it to 4 and hide the card.
        private const val GET_STARTED_CARD_TIMES_TO_SHOW = 3
    }

    /**
     * Only one page type exists, so pages and selectedPage always hold the same Track instance.
     */
    sealed class Page {
        data class Track(
            val titleText: String,
            val messageText: String,
            val buttonText: String,
        ) : Page()
    }

    /**
     * Constructor parameters without val are copied into the fields declared below in init; those
     * fields are declared without initializers and are set there instead.
     */
    class Default(
        managerFactory: ManagerFactory,
        scheduler: SchedulerProvider,
        coroutines: CoroutineProvider,
        selectTrackTab: Boolean,
        overrideIntroView: Boolean,
        eventLogger: EventLogger,
        paymentManager: PaymentManager,
        spLeadDAO: SpLeadDAO,
        private val paymentsKvStore: KeyValueStore,
        private val phoneValidator: PhoneValidator,
        private val emailValidator: EmailValidator,
        private val phoneProvider: PhoneProvider,
        private val resourceProvider: ResourceProvider,
        private val appVersion: String,
        private val appPropertyManager: AppPropertyManager,
        private val appKeyValueStore: KeyValueStore,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
    ) : BaseBottomNavPresenter<RequestAndTrackPaymentsView>(managerFactory, scheduler, coroutines),
        RequestAndTrackPaymentsPresenter {

        /**
         * Passed to showTrackPageSummary so the view can decide whether the track tab starts
         * selected.
         */
        private val selectTrackTab: Boolean
        private val overrideIntroView: Boolean
        internal val paymentManager: PaymentManager
        internal val spLeadDAO: SpLeadDAO
        private val eventLogger: EventLogger

        /**
         * Set by each successful reloadTrackPage; the "see all" handlers dereference it with !!,
         * so they throw if no track load has succeeded yet.
         */
        private var paymentSummary: HAPayForAllPaymentHistory? = null
        /**
         * Three states: null before the first check, false after a check that found none, true
         * after a check that found some. reload asks again only while it is null or false, so a
         * true result is kept for the presenter's lifetime.
         */
        private var hasPaymentMethods: Boolean? = null
        /**
         * Filled by reloadRequestPage and passed on by the request navigation handlers; it stays
         * false until that load succeeds.
         */
        private var hasPayments = false
        /**
         * Updated only on the track page branch where payment methods exist; otherwise it keeps
         * its last value, starting at 0, which the fraud rule then reads.
         */
        private var numCompletedPayments = 0

        /**
         * All three texts are chosen once, at construction, from isDebitCardEnabled; a later
         * change to that flag does not update this page.
         */
        private val trackPage: Page.Track = Page.Track(
            if (paymentManager.isDebitCardEnabled()) {
                resourceProvider.getString(R.string.payment_method_not_set)
            } else {
                resourceProvider.getString(R.string.bank_account_not_set)
            },
            if (paymentManager.isDebitCardEnabled()) {
                resourceProvider.getString(R.string.payforall_add_payment_method_message)
            } else {
                resourceProvider.getString(R.string.payforall_add_bank_account_message)
            },
            if (paymentManager.isDebitCardEnabled()) {
                resourceProvider.getString(R.string.payment_add_method)
            } else {
                resourceProvider.getString(R.string.payment_add_bank_account)
            },
        )

        private val pages: List<Page.Track> = listOf(trackPage)
        private var selectedPage: Page.Track


        /**
         * Read on first use and then cached, so later property changes are not seen by this
         * presenter instance.
         */
        private val isFraudRuleEnabled by lazy {
            appPropertyManager.getBoolean(AppProp.FraudValidationFlag)
        }

        /**
         * Lower bound of received payments; below it, and with no invoices, the pay-for-all
         * feature is disabled when the fraud rule is on and no exception applies.
         */
        private val fraudRuleMinPayments: Int by lazy {
            appPropertyManager.getInt(AppProp.FraudMinPayments)
        }

        /**
         * Runs after the property initializers above, so trackPage already exists when
         * selectedPage is assigned.
         */
        init {
            selectedPage = trackPage
            this.selectTrackTab = selectTrackTab
            this.overrideIntroView = overrideIntroView

            this.paymentManager = paymentManager
            this.spLeadDAO = spLeadDAO
            this.eventLogger = eventLogger
        }

        /**
         * Loading stays visible until validateUser runs, either directly or from the
         * checkProActive callback.
         */
        override fun attachView(mvpView: RequestAndTrackPaymentsView) {
            super.attachView(mvpView)
            view?.showLoading()

            if (paymentManager.isProActive()) {
                validateUser()
            } else {
                paymentManager.checkProActive({ validateUser() }, false)
            }
        }

        /**
         * Reached from attachView and refresh; the approved branch both sets up the pages and
         * advances the get-started counter.
         */
        private fun validateUser() {
            view?.hideLoading()
            if (spInfoManager.requireSpInfo().isApproved &&
                paymentManager.isProActive()
            ) {
                // A failed fraud-block check is logged and treated as "not blocked", so the pages
                // still load.
                disposables.add(
                    paymentManager.didFraudProtectionBlockHAPayForAll()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                            { setupPages(it) },
                            { e ->
                                Timber.e(e, "Error checking for ha pay for all block")
                                setupPages(false)
                            }
                        )
                )
                // The counter stops at GET_STARTED_CARD_TIMES_TO_SHOW + 1, the same value
                // getStartedDismissed writes, so a dismissed card stays hidden.
                var getStartedTimesSeen = paymentsKvStore
                    .get(GET_STARTED_CARD_TIMES_SEEN, 0)
                if (getStartedTimesSeen <= GET_STARTED_CARD_TIMES_TO_SHOW) {
                    paymentsKvStore.put(
                        GET_STARTED_CARD_TIMES_SEEN,
                        ++getStartedTimesSeen
                    )
                }
            } else {
                // The view gets the active flag so it can tell an inactive pro apart from an
                // active pro who is not yet approved.
                view?.showNotApprovedMessage(paymentManager.isProActive())
            }
            // Logged on both branches and again on every refresh, using the same entity id as the
            // lead queries.
            segmentAnalyticsLogger.log(
                RequestPaymentScreenDisplayMetric(
                    spInfoManager.requireSpInfo().entityId
                )
            )
        }

        /**
         * Repeats the whole validation, including the fraud check, the counter increment and page
         * setup.
         */
        override fun refresh() {
            validateUser()
        }

        override val onboardingStatus: Boolean
            get() = paymentManager.onboarded.orFalse()

        override fun onContactSelected(
            name: String,
            phones: Set<String>,
            emails: Set<String>,
        ) {
            // Each set is filtered on its own; for example, one invalid phone and one valid email
            // give an empty phone set and one email, which still navigates.
            val validPhoneNumbers = phones
                .filter { phoneValidator.isValid(it) }
                .toSet()

            val validEmails = emails
                .filter { emailValidator.isValid(it) }
                .toSet()

            // Only when neither list has a usable entry is the contact rejected; the dismiss
            // callback does nothing.
            if (validPhoneNumbers.isEmpty() && validEmails.isEmpty()) {
                view?.informContactNotValid { }
            } else {
                view?.navigateToRequestNonHaPaymentByContact(
                    name,
                    validPhoneNumbers,
                    validEmails,
                )
            }
        }

        override fun onContactFailed(reason: Throwable) {
            Timber.e(reason, "Error loading contact")
            view?.informContactError()
        }

        /**
         * The search-free test group applies when the stored flag is true or a test setting forces
         * it.
         */
        private fun setupPages(shouldBlockHAPayForAll: Boolean) {
            val forceSearchFreeExperience = managerFactory.testSettings.isForceEnabled(TestSetting.HAPaySearchFreeExperience)
            val isSearchFreeGroup = appKeyValueStore.get(AppProp.HAPaySearchFreeTestGroupPercentage.propName, false) || forceSearchFreeExperience

            view?.setUpPages(pages, selectedPage, isSearchFreeGroup, shouldBlockHAPayForAll) {
                onPageSelected(it)
            }

            // Data loads only after the view has its pages, so the loading and item calls land on
            // pages that exist.
            reload()
        }

        /**
         * The page argument is not read; both events are logged whatever is selected, because
         * Track is the only page.
         */
        fun onPageSelected(page: Page) {
            eventLogger.onPageView("ObriDex Pay Track Payments")
            eventLogger.event("ObriDex Pay Main: Toggle to Track Payments")
        }

        /**
         * Only a thrown exception while checking payment methods stops the load and offers a
         * retry; a failed getPaymentMethods call becomes an empty list and so reads as false.
         */
        internal fun reload() {
            launch {
                try {
                    view?.showRequestPageLoading()
                    view?.showTrackPageLoading()
                    if (hasPaymentMethods == null || !hasPaymentMethods!!) {
                        hasPaymentMethods = runOnIo { paymentManager.getPaymentMethods().onErrorReturnItem(emptyList()).blockingGet().isNotEmpty() }
                    }
                } catch (e: Throwable) {
                    Timber.e(e, "Error checking if user has payment methods")
                    view?.informError { reload() }
                    return@launch
                }
                // Both page loads start only after hasPaymentMethods is settled, because the track
                // page branches on it; each runs in its own coroutine, so one failing does not
                // stop the other.
                reloadRequestPage()
                reloadTrackPage()
            }
        }

        private fun reloadRequestPage() {
            launch {
                try {
                    // Errors count as "no earlier request" instead of failing the page.
                    hasPayments = runOnIo { paymentManager.hasRequestedPaymentBefore().onErrorReturnItem(false).blockingGet() }

                    // Both lists below come from this one lead query for the current entity.
                    val paymentLeads = runOnIo { spLeadDAO.getAllSpLeads(spInfoManager.requireSpInfo().entityId) }
                    val paymentAppointments = runOnIo(RecentAppointmentLeads(paymentLeads))
                    val leads = runOnIo(MostRecentLeads(paymentLeads))

                    val items: MutableList<PaymentListItem> = ArrayList()
                    for (a in paymentAppointments) {
                        items.add(PaymentListItem.Appointment(a))
                    }
                    // Fill up with recent leads when there are few appointments
                    if (paymentAppointments.size < 3) {
                        // Leads already shown as appointments are skipped; with appointments A and
                        // B and leads A and C, the list is Appointment A, Appointment B, Lead C.
                        // With three or more appointments no leads are added.
                        for (l in leads.filterNot { it in paymentAppointments }) {
                            items.add(PaymentListItem.Lead(l))
                        }
                    }
                    // An empty list is still sent to the view; only a thrown error shows the error
                    // state.
                    view?.showRequestPageItems(items)
                } catch (e: Throwable) {
                    Timber.e(e, "Error loading data for 'request payments' page")
                    view?.showRequestPageError()
                }
            }
        }

        /**
         * Also reached from retryLoadTrackPage, which does not re-check payment methods first.
         */
        private fun reloadTrackPage() {
            launch {
                try {
                    view?.showLoadingDialog()

                    // No fallback here, so a failed summary request goes to the catch below and
                    // shows the track page error.
                    val summary = runOnIo { paymentManager.getPaymentSummary().blockingGet() }
                    paymentSummary = summary

                    if (hasPaymentMethods.orFalse()) {
                        // Each section is sorted newest first before trimming, so the five kept
                        // entries are the most recent ones.
                        val sent = summary.requestsSent
                            .sortedByDescending { it.date }
                            .take(MAX_PAYMENTS_TO_SHOW)
                        // Uses the server count, not the list size; a count of 7 turns on "view
                        // all" even though at most five entries are shown.
                        val totalSent = summary.requestsSentCount > MAX_PAYMENTS_TO_SHOW
                        val received = summary.paymentsReceived
                            .sortedByDescending { it.date }
                            .take(MAX_PAYMENTS_TO_SHOW)
                        // Counts the received entries in the summary list, not
                        // paymentsReceivedCount.
                        numCompletedPayments = summary.paymentsReceived.size

                        val totalReceived = summary.paymentsReceivedCount > MAX_PAYMENTS_TO_SHOW
                        val transferring = summary.transferringBank
                            .sortedByDescending { it.date }
                            .take(MAX_PAYMENTS_TO_SHOW)
                        val totalTransferring =
                            summary.totalInTransitCount > MAX_PAYMENTS_TO_SHOW

                        // Transferring payments are not considered; with no sent and no received
                        // payments the empty state shows even if transfers exist.
                        if (sent.isEmpty() && received.isEmpty()) {
                            //show empty
                            eventLogger.event("ObriDex Pay Track Payments: Request First Payment Displayed")
                            view?.showTrackPageEmpty()
                        } else {
                            //show total amount
                            view?.showTrackPageSummary(
                                summary.totalPaymentsAmountCents.centsToFormattedUsd(),
                                Pair(sent, totalSent),
                                Pair(received, totalReceived),
                                Pair(transferring, totalTransferring),
                                selectTrackTab,
                            )
                        }
                    } else {
                        // Without a payment method, only unclaimed payments are shown, with their
                        // own trimming and "view all" flag from totalUnclaimed.
                        if (summary.unclaimed.isNotEmpty()) {
                            eventLogger.event("ObriDex Pay Track Payments: Add Bank Account Displayed")
                            val unclaimed = summary.unclaimed
                                .sortedByDescending { it.date }
                                .take(MAX_PAYMENTS_TO_SHOW)
                            val showViewAll = summary.totalUnclaimed > MAX_PAYMENTS_TO_SHOW
                            view?.showUnclaimedPaymentsSection(
                                Pair(
                                    unclaimed,
                                    showViewAll,
                                ),
                            )
                        } else {
                            // The same event is logged whether or not unclaimed payments exist.
                            eventLogger.event("ObriDex Pay Track Payments: Add Bank Account Displayed")
                            view?.showTrackPageEmpty()
                        }
                    }

                    // Runs after either branch, so an onboarded pro never sees the add-bank prompt
                    // on this page.
                    if (paymentManager.onboarded) {
                        view?.hideTrackPageAddBank()
                    }

                    // An invoice count error is taken as zero, which counts as having no invoices
                    // for the fraud rule.
                    val hasInvoices = runOnIo { spInfoManager.getInvoiceCount().onErrorReturnItem(0).blockingGet() } > 0

                    // Order decides the result: whitelisted users are always enabled, then the
                    // 14-day rule disables, and only then the thresholds apply. With a minimum of
                    // 3, one completed payment and no invoices, the feature is disabled; any
                    // invoice enables it.
                    if (isFraudRuleEnabled) {
                        val shouldBlockHAPayForAllByProperties = numCompletedPayments < fraudRuleMinPayments && hasInvoices.not()
                        if (paymentManager.getWhitelistUser()) {
                            view?.enablePayForAllFeature(true)
                        }
                        else if (paymentManager.isPFABlockedBy14DaysRule()) {
                            view?.enablePayForAllFeature(false)
                        } else {
                            view?.enablePayForAllFeature(shouldBlockHAPayForAllByProperties.not())
                        }
                    } else {
                        // With the fraud rule off, the feature is always enabled.
                        view?.enablePayForAllFeature(true)
                    }

                    // Both the success path and the catch hide the dialog, so it does not stay
                    // open after a failure.
                    view?.hideLoadingDialog()
                } catch (e: Throwable) {
                    Timber.e(e, "Error loading data for 'track payments' page")
                    view?.hideLoadingDialog()
                    view?.showTrackPageError()
                }
            }
        }

        /**
         * Retries only the request page; payment methods and the track page are not reloaded.
         */
        override fun retryLoadPaymentsPage() {
            view?.showRequestPageLoading()
            reloadRequestPage()
        }

        /**
         * Read by the view; only validateUser and getStartedDismissed change the counter.
         */
        override fun shouldShowGetStartedCard(): Boolean {
            return paymentsKvStore.get(
                GET_STARTED_CARD_TIMES_SEEN,
                0,
            ) <= GET_STARTED_CARD_TIMES_TO_SHOW
        }

        /**
         * Jumps the counter past the show limit so the card hides at once and validateUser no
         * longer increments it.
         */
        override fun getStartedDismissed() {
            paymentsKvStore.put(
                GET_STARTED_CARD_TIMES_SEEN,
                GET_STARTED_CARD_TIMES_TO_SHOW + 1,
            )
        }

        override fun retryLoadTrackPage() {
            view?.showTrackPageLoading()
            reloadTrackPage()
        }

        /**
         * Only logs and asks the view; the result comes back through onContactSelected or
         * onContactFailed.
         */
        override fun importContact() {
            eventLogger.event("ObriDex Pay Main: Search Contact List")
            view?.importContact()
        }

        /**
         * Debit card onboarding is offered only when the running app version is at least the
         * minimum version from app properties.
         */
        override fun addPaymentMethodItemClicked() {
            eventLogger.event("ObriDex Pay Main: Add Bank Account")
            var isForceDebitCardOnboardingEnabled = VersionComparator().greaterOrEqual(appVersion, appPropertyManager.getMinVersion(AppProp.DebitCardOnboardingMinVersion))

            // The sheet logs its own page view and choice; without debit cards the fallback goes
            // straight to the bank account screen.
            PaymentMethodBottomSheet.prompt(
                manager = paymentManager,
                logger = eventLogger,
                view = view,
                title = R.string.payment_prompt_add,
                allowDebitCard = isForceDebitCardOnboardingEnabled,
                onBank = { view?.navigateToEnterBankAccountActivity() },
                onDebitCard = { view?.navigateToEnterDebitCard() },
                fallback = { view?.navigateToEnterBankAccountActivity() }
            )
        }

        /**
         * Each "see all" handler sends the cached summary; without a successful track load the !!
         * throws.
         */
        override fun seeAllSentPaymentsClicked() {
            eventLogger.event("ObriDex Pay Track Payments: See All Requests Sent")
            view?.navigateToTrackPaymentsList(
                paymentSummary!!,
                TrackPaymentsListActivity.DisplayType.RequestsSent,
            )
        }

        override fun seeAllReceivedPaymentsClicked() {
            eventLogger.event("ObriDex Pay Track Payments: See All Payments Received")
            view?.navigateToTrackPaymentsList(
                paymentSummary!!,
                TrackPaymentsListActivity.DisplayType.PaymentsReceived,
            )
        }

        override fun seeAllTransferringClicked() {
            eventLogger.event("ObriDex Pay Track Payments: See All Payments Transferring")
            view?.navigateToTrackPaymentsList(
                paymentSummary!!,
                TrackPaymentsListActivity.DisplayType.Transferring,
            )
        }

        /**
         * Unlike the other "see all" handlers, this one logs no event.
         */
        override fun seeAllUnclaimedPaymentsClicked() {
            view?.navigateToTrackPaymentsList(
                paymentSummary!!,
                TrackPaymentsListActivity.DisplayType.Unclaimed,
            )
        }

        /**
         * The caller supplies the event name and the block flag; hasPayments comes from the last
         * request page load.
         */
        override fun requestPaymentClicked(
            eventName: String,
            shouldBlockHAPayForAll: Boolean,
        ) {
            eventLogger.event(eventName)
            view?.navigateToSearchActivity(hasPayments, shouldBlockHAPayForAll)
        }

        override fun addPaymentMethodClicked() {
            eventLogger.event("ObriDex Pay Track Payments: Add Bank Account")

            var isForceDebitCardOnboardingEnabled = VersionComparator().greaterOrEqual(appVersion, appPropertyManager.getMinVersion(AppProp.DebitCardOnboardingMinVersion))

            // The sheet logs its own page view and choice; without debit cards the fallback goes
            // straight to the bank account screen.
            PaymentMethodBottomSheet.prompt(
                manager = paymentManager,
                logger = eventLogger,
                view = view,
                title = R.string.payment_prompt_add,
                allowDebitCard = isForceDebitCardOnboardingEnabled,
                onBank = { view?.navigateToEnterBankAccountActivity() },
                onDebitCard = { view?.navigateToEnterDebitCard() },
                fallback = { view?.navigateToEnterBankAccountActivity() }
            )
        }

        /**
         * Appointment and lead cards both go through the existing-request check before any
         * navigation.
         */
        override fun recentAppointmentClicked(lead: SpLead) {
            eventLogger.event("ObriDex Pay Main: Eligible Recent Appointment Card")
            checkForExistingPaymentRequest(lead)
        }

        /**
         * Besides the event, a lead click records a Segment action metric that tags the lead as
         * the context entity.
         */
        override fun leadClicked(
            lead: SpLead,
            isEligible: Boolean,
        ) {
            eventLogger.event("ObriDex Pay Main: Eligible ObriDex Lead Card")
            checkForExistingPaymentRequest(lead)
            val additionalProperties = mutableMapOf<String, Any?>()
            additionalProperties["contextEntityType"] = "lead"
            additionalProperties["contextEntityId"] = lead.leadId
            recordActionMetrics(AnalyticsUserAction.LEAD_CLICK, additionalProperties)
        }

        override fun customerClicked(item: PaymentListItem) {
            // Not used, ignore
        }

        /**
         * Opens the search activity; onRequestButtonClicked opens customer search instead and also
         * records a metric.
         */
        override fun onRequestBannerClicked(shouldBlockHAPayForAll: Boolean) {
            eventLogger.event("ObriDex Pay Main: Request a New Payment")
            view?.navigateToSearchActivity(hasPayments, shouldBlockHAPayForAll)
        }

        override fun onRequestButtonClicked(shouldBlockHAPayForAll: Boolean) {
            eventLogger.event("ObriDex Pay Main: New Request")
            view?.navigateToCustomerSearchActivity(hasPayments, shouldBlockHAPayForAll)
            // This metric is attributed to the business organization form location, not the
            // default request payments screen.
            recordActionMetrics(
                action = AnalyticsUserAction.REQUEST_PAYMENT,
                activityLocation = AnalyticsScreenLocation.BUSINESS_ORGANIZATION_FORM.description,
            )
        }

        /**
         * The dialog's action dials the customer care number from resources.
         */
        override fun failedPaymentClicked() {
            eventLogger.event("ObriDex Pay Track Payments: Failed Payment ")
            view?.showPaymentFailedDialog {
                phoneProvider.startDialerActivity(resourceProvider.getString(R.string.customer_care_phone))
            }
        }

        override fun logSearchFreeTestGroup(inSearchFreeTestGroup: Boolean) {
            if (inSearchFreeTestGroup) {
                eventLogger.event("ObriDex Pay Main: Test Request Button Displayed")
            } else {
                eventLogger.event("ObriDex Pay Main: Control Request Field Displayed")
            }
        }

        override fun onViewResumed() {
            // Not used, ignore
        }

        /**
         * Looks for an earlier payment for the lead's service request that is still in the
         * requested state; if one exists the pro is asked to edit it instead of creating a second
         * request.
         */
        internal fun checkForExistingPaymentRequest(lead: SpLead) {
            launch {
                try {
                    view?.showLoadingDialog()
                    // Only the first payment whose isRequested is true is used; any others are
                    // ignored.
                    val existingPayment = runOnIo { paymentManager.getPaymentsForLead(lead.serviceRequestId).blockingGet().firstOrNull { it.isRequested } }
                    view?.hideLoadingDialog()
                    if (existingPayment != null) {
                        confirmEditRequest(lead, existingPayment)
                    } else {
                        // Win-jobs leads are tagged with the WinJobs flow; all other leads use
                        // PayForAllLead.
                        view?.navigateToRequestPaymentForLead(
                            lead,
                            if (lead.isWinJobs) AnalyticsFlow.WinJobs else AnalyticsFlow.PayForAllLead,
                        )
                    }
                } catch (e: Throwable) {
                    Timber.e(e, "Error checking if lead already has a payment request")
                    view?.hideLoadingDialog()
                    // The retry action repeats this whole check for the same lead.
                    view?.informErrorLoadingLead {
                        checkForExistingPaymentRequest(lead)
                    }
                }
            }
        }

        /**
         * The first lambda handles Continue and opens the edit screen for the existing request;
         * the trailing lambda handles Cancel and only logs.
         */
        private fun confirmEditRequest(
            lead: SpLead,
            existingRequest: PaymentV3,
        ) {
            eventLogger.onPageView("ObriDex Pay Main Existing Request Dialog")
            view?.confirmEditRequestedPayment(
                {
                    eventLogger.event("ObriDex Pay Main Existing Request Dialog: Continue")
                    view?.navigateToEditRequestedPayment(
                        lead,
                        existingRequest,
                        if (lead.isWinJobs) AnalyticsFlow.WinJobs else AnalyticsFlow.PayForAllLead,
                    )
                },
            ) {
                eventLogger.event("ObriDex Pay Main Existing Request Dialog: Cancel")
            }
        }

        /**
         * Set to -1, so this screen matches no bottom navigation item.
         */
        override val bottomNavItemId: Int = -1

        /**
         * Only opens the confirmation dialog; the cancel call happens in deletePaymentClicked once
         * the user confirms.
         */
        override fun startDeletePayment(
            paymentUUID: String?,
            position: Int,
            cancelCallback: () -> Unit,
        ) {
            view?.showPaymentDeleteDialog(paymentUUID, position, cancelCallback)
        }

        /**
         * A null id shows the failure dialog without any network call.
         */
        override fun deletePaymentClicked(
            paymentUUID: String?,
            position: Int,
        ) {
            if (paymentUUID != null) {
                // The loading dialog is shown on subscribe and hidden on terminate, so it closes
                // on both success and error.
                disposables.add(
                    paymentManager
                        .cancelPayment(paymentUUID)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe { view?.showLoadingDialog() }
                        .doOnTerminate { view?.hideLoadingDialog() }
                        .subscribe({ view?.deletePayment(position) }) { e ->
                            Timber.e(e, "Error declining payment")
                            eventLogger.event("ObriDex Pay Decline Payment Reason: Failure Dialog Displayed")
                            // For a 409 response the HTTP status message is passed to the dialog;
                            // other errors show the default failure text.
                            if (e is HttpException && e.code() == 409) {
                                view?.showPaymentDeleteFailedDialog(e.message())
                            } else {
                                view?.showPaymentDeleteFailedDialog()
                            }
                        },
                )
            } else {
                view?.showPaymentDeleteFailedDialog()
            }
        }

        /**
         * Builds a metric for the current entity and logs it to Segment; extra properties are
         * merged into the metric's own map.
         */
        override fun recordActionMetrics(
            action: AnalyticsUserAction,
            additionalProperties: MutableMap<String, Any?>?,
            activityLocation: String,
        ) {
            val spInfo = spInfoManager.requireSpInfo()
            RequestPaymentActionMetric(
                action,
                spInfo.entityId,
                activityLocation
            ).apply {
                additionalProperties?.let {
                    // Null values are dropped before merging; if the metric has no properties map,
                    // nothing extra is added.
                    properties?.putAll(it.filterValues { v -> v != null } as Map<String, Any>)
                }
            }.also {
                segmentAnalyticsLogger.log(it)
            }
        }
    }
}
