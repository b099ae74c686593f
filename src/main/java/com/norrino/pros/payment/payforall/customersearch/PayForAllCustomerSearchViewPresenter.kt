/*
 * Lets a user pick the customer to request a payment from: by a stored lead found by name search,
 * by a typed new customer name, or by a phone contact. The interface lists the presenter's entry
 * points, and Default implements them with coroutines launched from the presenter. Leads are
 * loaded once when the view attaches and cached in allLeads, which preloadLeads, getSearchResults
 * and the test setter all share; a search made before loading finishes sees no leads. Tapping a
 * lead first looks for a payment already requested for it and, if one is found, asks whether to
 * edit that one instead.
 */
package com.norrino.pros.payment.payforall.customersearch

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.customer.SelectCustomerScreenDisplayMetric
import com.norrino.pros.analytics.payment.RequestPaymentActionMetric
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.isWinJobs
import com.norrino.pros.database.SpLeadDAO
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.payforall.PaymentListItem
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.EmailValidator
import com.norrino.pros.utilities.PhoneValidator
import com.norrino.pros.utilities.kotlinextensions.toTitleCase
import kotlinx.coroutines.launch
import timber.log.Timber

interface PayForAllCustomerSearchViewPresenter:
    MvpPresenter<PayForAllCustomerSearchView> {
    fun setAllLeadsForTesting(allLeads: List<SpLead>)
    fun getSearchResults(searchText: String)
    fun onLeadClicked(lead: SpLead)
    fun onNewCustomerClicked(name: String)
    fun onRequestFromContactsClicked()

    fun onContactSelected(name: String, phones: Set<String>, emails: Set<String>)
    fun onContactFailed(reason: Throwable)
    fun onXClicked()

    class Default(
        schedulerProvider: SchedulerProvider,
        coroutineProvider: CoroutineProvider,
        private val eventLogger: EventLogger,
        val spLeadDAO: SpLeadDAO,
        val spInfoManager: SpInfoManager,
        val paymentManager: PaymentManager,
        private val phoneValidator: PhoneValidator,
        private val emailValidator: EmailValidator,
        private val shouldBlockHAPayForAll: Boolean,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ):
        BasePresenter<PayForAllCustomerSearchView>(schedulerProvider, coroutineProvider), PayForAllCustomerSearchViewPresenter {

        // Cached leads for the provider, null until preloadLeads finishes or the test setter runs;
        // each search filters this sequence afresh.
        private var allLeads: Sequence<SpLead>? = null
        // Makes the searched event fire only for the first qualifying search of this presenter
        // instance.
        private var loggedSearch: Boolean = false

        override fun attachView(mvpView: PayForAllCustomerSearchView) {
            super.attachView(mvpView)
            preloadLeads()
            eventLogger.onPageView("ObriDex Pay Customer Name Search")
            segmentAnalyticsLogger.log(SelectCustomerScreenDisplayMetric(spInfoManager.requireSpInfo().entityId))
        }

        override fun onXClicked() {
            eventLogger.event("ObriDex Pay Customer Name Search: X")
        }

        private fun preloadLeads() {
            view?.toggleProgress(true)
            launch {
                // The elvis keeps leads already cached, so a later attach does not query the DAO
                // again, though the progress indicator is still shown and hidden.
                allLeads = allLeads ?: runOnIo { spLeadDAO.getAllSpLeads(spInfoManager.requireSpInfo().entityId).asSequence() }
                view?.toggleProgress(false)
            }
        }

        override fun getSearchResults(searchText: String) {
            // Search only starts once at least four characters are entered
            if(searchText.length >= 4) {
                if(!loggedSearch) {
                    eventLogger.event("ObriDex Pay Customer Name Search: User Searched")
                    loggedSearch = true
                }
                launch {
                    val results = runOnIo {
                        // Matches against first and last name joined by a space, ignoring case, so
                        // "n sm" matches a lead named Ann Smith; a null allLeads yields an empty
                        // sequence and the no-match branch.
                        allLeads?.filter {
                            "${it.consumerFirstName} ${it.consumerLastName}".contains(searchText, ignoreCase = true)
                        }?.map { PaymentListItem.Lead(it) }
                            ?: emptySequence()
                    }
                    // The sequence is lazy: this check runs the filter up to the first match, and
                    // toList below runs it again over all leads.
                    if(results.iterator().hasNext()) {
                        // Any match hides the new-customer card so only existing leads are
                        // offered.
                        view?.updateNewCustomerCard(null)
                        view?.updateLeadList(if(results.iterator().hasNext())
                            results.toList()
                        else emptyList())
                    } else {
                        // The new-customer card is offered only when no lead matches and
                        // ObriDex pay-for-all is not blocked. The lead list is cleared either
                        // way.
                        if(!shouldBlockHAPayForAll){
                            view?.updateNewCustomerCard(PaymentListItem.CustomerFromName(searchText.toTitleCase()))
                        }
                        view?.updateLeadList(emptyList())
                    }
                }
            } else {
                // Text shorter than four characters clears both card and list, so deleting back
                // below the limit empties the screen.
                view?.updateNewCustomerCard(null)
                view?.updateLeadList(emptyList())
            }
        }

        override fun onLeadClicked(lead: SpLead) {
            eventLogger.event("ObriDex Pay Customer Name Search: ObriDex Lead Card")
            checkForExistingPaymentRequest(lead)
            // The lead tap is tagged with the select-customer screen location.
            recordActionMetrics(AnalyticsUserAction.CUSTOMER_NAME_LEAD_TAP, activityLocation = AnalyticsScreenLocation.SELECT_CUSTOMER.description)
        }

        override fun onNewCustomerClicked(name: String) {
            eventLogger.event("ObriDex Pay Customer Name Search: New Customer Card")
            view?.navigateToRequestNonHaPaymentByName(name)
            // With no activityLocation given, this metric gets the default REQUEST_PAYMENTS
            // location, unlike the lead and contacts taps.
            recordActionMetrics(AnalyticsUserAction.CUSTOMER_NAME_LEAD_TAP)
        }

        override fun onRequestFromContactsClicked() {
            eventLogger.event("ObriDex Pay Customer Name Search: Request from your contacts")
            view?.requestFromContacts()
            recordActionMetrics(AnalyticsUserAction.REQUEST_FROM_CONTACTS, activityLocation = AnalyticsScreenLocation.SELECT_CUSTOMER.description)
        }

        override fun onContactSelected(name: String, phones: Set<String>, emails: Set<String>) {

            // Invalid phone numbers and emails are dropped, and the sets hold each value once.
            val phonesFiltered = phones.filter { phoneValidator.isValid(it) }.toSet()
            val emailsFiltered = emails.filter { emailValidator.isValid(it) }.toSet()

            // Navigation needs at least one valid phone or email; otherwise the view is told with
            // an empty callback and the method stops.
            if(phonesFiltered.isEmpty() && emailsFiltered.isEmpty()) {
                view?.informContactNotValid {  }
                return
            }

            view?.navigateToRequestNonHaPaymentByContact(name, phonesFiltered, emailsFiltered)
        }

        override fun onContactFailed(reason: Throwable) {
            Timber.e(reason, "Error loading contact")
            view?.informContactError()
        }

        override fun setAllLeadsForTesting(allLeads: List<SpLead>) {
            // Replaces any cached leads; because preloadLeads keeps a non-null cache, setting this
            // before attachView means the DAO is never queried.
            this.allLeads = allLeads.asSequence()
        }

        fun checkForExistingPaymentRequest(lead: SpLead) {
            launch {
                try {
                    // The loading dialog is hidden on both the success and the failure path below.
                    view?.showLoadingDialog()

                    val existingPaymentRequest = runOnIo {
                        // Waits on the payment lookup inside runOnIo and takes the first payment
                        // with isRequested set; no payments, or none requested, gives null.
                        paymentManager.getPaymentsForLead(lead.serviceRequestId)
                            .blockingGet().firstOrNull { it.isRequested }
                    }

                    view?.hideLoadingDialog()

                    if (existingPaymentRequest != null) {
                        confirmEditRequest(lead, existingPaymentRequest)
                    } else {
                        // Win-jobs leads use the WinJobs analytics flow and all others
                        // PayForAllLead, the same choice confirmEditRequest makes.
                        view?.navigateToRequestPaymentForLead(lead, if(lead.isWinJobs) AnalyticsFlow.WinJobs else AnalyticsFlow.PayForAllLead)
                    }

                } catch (e: Throwable) {
                    Timber.e(e, "Error checking if lead already has a payment request")
                    view?.hideLoadingDialog()
                    // The retry callback runs the whole check again for the same lead, loading
                    // dialog included.
                    view?.informErrorLoadingLead { checkForExistingPaymentRequest(lead) }
                }
            }
        }

        // Sends a RequestPaymentActionMetric for the current provider; extra properties are merged
        // only when given and when the metric's properties map is non-null.
        private fun recordActionMetrics(action: AnalyticsUserAction,
                                        additionalProperties: Map<String, Any>? = null,
                                        activityLocation: String = AnalyticsScreenLocation.REQUEST_PAYMENTS.description) {
            val spInfo = spInfoManager.requireSpInfo()
            val analyticsMetric = RequestPaymentActionMetric(action, spInfo.entityId, activityLocation)
            if (additionalProperties != null) {
                analyticsMetric.properties?.putAll(additionalProperties)
            }
            segmentAnalyticsLogger.log(analyticsMetric)
        }

        // Shows a dialog with two callbacks: continue opens the existing request for editing, and
        // cancel only logs, leaving the user on the search screen.
        private fun confirmEditRequest(lead: SpLead, existingRequest: PaymentV3) {
            eventLogger.onPageView("ObriDex Pay Customer Name Search Existing Request Dialog")
            view?.confirmEditRequestedPayment(
                {
                    eventLogger.event("ObriDex Pay Customer Name Search Existing Request Dialog: Continue")
                    view?.navigateToEditRequestedPayment(
                        lead, existingRequest, if(lead.isWinJobs) AnalyticsFlow.WinJobs else AnalyticsFlow.PayForAllLead)
                },
                {
                    eventLogger.event("ObriDex Pay Customer Name Search Existing Request Dialog: Cancel")
                }
            )
        }
    }
}
