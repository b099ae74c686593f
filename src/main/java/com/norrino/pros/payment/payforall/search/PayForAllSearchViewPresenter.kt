/*
 * Backs a payment search screen that starts from the signed-in pro's leads, loaded once from the
 * DAO into allLeads. With no query it shows either a get-started card or up to three leads, and
 * each query of four or more characters filters those held leads by name, email or phone digits.
 * When nothing matches, the query itself becomes a name, email or phone entry to request payment
 * from. A clicked lead is checked for an already requested payment before navigating to an edit or
 * a new request. allLeads and the two default-list sequences are only filled while null, so search
 * finds nothing until getDefaultListItems has loaded allLeads.
 */
package com.norrino.pros.payment.payforall.search

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.isExtensionMapped
import com.norrino.pros.data.isWinJobs
import com.norrino.pros.database.SpLeadDAO
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.payforall.PaymentListItem
import com.norrino.pros.payment.payforall.PaymentsRecyclerViewAdapterCallbacks
import com.norrino.pros.phone.PhoneNumberManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.EmailValidator
import com.norrino.pros.utilities.PhoneNumberUtility
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.kotlinextensions.digitsOnly
import com.norrino.pros.utilities.kotlinextensions.inBackground
import com.norrino.pros.utilities.kotlinextensions.isNumeric
import com.norrino.pros.utilities.kotlinextensions.toTitleCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Joins the MVP presenter contract with the adapter's click callbacks, so list cards report clicks
 * straight to this presenter.
 */
interface PayForAllSearchViewPresenter: MvpPresenter<PayForAllSearchView>, PaymentsRecyclerViewAdapterCallbacks {

    fun getDefaultListItems()

    fun getSearchResults(searchText: String)
    fun onXClicked()

    /**
     * Replaces the lead source directly, skipping the DAO load in getDefaultListItems, which only
     * queries while allLeads is null.
     */
    fun setAllLeadsForTesting(allLeads: List<SpLead>)

    companion object {
        private const val MAX_LEADS_TO_SHOW = 3
        // The card shows while the stored count is at most this value, so it is counted on up to
        // six attaches.
        private const val GET_STARTED_CARD_TIMES_TO_SHOW = 5
        private const val GET_STARTED_CARD_TIMES_SEEN = "SEARCH_GET_STARTED_CARD_TIMES_SEEN"
    }

    class Default(
        scheduler: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val eventLogger: EventLogger,
        val spLeadDAO: SpLeadDAO,
        val spInfoManager: SpInfoManager,
        val leadDetailsManager: LeadDetailsManager,
        val paymentManager: PaymentManager,
        private val emailValidator: EmailValidator,
        private val paymentsKeyValueStore: KeyValueStore,
        private val phoneNumberManager: PhoneNumberManager,
        private val shouldBlockHAPayForAll: Boolean
    ): BasePresenter<PayForAllSearchView>(scheduler, coroutines), PayForAllSearchViewPresenter {

        /**
         * Null means not loaded yet; a search that runs while it is still null maps to an empty
         * result and falls through to the name, email or phone cards.
         */
        var allLeads: Sequence<SpLead>? = null
        private var leadsWithRecentAppointments: Sequence<SpLead>? = null
        private var mostRecentLeads: Sequence<SpLead>? = null
        /**
         * Kept so each new query cancels the previous one and a slower, older search cannot
         * overwrite newer results.
         */
        private var searchJob: Job? = null

        override fun attachView(mvpView: PayForAllSearchView) {
            super.attachView(mvpView)
            getDefaultListItems()
            eventLogger.onPageView("ObriDex Pay Search")
            // Count views of the get-started card until the display limit is passed
            val timesGetStartedCardViewed = paymentsKeyValueStore.get(GET_STARTED_CARD_TIMES_SEEN, 0)
            // Increments stop once the count passes the limit, so the stored value settles at
            // GET_STARTED_CARD_TIMES_TO_SHOW + 1 and showGetStartedCard stays false from then on.
            if (timesGetStartedCardViewed <= GET_STARTED_CARD_TIMES_TO_SHOW) {
                paymentsKeyValueStore.put(GET_STARTED_CARD_TIMES_SEEN, timesGetStartedCardViewed + 1)
            }
        }

        override fun recentAppointmentClicked(lead: SpLead) {
            eventLogger.event("ObriDex Pay Search: Eligible Recent Appointment Card")
            checkForExistingPaymentRequest(lead)
        }

        override fun addPaymentMethodItemClicked() {}

        /**
         * Only the three customer view types react; the casts depend on each viewType being paired
         * with its matching PaymentListItem subclass.
         */
        override fun customerClicked(item: PaymentListItem) {
            when(item.viewType) {
                PaymentListItem.ViewType.CustomerFromName -> {
                    eventLogger.event("ObriDex Pay Search: Name Card")
                    view?.navigateToRequestNonHaPaymentByName((item as PaymentListItem.CustomerFromName).name)
                }
                PaymentListItem.ViewType.CustomerFromEmail -> {
                    eventLogger.event("ObriDex Pay Search: Email Card")
                    view?.navigateToRequestNonHaPaymentByEmail((item as PaymentListItem.CustomerFromEmail).email)
                }
                PaymentListItem.ViewType.CustomerFromPhone -> {
                    eventLogger.event("ObriDex Pay Search: Phone Card")
                    val phoneNumber = (item as PaymentListItem.CustomerFromPhone).phone
                    view?.showLoadingDialog()
                    // Only a definite false shows the invalid-phone dialog; if the textability
                    // check fails, the user is still sent on with the number as typed.
                    phoneNumberManager.isNumberTextable(digitsOnly(phoneNumber)).inBackground(schedulerProvider, disposables,
                        success = {
                            view?.hideLoadingDialog()
                            if (it) {
                                view?.navigateToRequestNonHaPaymentByPhone(phoneNumber)
                            } else {
                                eventLogger.onPageView("ObriDex Pay Search Invalid Phone Number")
                                view?.showInvalidPhoneDialog()
                            }
                        },
                        failure = {
                            view?.hideLoadingDialog()
                            view?.navigateToRequestNonHaPaymentByPhone(phoneNumber)
                        })
                }
                else -> {}
            }
        }

        override fun leadClicked(lead: SpLead, isEligible: Boolean) {
            if (isEligible) {
                eventLogger.event("ObriDex Pay Search: Eligible ObriDex Lead Card")
            } else {
                eventLogger.event("ObriDex Pay Search: ObriDex Lead Card")
            }
            checkForExistingPaymentRequest(lead)
        }

        override fun onXClicked() {
            eventLogger.event("ObriDex Pay Search: X")
        }

        /**
         * Builds the default list inside a coroutine: either the get-started card alone, or up to
         * MAX_LEADS_TO_SHOW leads, with recent-appointment leads placed first and newest open
         * leads after them. Every item is marked preloaded before the view is updated.
         */
        override fun getDefaultListItems() {
            view?.toggleProgress(true)
            val listItems = mutableListOf<PaymentListItem>()
            launch {
                // The DAO is queried once per presenter; later calls reuse the held sequence.
                if (allLeads == null) {
                    allLeads = runOnIo {
                        spLeadDAO.getAllSpLeads(spInfoManager.requireSpInfo().entityId).asSequence()
                    }
                }
                // When the card shows, no leads are added at all, so the list holds just that one
                // item.
                if (showGetStartedCard) {
                    listItems.add(PaymentListItem.GetStarted)
                } else {
                    if (leadsWithRecentAppointments == null) {
                        leadsWithRecentAppointments = runOnIo {
                            // A lead qualifies if any confirmed appointment starts after midnight
                            // seven days ago; run on a Thursday, the cutoff is the previous
                            // Thursday at 00:00. At most three such leads are kept.
                            allLeads?.filter { lead ->
                                (lead.appointments?.count {
                                    it.isConfirmed && it.eventStartDate?.after(
                                        DateTime.now().withTimeAtStartOfDay().minusDays(7).toDate()
                                    ) == true
                                } ?: 0) > 0
                            }?.take(MAX_LEADS_TO_SHOW)
                        }
                    }
                    // Counted while the items are added, so the remaining slots reflect how many
                    // appointment cards were actually shown.
                    var numberOfLeadsWithRecentAppointments = 0
                    listItems.addAll(leadsWithRecentAppointments.orEmpty().map {
                        numberOfLeadsWithRecentAppointments++
                        PaymentListItem.Appointment(it)
                    })
                    // Fill the remaining slots with the most recent leads
                    val remainingLeadSlots = MAX_LEADS_TO_SHOW - numberOfLeadsWithRecentAppointments
                    // Example: one appointment lead leaves two slots, so up to two open leads
                    // follow it; three appointment leads leave none.
                    if (remainingLeadSlots > 0) {
                        allLeads?.let { allLeads ->
                            if (mostRecentLeads == null) {
                                mostRecentLeads = runOnIo {
                                    // Open leads are those in Selling or InProgressWon, newest by
                                    // creation time, capped at three before the overlap is
                                    // removed.
                                    allLeads.filter {
                                        it.leadMgmtStatusId == LeadStatus.Selling.code ||
                                        it.leadMgmtStatusId == LeadStatus.InProgressWon.code
                                    }.sortedByDescending { it.leadCreateDateTime }.take(MAX_LEADS_TO_SHOW)
                                }
                            }
                        }
                        // Leads already shown as appointment cards are dropped first, so a lead
                        // never appears twice. If one of the three newest leads is already shown,
                        // the other two can still fill two free slots.
                        mostRecentLeads?.let { leads ->
                            val shownLeads = leadsWithRecentAppointments.orEmpty().toList()
                            listItems.addAll(leads.filterNot { it in shownLeads }.take(remainingLeadSlots).map { PaymentListItem.Lead(it) })
                        }
                    }
                }
                // Marks these as default items rather than search results, which makes no such
                // change.
                listItems.forEach {
                    it.isPreloaded = true
                }
                view?.updateRecyclerView(listItems)
                view?.toggleProgress(false)
            }
        }

        /**
         * Queries shorter than four characters do not search; they restore the default list
         * instead.
         */
        override fun getSearchResults(searchText: String) {
            searchJob?.cancel()
            if (searchText.length >= 4) {
                eventLogger.event("ObriDex Pay Search: User Searched")
                searchJob = launch {
                    val searchResults = runOnIo {
                        // Read once per search and applied to every lead in the filter below.
                        val isCallTrackingEnabled = leadDetailsManager.isCallTrackingEnabled
                        allLeads?.filter {
                            val name = "${it.consumerFirstName} ${it.consumerLastName}"
                            val seekerInputList: List<String>
                            // For extension-mapped leads under call tracking, only the unformatted
                            // numbers are matched; the other leads also match against the
                            // display-formatted numbers.
                            if (isCallTrackingEnabled && it.isExtensionMapped) {
                                seekerInputList = listOf(
                                    it.unformattedConsumerDayPhoneNumber.orEmpty(),
                                    it.unformattedConsumerEveningPhoneNumber.orEmpty(),
                                    it.unformattedConsumerMobileNumber.orEmpty()
                                )
                            } else {
                                seekerInputList = listOf(
                                    it.consumerDayPhoneNumber.orEmpty(),
                                    it.consumerEveningPhoneNumber.orEmpty(),
                                    it.consumerMobileNumber.orEmpty(),
                                    it.unformattedConsumerDayPhoneNumber.orEmpty(),
                                    it.unformattedConsumerEveningPhoneNumber.orEmpty(),
                                    it.unformattedConsumerMobileNumber.orEmpty()
                                )
                            }
                            // Comparison is digit to digit, so "(206) 555" matches a stored
                            // "2065550100". A query with no digits skips phone matching, because
                            // an empty string would be contained in every number.
                            val digits = digitsOnly(searchText)
                            name.contains(searchText, ignoreCase = true) ||
                                    it.consumerEmail.orEmpty().contains(searchText, ignoreCase = true) ||
                                    (digits.isNotEmpty() && seekerInputList.any { pn ->
                                        pn.isNotEmpty() && digitsOnly(pn).contains(
                                            digits, ignoreCase = true
                                        )
                                    })
                        }.orEmpty().map { PaymentListItem.Lead(lead = it) }
                    }
                    view?.updateRecyclerView(
                        when {
                            // Fallback order when nothing matches: the block flag shows an empty
                            // list, then a valid email, then a letter-free query with digits as a
                            // phone card, and anything else as a title-cased name card.
                            searchResults.iterator().hasNext() -> searchResults.toList()
                            shouldBlockHAPayForAll -> emptyList()
                            emailValidator.isValid(searchText) -> {
                                listOf(PaymentListItem.CustomerFromEmail(searchText))
                            }
                            // Any letter sends the query to the name case, so "bob 12" becomes a
                            // name card rather than a phone card.
                            searchText.none { it.isLetter() } && digitsOnly(searchText).isNumeric() -> {
                                listOf(
                                    PaymentListItem.CustomerFromPhone(
                                        PhoneNumberUtility.formatForDisplay(
                                            searchText
                                        )
                                    )
                                )
                            }
                            else -> listOf(PaymentListItem.CustomerFromName(searchText.toTitleCase()))
                        }
                    )
                }
            } else {
                getDefaultListItems()
            }
        }

        /**
         * Looks up the lead's payments off the main thread and takes the first one still in the
         * requested state. If one exists, the user confirms editing it; otherwise a new request
         * opens, tagged WinJobs or PayForAllLead. Any error hides the loader and offers a retry
         * that reruns this same method.
         */
        fun checkForExistingPaymentRequest(lead: SpLead) {
            launch {
                 try {
                    view?.showLoadingDialog()
                    // blockingGet waits for the payment lookup inside runOnIo, and a failure
                    // throws into the catch below.
                    val paymentsForLead = runOnIo { paymentManager.getPaymentsForLead(lead.serviceRequestId).blockingGet().firstOrNull { it.isRequested } }
                    view?.hideLoadingDialog()
                    when {
                        paymentsForLead != null -> confirmEditRequest(lead, paymentsForLead)
                        else -> view?.navigateToRequestPaymentForLead(
                            lead,
                            if (lead.isWinJobs) AnalyticsFlow.WinJobs else AnalyticsFlow.PayForAllLead
                        )
                    }
                } catch (t: Throwable) {
                    Timber.e(t, "Error checking if lead already has a payment request")
                    view?.hideLoadingDialog()
                    view?.informErrorLoadingLead { checkForExistingPaymentRequest(lead) }
                }
            }
        }

        /**
         * Shows a dialog for a lead that already has a requested payment; only the edit choice
         * navigates, while dismissing just logs the cancel.
         */
        private fun confirmEditRequest(lead: SpLead, paymentRequest: PaymentV3) {
            eventLogger.onPageView("ObriDex Pay Search Existing Request Dialog")
            view?.confirmEditRequestedPayment(
                onEdit = {
                    eventLogger.event("ObriDex Pay Search Existing Request Dialog: Continue")
                    view?.navigateToEditRequestedPayment(
                        lead,
                        paymentRequest,
                        if (lead.isWinJobs) AnalyticsFlow.WinJobs else AnalyticsFlow.PayForAllLead
                    )
                },
                onDismiss = {
                    eventLogger.event("ObriDex Pay Search Existing Request Dialog: Cancel")
                }
            )
        }

        /**
         * Only allLeads is replaced; the two default-list sequences, if already filled, are kept.
         */
        override fun setAllLeadsForTesting(allLeads: List<SpLead>) {
            this.allLeads = allLeads.asSequence()
        }

        /**
         * Read on each access from the key-value store, so it reflects the count attachView
         * updates. A true shouldBlockHAPayForAll always hides the card.
         */
        private val showGetStartedCard: Boolean
            get() {
                return paymentsKeyValueStore.get(GET_STARTED_CARD_TIMES_SEEN, 0) <= GET_STARTED_CARD_TIMES_TO_SHOW && !shouldBlockHAPayForAll
            }
    }
}
