package com.norrino.pros.leaddetails

import com.jakewharton.rxrelay2.BehaviorRelay
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.pros.utilities.DateUtility
import com.norrino.pros.utilities.Result
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.geolocator.LocationResult
import com.norrino.pros.utilities.kotlinextensions.defaultIfNullOrEmpty
import io.reactivex.Observable
import kotlinx.coroutines.launch

interface LeadDetailsPresenter2 :
    BottomNavPresenter<LeadDetailsView2>,
    LeadDetailsAdapter2.Listener,
    NextStepsReminderPresenter,
    LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter,
    NextStepsAppointmentReminderPresenter {

    class Default(
        private val resourceProvider: ResourceProvider,
        private val paymentManager: PaymentManager,
        private val dateUtility: DateUtility,
        private val staticMapBuilder: MapboxStaticMap.Builder,
    ) : BaseBottomNavPresenter<LeadDetailsView2>(), LeadDetailsPresenter2 {

        /**
         * These lateinit fields throw if read before they are assigned, and every section builder
         * reads them.
         */
        private lateinit var leadData: LeadData
        private lateinit var payments: List<PaymentV3>
        private lateinit var asyncPaymentsSection: BehaviorRelay<AdapterItem.PaymentsSection>
        private var isWinJobs = false

        /**
         * This always returns Ok. A map failure is not produced here.
         */
        private fun successfulMapResult(locationResult: LocationResult): Result<AdapterItem.InfoSection.MapData, Throwable> {
            val mapData = AdapterItem.InfoSection.MapData(
                staticMapBuilder
                    .styleId("streets-v11")
                    .cameraPoint(locationResult.point)
                    .retina(true)
                    .cameraZoom(10.7),
                true
            )
            return Result.Ok(mapData)
        }

        // Answered questions first, then the lead's own details; entries with a blank label or value are dropped.
        private fun getQuestionsAndAnswers(): List<Triple<String, String, AdapterItem.InfoSection.Tag?>> {
            with(leadData.lead) {
                val email = resourceProvider.getString(R.string.email)
                val questionsMap = questions
                    .orEmpty()
                    .asSequence()
                    .sortedBy { it.displayOrder }
                    .associate {
                        // associate keeps the last entry for a repeated display text, so only the
                        // answers of the highest displayOrder question with that text survive. A
                        // null display text becomes "" and is removed later by filterKeys.
                        it.displayText.orEmpty() to it.answers.joinToString("\n") { answer ->
                            answer.formatAnswer()
                        }
                    }

                val extras = mapOf(
                    resourceProvider.getString(R.string.date_received) to dateUtility.formatLeadLongDateAndTime(
                        leadCreateDateTime
                    ),
                    email to consumerEmailForDisplay.orEmpty(),
                    resourceProvider.getString(R.string.lead_number) to serviceRequestId.toString(),
                    resourceProvider.getString(R.string.lead_type) to leadTypeDisplayName.orEmpty(),
                    resourceProvider.getString(R.string.lead_fee) to when {
                        // A fee of zero or below shows the "free" label instead of a cost.
                        leadFee > 0 -> Utility.getFormattedCost(leadFee)
                        else -> resourceProvider.getString(R.string.free)
                    }
                )

                // The map keeps insertion order, so questions stay in displayOrder ahead of the
                // extras. Any question whose text equals one of the extras labels is replaced by
                // that extra's value.
                return questionsMap
                    .plus(extras)
                    .filterKeys { it.isNotBlank() }
                    .filterValues { it.isNotBlank() }
                    .map {
                        Triple(
                            it.key,
                            it.value,
                            if (it.key == email) {
                                AdapterItem.InfoSection.Tag.Email
                            } else {
                                null
                            }
                        )
                    }
            }
        }

        /**
         * Observable.just reads leadData when this method is called, not when it is subscribed.
         */
        private fun getChatSection(): Observable<AdapterItem.ChatSection> =
            Observable.just(
                AdapterItem.ChatSection(
                    if (leadData.lead.hasNewMessages) {
                        // The chat text is empty unless the lead has new messages.
                        leadData.lead.unreadMessageText.defaultIfNullOrEmpty { resourceProvider.getString(R.string.default_chat_message) }
                    } else {
                        ""
                    }
                )
            )

        private fun refreshPaymentsSection() {
            // Falls back to a default section when the relay has not emitted yet.
            val paymentsSection = asyncPaymentsSection.value ?: AdapterItem.PaymentsSection()
            val isPaymentsEnabled = paymentManager.isFeatureEnabled() && paymentManager.isProActive()
            val currentSection = paymentsSection.copy(enabled = isPaymentsEnabled)
            // When the section is off, it is published straight away so the view still gets the
            // updated enabled flag, and no fetch is started.
            if (!currentSection.enabled || !paymentManager.isProActive()) {
                asyncPaymentsSection.accept(currentSection)
                return
            }
            launch {
                refreshPaymentsSectionAsync(currentSection)
            }
        }

        private fun onClickRequestedPayment(requestedPayment: PaymentV3) {
            logEvent("Lead Details: Payment Requested")
            view?.navigateToRequestedPaymentDetails(
                leadData.lead.consumerFirstName.orEmpty(),
                leadData.lead.consumerLastName.orEmpty(),
                leadData.lead.taskDescription.orEmpty(),
                requestedPayment.totalCost,
                requestedPayment.message.orEmpty()
            )
        }

        private fun onClickPendingPayment() {
            logEvent("Lead Details: Pending Payment Tapped")
            navigateBasedOnNumberOfPendingPayments()
        }

        private fun onClickFailedPayment() {
            logPage("Lead Details: Failed Payment")
            view?.showPaymentIssueDialog(
                onRetry = { retryFailedPayment() },
                onDismiss = { dismissFailedPayment() }
            )
        }

        private fun navigateBasedOnNumberOfPendingPayments() {
            val pendingPayments = payments.filter { it.isPending }
            // Any count other than one goes to the multiple-payments screen. That includes zero,
            // where the total is the empty sum.
            if (pendingPayments.size == 1) {
                val singlePendingPayment = pendingPayments.first()
                view?.navigateToSinglePaymentOnboarding(
                    singlePendingPayment.paymentUuid,
                    pendingPayments.first().consumerFirstName,
                    pendingPayments.first().consumerLastName.firstOrNull()?.toString().orEmpty(),
                    singlePendingPayment.totalCost
                )
            } else {
                view?.navigateToMultiplePaymentsOnboarding(
                    pendingPayments.sumOf { payment ->
                        payment.totalCost
                    }
                )
            }
        }

        private fun onRequestPaymentClicked(event: String) {
            logEvent(event)
            handleRequestPayment()
        }

        internal fun handleRequestPayment() {
            // Only the first requested payment is offered for editing. A new request is made only
            // when none is outstanding.
            val existingRequest = payments.firstOrNull { it.isRequested }
            existingRequest?.let {
                logPage("Lead Details: Payment Requested Existing Request Dialog")
                view?.confirmEditRequestedPayment(
                    onConfirm = { editRequestedPayment(existingRequest) },
                    onCancel = { cancelEditRequestedPayment() }
                )
            } ?: view?.navigateToRequestPayment(
                this.leadData.lead,
                if (this.isWinJobs) AnalyticsFlow.WinJobs else AnalyticsFlow.OGMobilePayments
            )
        }

        private fun getNotesSection(): Observable<AdapterItem.NotesSection> =
            Observable.fromCallable {
                AdapterItem.NotesSection(
                    leadData.lead.notes
                        .sortedByDescending { it.activityDate }
                        .map {
                            AdapterItem.NotesSection.NoteItem(
                                id = it.activityId,
                                timestamp = getLeadActivityTimestamp(it),
                                message = it.message.orEmpty()
                            )
                        }
                )
            }
    }
}
