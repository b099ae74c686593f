package com.norrino.pros.leaddetails

import android.os.Parcelable
import com.jakewharton.rxrelay2.BehaviorRelay
import com.norrino.library.logging.EventLogger
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.leaddetails.LeadDetailsAction
import com.norrino.pros.analytics.leaddetails.LeadsDetailScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import io.reactivex.Observable
import kotlinx.parcelize.Parcelize

interface LeadDetailsPresenter2 :
    BottomNavPresenter<LeadDetailsView2>,
    LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter,
    NextStepsReminderPresenter,
    NextStepsAppointmentReminderPresenter {

    class Default(
        internal val leadDetailsManager: LeadDetailsManager,
        internal val segmentAnalyticsLogger: SegmentAnalyticsLogger,
        internal val eventLogger: EventLogger,
        internal var isWinJobs : Boolean,
    ) : BaseBottomNavPresenter<LeadDetailsView2>(), LeadDetailsPresenter2 {

        companion object {
            @Parcelize
            data class LeadData(val lead: SpLead, val loadedFrom: LoadedFrom) : Parcelable {
                enum class LoadedFrom {API, Persistence}
                fun loadedFromApi(): Boolean = loadedFrom == LoadedFrom.API
            }
        }
        /**
         * These must be set before any click or status handler runs, or reading them throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var leadData: LeadData
        private var onCall: Boolean = false
        internal lateinit var items: List<AdapterItem>
        internal lateinit var payments: List<PaymentV3>
        internal lateinit var asyncInfoSection: BehaviorRelay<AdapterItem.InfoSection>
        internal lateinit var asyncPaymentsSection: BehaviorRelay<AdapterItem.PaymentsSection>

        override fun onRescheduleClicked(appointment: Appointment) {
            logEvent("Lead Details: Reschedule")
            segmentAnalyticsLogger.log(
                LeadDetailsAction(userAction = AnalyticsUserAction.LEADS_DETAILS_RESCHEDULE).getActionMetric(
                    spInfoManager.requireSpInfo().entityId,
                    getPostGatherInfoProperties()
                )
            )
            // With no view attached, navigation is skipped, but both analytics events are still
            // logged.
            view?.startRescheduleActivityForAppointment(appointment, leadData.lead)
            segmentAnalyticsLogger.log(
                LeadsDetailScreen(AnalyticsScreenLocation.LEADS_DETAILS_RESCHEDULE_APPOINTMENT).getScreenMetric(
                    spInfoManager.requireSpInfo().entityId,
                    getPostGatherInfoProperties()
                )
            )
        }

        override fun onConfirmClicked(
            appointment: Appointment,
            onStart: () -> Unit,
            onFailed: () -> Unit,
            onFinished: () -> Unit
        ) {
            // Confirming waits for the user to accept the dialog. With no view attached, nothing
            // happens.
            view?.showConfirmAppointmentDialog {
                userAcceptedAppointment(
                    appointment,
                    onStart,
                    onFailed,
                    onFinished
                )
            }
        }

        internal fun userAcceptedAppointment(
            appointment: Appointment,
            onStart: () -> Unit,
            onFailed: () -> Unit,
            onFinished: () -> Unit
        ) {
            logEvent("Lead Details: Confirm Appointment")
            // onStart fires synchronously, before the confirm request is subscribed.
            onStart()
            disposables.add(
                leadDetailsManager.confirmAppointment(
                    appointment.appointmentOID,
                    leadData.lead
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { lead ->
                            leadData = LeadData(lead, LeadData.LoadedFrom.API)
                            // leadData is replaced before updateUi, so the UI renders the lead
                            // returned by the server and not the stale one.
                            updateUi(segmentAnalyticsLogger)
                            onFinished()
                        },
                        { throwable ->
                            onFinished()
                            when (throwable) {
                                is OfflineException -> view?.onOffline()
                                else -> logError(throwable)
                            }
                            onFailed()
                        }
                    )
            )
        }

        /**
         * Sets the new status, then refetches the lead and stores it as API data before updating
         * the UI and calling onSuccess.
         */
        private fun updateLeadStatus(
            newStatus: LeadStatus,
            onStart: () -> Unit,
            onFinish: () -> Unit,
            onSuccess: (lead: SpLead) -> Unit,
            onFailure: (error: Throwable) -> Unit,
        ) {
            dispose(
                leadDetailsManager.setLeadStatusAndRefetch(leadData.lead, newStatus)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { onStart() }
                    .doOnTerminate { onFinish() }
                    .subscribe(
                        { lead ->
                            leadData = LeadData(lead, LeadData.LoadedFrom.API)
                            updateUi(segmentAnalyticsLogger)
                            onSuccess(lead)
                        },
                        { error -> onFailure(error) }
                    )
            )
        }

        /**
         * Extra parameters are forwarded only when at least one is given. Otherwise the
         * single-argument overload is used.
         */
        fun logEvent(event: String, vararg parameters: Any?) {
            var e = event
            if (isWinJobs) {
                // The longer "Mobile Payments" must be replaced before "Mobile Payment". In the
                // other order "Mobile Payments" would become "Win Jobs Paymentss".
                e = e.replace("Lead Details", "Job Details")
                    .replace("Mobile Payments", "Win Jobs Payments")
                    .replace("Mobile Payment", "Win Jobs Payments")
            }
            if (parameters.any()) eventLogger.event(e, parameters) else eventLogger.event(e)
        }

        fun logPage(page: String, vararg parameters: Any?) {
            var e = page
            if (isWinJobs) {
                e = e.replace("Lead Details", "Job Details")
                    .replace("Mobile Payments", "Win Jobs Payments")
                    .replace("Mobile Payment", "Win Jobs Payments")
            }
            if (parameters.any()) eventLogger.onPageView(e, parameters) else eventLogger.onPageView(e)
        }

        fun getLeadIdForTesting(): Long = leadData.lead.leadId

        fun setLeadForTesting(loadedFrom: LeadData.LoadedFrom, lead: SpLead) {
            leadData = LeadData(lead, loadedFrom)
        }

        fun getLeadDataForTesting(): LeadData = leadData

        fun getItemsForTesting(): List<AdapterItem> = items

        fun setItemsForTesting(items: List<AdapterItem>) {
            this.items = items
        }

        fun getPaymentsForTesting(): List<PaymentV3> = payments

        fun setPaymentsForTesting(payments: List<PaymentV3>) {
            this.payments = payments
        }

        fun getOnCallForTesting(): Boolean = onCall

        fun setOnCallForTesting(onCall: Boolean) {
            this.onCall = onCall
        }

        fun getInfoSectionObservableForTesting(): Observable<AdapterItem.InfoSection> =
            asyncInfoSection

        fun setInfoSectionObservableForTesting(infoSection: BehaviorRelay<AdapterItem.InfoSection>) {
            asyncInfoSection = infoSection
        }

        fun getPaymentSectionObservableForTesting(): Observable<AdapterItem.PaymentsSection> =
            asyncPaymentsSection

        fun setPaymentSectionObservableForTesting(paymentSection: BehaviorRelay<AdapterItem.PaymentsSection>) {
            asyncPaymentsSection = paymentSection
        }
    }

    /**
     * Expand Collapse Bottom Sheet Content
     */
    interface ExpandCollapseBottomSheet {
        /**
         * Sheets start expanded unless an implementation overrides this.
         */
        fun isExpandedByDefault() = true
        val expandedTitle: String
        val collapsedTitle: String
        val onExpand: () -> Unit
        val onCollapse: () -> Unit
    }
}
