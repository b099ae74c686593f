package com.norrino.pros.leaddetails

import android.os.Bundle
import com.norrino.library.logging.EventLogger
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.leaddetails.LeadDetailsAction
import com.norrino.pros.analytics.leaddetails.LeadsDetailScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.data.isAngi
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.PushNotificationType
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.pros.utilities.LeadCaller
import com.norrino.pros.utilities.LeadCallerViewDelegate
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.sharedcomponents.PhoneCallLog
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

interface LeadDetailsPresenter2 :
    BottomNavPresenter<LeadDetailsView2>,
    LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter,
    NextStepsReminderPresenter,
    NextStepsAppointmentReminderPresenter {

    class Default(
        private val pushTemplateId: Long?,
        private val eventLogger: EventLogger,
        private val leadDetailsManager: LeadDetailsManager,
        private val paymentManager: PaymentManager,
        private val leadCaller: LeadCaller,
        private var isWinJobs: Boolean,
        private val localPushNotificationManager: LocalPushNotificationManager,
        private val isChasePush: Boolean,
        private val isStatusChange: Boolean,
        private val isChangedPro: Boolean,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BaseBottomNavPresenter<LeadDetailsView2>(), LeadDetailsPresenter2 {

        companion object {
            private const val LEAD = "LEAD"
            private const val ON_CALL = "ON_CALL"
        }

        /**
         * Stays 0 until a lead is loaded, so events logged before then carry 0.
         */
        private var leadId: Long = 0L
        private var onCall = false

        private lateinit var leadData: LeadData

        private var shouldShowNextStepsBottomSheet = false

        private val isCalendarSyncAvailable: Boolean
            get() {
                // Calendar sync needs the provider to be approved or on hold, and online booking
                // to be active.
                return (spInfoManager.requireSpInfo().isApproved || spInfoManager.requireSpInfo().isOnHold) &&
                    spInfoManager.requireSpInfo().isOnlineBookingActive
            }

        private var initialAdditionalProperties: Map<String, Any>? = null

        /**
         * Angi leads are checked against the Angi payment permission, all others against the
         * general one.
         */
        private val canRequestPaymentForThisLead: Boolean
            get() = if (leadData.lead.isAngi()) paymentManager.canRequestAngiPayment else paymentManager.canRequestPayment

        private val hasConsumerPhoneNumber: Boolean
            get() = leadDetailsManager.getConsumerPhoneNumbers(leadData.lead).isNotEmpty()

        private val leadDetailsButtons: LeadDetailsButtons
            get() {
                val showTwilioMessaging = spInfoManager.showTwilioMessaging
                // Texting is offered only without Twilio messaging; e-mail only when neither is available
                val canSendText = !showTwilioMessaging &&
                    leadData.lead.unmappedConsumerMobileNumber.orEmpty().isNotBlank()
                val hasPhoneNumber = hasConsumerPhoneNumber
                val canSendEmail = !showTwilioMessaging && !canSendText &&
                    leadData.lead.consumerEmail.orEmpty().isNotBlank()
                return LeadDetailsButtons(
                    hasPhoneNumber,
                    showTwilioMessaging,
                    canSendText,
                    canSendEmail,
                    canRequestPaymentForThisLead,
                    isWinJobs
                )
            }

        /**
         * Builds a new map on each read, so callers can add entries without affecting later
         * events.
         */
        private val postGatherInfoProperties: MutableMap<String, Any>
            get() = mutableMapOf(
                Pair("leadId", leadId),
                Pair("leadTypeId", leadData.lead.leadTypeId)
            )

        private val spId: Long
            get() = spInfoManager.requireSpInfo().entityId

        override fun getBottomNavItemId(): Int = R.id.action_leads

        override fun attachView(mvpView: LeadDetailsView2) {
            super.attachView(mvpView)

            // LinkedHashMap keeps insertion order, so the tenured key comes before the
            // new-provider key. In each pair the test attribute wins over control when both are
            // set.
            val angiIndicatorProperties = LinkedHashMap<String, Any>()
            if (spInfoManager.userAttribute(UserAttribute.SPAngiIndicatorTenuredTest)) {
                angiIndicatorProperties["Tenured SP Angies List Indicator"] = "test"
            } else if (spInfoManager.userAttribute(UserAttribute.SPAngiIndicatorTenuredControl)) {
                angiIndicatorProperties["Tenured SP Angies List Indicator"] = "control"
            }
            if (spInfoManager.userAttribute(UserAttribute.SPAngiIndicatorUntenuredTest)) {
                angiIndicatorProperties["New SP Angies List Indicator"] = "test"
            } else if (spInfoManager.userAttribute(UserAttribute.SPAngiIndicatorUntenuredControl)) {
                angiIndicatorProperties["New SP Angies List Indicator"] = "control"
            }

            // A null template id or any other template matches no branch and logs nothing here.
            when (pushTemplateId) {
                PushNotificationType.PaymentReceived.templateId -> logEvent("Mobile Payment Payment Received Push Opened")
                PushNotificationType.PaymentRefunded.templateId -> logEvent("Mobile Payment Payment Refunded Push Opened")
            }

            if (isWinJobs) {
                eventLogger.onPageView("Job Details", angiIndicatorProperties)
            } else {
                eventLogger.onPageView("Lead Details", angiIndicatorProperties)
            }

            // Only status-change opens are logged, split four ways by changed-pro and chase-push
            // flags.
            if (isStatusChange) {
                if (isChangedPro) {
                    if (isChasePush) {
                        eventLogger.event("Win Jobs Changed Pro Chase Push Opened")
                    } else {
                        eventLogger.event("Win Jobs Changed Pro Push Opened")
                    }
                } else {
                    if (isChasePush) {
                        eventLogger.event("Win Jobs Status Job Chase Push Opened")
                    } else {
                        eventLogger.event("Win Jobs Status Job Push Opened")
                    }
                }
            }

            segmentAnalyticsLogger.log(
                LeadsDetailScreen().getScreenMetric(
                    spInfoManager.requireSpInfo().entityId,
                    initialAdditionalProperties
                )
            )
        }

        /**
         * init runs first so the refresh loads the newly selected lead.
         */
        override fun onNewLead(leadId: Long) {
            init(leadId)
            refreshAllData()
        }

        override fun onResume() {
            refreshAllData()
        }

        override fun onStart() {
            // Clears the in-call flag whenever the screen starts again after a call began.
            if (onCall) {
                onCall = false
            }
        }

        override fun saveState(state: Bundle) {
            state.putBoolean(ON_CALL, onCall)

            // leadData is lateinit, so reading it before a lead is loaded would throw; the lead is
            // saved only once it exists.
            if (::leadData.isInitialized) {
                state.putParcelable(LEAD, leadData)
            }
        }

        override fun restoreState(state: Bundle) {
            // Falls back to the current value when no saved flag exists.
            onCall = state.getBoolean(ON_CALL, onCall)

            if (state.containsKey(LEAD)) {
                // LEAD is written only when leadData was initialized, so its presence means a lead
                // to restore; the !! throws if the stored value comes back null.
                leadData = state.getParcelable(LEAD)!!
            }
        }

        override fun onSwipeRefresh() {
            refreshAllData()
        }

        override fun onRetryLoad() {
            // The outdated-info message is hidden before reloading so it does not remain over
            // fresh data.
            view?.hideOutdatedInfoMessage()
            refreshAllData()
        }

        /**
         * Every status is still handed on below, including those with no event of their own.
         */
        override fun onStatusSelected(status: AdapterItem.InfoSection.StatusInfo) {
            when (status.status) {
                LeadStatus.Initial -> logEvent("Lead Details Status: Initial")
                LeadStatus.Selling -> logEvent("Lead Details Status: Selling")
                LeadStatus.ContactQualify -> logEvent("Lead Details Status: Contact & Qualify")
                LeadStatus.WonJobNoInvoice -> logEvent("Lead Details Status: In Progress - Won Job")
                LeadStatus.InvoiceSent -> logEvent("Lead Details Status: Invoice Sent")
                LeadStatus.PaymentReceived -> logEvent("Lead Details Status: Payment Received")
                LeadStatus.WonJobClosedWon -> logEvent("Lead Details Status: Closed - Won Job")
                LeadStatus.WonJobClosedLost -> {
                    logEvent("Lead Details Status: Closed - Did Not Win Job")
                }
                else -> {}
            }

            // Runs after the event is logged, for all statuses.
            handleStatusUpdateFromOverlay(status)
        }

        override fun onCallClicked() {
            onCallClicked("Lead Details: Call")
            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.CALL).getActionMetric(
                    spId,
                    postGatherInfoProperties
                )
            )
        }

        private fun logWinJobsEvent() {
            // Runs in a coroutine so the caller does not wait for the event to be logged.
            launch {
                winJobsEventBlock()
            }
        }

        fun onCallClicked(event: String) {
            // The pending follow-up call reminder for this lead is removed before the call flow
            // starts.
            localPushNotificationManager.removeGuidedSuccessCallReminder(leadData.lead.leadId, true)
            logEvent(event)
            // Requires an attached view that implements LeadCallerViewDelegate; otherwise the !!
            // or the cast throws.
            leadCaller.startCallLeadFlow(leadData.lead, view!! as LeadCallerViewDelegate, disposables, schedulerProvider)
        }

        override fun onSendMessageClicked() {
            onSendMessageClicked("Lead Details: Message button")
            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.MESSAGE).getActionMetric(
                    spId,
                    postGatherInfoProperties
                )
            )
        }

        fun onSendMessageClicked(event: String) {
            logEvent(event)
            localPushNotificationManager.removeGuidedSuccessCallReminder(leadData.lead.leadId, true)
            view?.navigateToChat(leadData.lead)
        }

        override fun onSendTextClicked() {
            onSendTextClicked("Lead Details: Text")
            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.TEXT).getActionMetric(
                    spId,
                    postGatherInfoProperties
                )
            )
        }

        fun onSendTextClicked(event: String) {
            // Unlike the other contact actions, this event carries the lead id as a property.
            logEvent(event, "leadId", leadId)
            localPushNotificationManager.removeGuidedSuccessCallReminder(leadData.lead.leadId, true)

            // Keeps only digits, e.g. "(555) 123-4567" becomes "5551234567"; a null number yields
            // an empty string.
            view?.sendText(leadData.lead.unmappedConsumerMobileNumber.orEmpty().filter { it.isDigit() })

            // The attempt runs before the flag is set, so this tap sees the flag's earlier value
            // and only a later attempt sees true.
            tryToShowNextStepsBottomSheet()
            shouldShowNextStepsBottomSheet = true
        }

        override fun onSendEmailClicked() {
            onSendEmailClicked("Lead Details: Email")
            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.EMAIL).getActionMetric(
                    spId,
                    postGatherInfoProperties
                )
            )
        }

        fun onSendEmailClicked(event: String) {
            logEvent(event)
            localPushNotificationManager.removeGuidedSuccessCallReminder(leadData.lead.leadId, true)
            view?.navigateToEmail(leadData.lead)

            tryToShowNextStepsBottomSheet()
            shouldShowNextStepsBottomSheet = true
        }

        /**
         * This path logs only the event name and sends no Segment action metric, unlike
         * onPayClicked.
         */
        override fun onJobRequestPaymentButtonClicked() {
            onRequestPaymentClicked("Lead Details: Win Jobs Request Payment")
        }

        override fun onPayClicked() {
            onRequestPaymentClicked("Lead Details: Payment Button")
            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.PAYMENT).getActionMetric(
                    spId,
                    postGatherInfoProperties
                )
            )
        }

        override fun onCallStarted() {
            onCall = true
        }

        /**
         * Each ended call leads to the quick-message prompt with that call's log.
         */
        override fun onCallEnded(phoneCallLog: PhoneCallLog) {
            showSendQuickMessageView(phoneCallLog)
        }

        override fun onVideoCallEnded(srOid: Long) {
            logEvent("Video Call Ended", "srOid", srOid)
        }

        override fun showSendQuickMessageView(phoneCallLog: PhoneCallLog?) {
            // Runs in a coroutine; phoneCallLog may be null when no call log is available.
            launch {
                sendQuickMessageViewBlock(phoneCallLog)
            }
        }

        override fun onEditFollowUpReminderClicked() {
            addOrEditFollowupReminder(localPushNotificationManager.getGuidedSuccessCallReminderTriggerTime(leadData.lead.leadId))
        }

        override fun onEditAppointmentReminderClicked() {
            eventLogger.event("Guided Appointment Edit Reminder")
            addOrEditApptReminder(localPushNotificationManager.getGuidedSuccessAppointmentReminderIntent(leadData.lead.leadId))
        }

        override fun onEditTopCardAppointmentReminderClicked() {
            eventLogger.event("Guided Appointment Reminder Set Top Card: Edit")
            addOrEditApptReminder(localPushNotificationManager.getGuidedSuccessAppointmentReminderIntent(leadData.lead.leadId))
        }
    }
}
