package com.norrino.pros.leaddetails.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.LeadCreditRequest.CreditRequestStatus
import com.norrino.pros.data.isExtensionMapped
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem.BannerSection
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem.History.HistoryItem
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem.InfoSection
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import timber.log.Timber

@HiltViewModel
class LeadDetailsViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val dateUtility: DateFormatter,
    private val localPushNotificationManager: LocalPushNotificationManager,
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel(), LeadDetailsAdapter2.Listener, LeadDetailsMoreActionsView.MoreActionsListener {

    private var leadData: Companion.LeadData? = null

    private var showNextStepsBottomSheet: Boolean = false

    private var leadId: Long = 0

    fun buildCallActivityItem(activity: LeadActivity, date: String): HistoryItem? {
        val activityText = activity.subject.orEmpty()

        // Only subjects containing "called", in any case, count as call records. These are kept
        // only when the lead is loaded and not extension-mapped. With no lead data they are
        // dropped too, because the else branch also covers a null lead.
        if (activityText.contains("called", ignoreCase = true)) {
            val spLead = leadData?.spLead

            if (spLead != null && !spLead.isExtensionMapped()) {
                val date1 = activity.modifyDate ?: activity.createDate ?: Date()
                val subject = activity.subject.orEmpty()
                return HistoryItem(date1, date, subject)
            } else {
                // Filter out call records for extension-mapped leads
                Timber.w("Ignoring call record for extension-mapped lead")
                return null
            }
        }

        // Date falls back from modifyDate to createDate, then to the current time, so an item
        // always has a date.
        val date1 = activity.modifyDate ?: activity.createDate ?: Date()
        val subject = activity.subject.orEmpty()
        return HistoryItem(date1, date, subject)
    }

    fun onNextStepsNotPursuingJobs() {
        // The analytics event is logged even when no lead is loaded. Only the navigation depends
        // on lead data.
        analyticsInterface.logAction(
            screenName = AnalyticsScreenLocation.LEADS_DETAILS_NEXT_STEPS.description,
            action = AnalyticsUserAction.LEADS_NEXT_STEPS_NOT_PURSUING_JOBS.description,
            params = buildLeadMap(),
        )
        leadData?.spLead?.let {
            sendEvent(LeadDetailsAction.NavigateToCloseLead(leadId = it.leadId))
        } ?: Timber.d("no lead data")
    }

    fun launchQualitySurvey() {
        // When the user is not logged in, nothing happens and nothing is logged.
        if (spInfoManager.isLoggedIn()) {
            leadData?.spLead?.let { lead ->
                spInfoRepository.entityIdFlow
                    .map { sendEvent(LeadDetailsAction.ShowLeadQualitySurvey(lead)) }
                    .catch { Timber.e(it) }
                    .flowOn(dispatcherProvider.IO)
                    .launchIn(viewModelScope)
            } ?: Timber.d("ProLeadQualitySurvey: no lead data")
        }
    }

    fun trackQuickMessagePermissionsShown() {
        analyticsInterface.logScreenView(
            AnalyticsScreenLocation.QUICK_MESSAGE_PERMISSIONS.description
        )
        analyticsInterface.logScreenEvent(
            AnalyticsScreenLocation.QUICK_MESSAGE_PERMISSIONS.description
        )
    }

    fun buildInfoSections(): List<InfoSection.QuestionAnswer> {
        val spLead = leadData?.spLead
        val emailLabel = resourceProvider.getString(R.string.email)

        // Question rows come first, in displaySequence order. A question with several answers
        // shows them on one row, one per line. With no lead loaded, the result is an empty list.
        return spLead?.let { lead ->
            val questions = lead.questions
                .orEmpty()
                .sortedBy { it.displaySequence }
                .map { question ->
                    InfoSection.QuestionAnswer(
                        question = question.displayText.orEmpty(),
                        answer = question.answers.joinToString("\n") { toScreenText(it) },
                        tag = null,
                    )
                }

            val date = lead.leadCreateDateTime ?: Date()
            val email = lead.consumerEmailForDisplay.orEmpty()
            val leadType = lead.leadTypeDisplayName.orEmpty()

            (questions + listOf(
                InfoSection.QuestionAnswer(
                    question = resourceProvider.getString(R.string.date_received),
                    answer = dateUtility.formatLeadDateTime(date),
                    tag = null,
                ),
                InfoSection.QuestionAnswer(
                    question = emailLabel,
                    answer = email,
                    tag = InfoSection.Tag.Email,
                ),
                InfoSection.QuestionAnswer(
                    question = resourceProvider.getString(R.string.lead_number),
                    answer = lead.serviceRequestId.toString(),
                    tag = InfoSection.Tag.Lead_Number,
                ),
                InfoSection.QuestionAnswer(
                    question = resourceProvider.getString(R.string.lead_fee),
                    answer = lead.getLeadFeeText(),
                    tag = InfoSection.Tag.Lead_Fee,
                    tooltipText = resourceProvider.getString(R.string.lead_details_question_tooltip)
                ),
                InfoSection.QuestionAnswer(
                    question = resourceProvider.getString(R.string.lead_type),
                    answer = leadType,
                    tag = InfoSection.Tag.Lead_Type,
                    answerTooltipText = if (isOpportunityLeadType(leadType))
                        resourceProvider.getString(R.string.lead_details_answer_tooltip) else ""
                )
            )).filter {
                // Rows with a blank label or answer are dropped. For example, a lead with no
                // display email gets no Email row, and with no lead type it gets no Lead Type row.
                it.question.isNotBlank() && it.answer.isNotBlank()
            }
        } ?: let {
            Timber.d("no lead data")
            emptyList()
        }
    }

    fun trackQuickMessagePermissionResult(isGranted: Boolean) {
        analyticsInterface.logUserAction(
            screenName = AnalyticsScreenLocation.QUICK_MESSAGE_PERMISSIONS.description,
            action = if (isGranted)
                AnalyticsUserAction.QUICK_MESSAGE_PERMISSIONS_GRANTED.description
            else
                AnalyticsUserAction.QUICK_MESSAGE_PERMISSIONS_DENIED.description,
        )
    }

    fun refreshLeadDetails() {
        reloadLeadDetails()
    }

    fun buildLeadActivityItem(activity: LeadActivity, date: String): HistoryItem {
        val leadDate = activity.modifyDate ?: activity.createDate ?: Date()
        val leadSubject = activity.activity.orEmpty()
        val leadDescription = activity.subject.orEmpty()
        return HistoryItem(leadDate, date, leadSubject, leadDescription)
    }

    fun onLeadDetailsClosed() {
        // The outdated-info message is hidden before the reload starts.
        sendEvent(LeadDetailsAction.HideOutdatedInfoMessage)
        reloadLeadDetails()
    }

    /**
     * The lead is read when the flow is collected, not when this method is called, so each
     * collection reflects the current leadData.
     */
    fun getSecondBannerSection(): Flow<BannerSection> = flow {
        val lead = leadData?.spLead
        val creditStatus = lead?.leadCreditStatus?.let { CreditRequestStatus.from(it) }
        val emergency = lead?.emergency == true
        // A credit request status outranks the emergency flag. Only submitted, approved and
        // ineligible statuses show a banner. Any other status, or none, falls through to the
        // emergency check.
        val secondaryBannerSection = if (creditStatus != null && (creditStatus.isSubmitted()
            || creditStatus.isApproved()
            || creditStatus.isIneligible())) {
            BannerSection(
                iconRes = R.drawable.ic_flag_blue,
                backgroundColorRes = when {
                    creditStatus.isSubmitted() -> R.color.credit_request_under_review
                    creditStatus.isApproved() -> R.color.credit_request_approved
                    else -> R.color.credit_request_ineligible
                },
                messageRes = when {
                    creditStatus.isSubmitted() -> R.string.credit_request_banner_pending
                    creditStatus.isApproved() -> R.string.credit_request_banner_approved
                    else -> R.string.credit_request_banner_ineligible
                },
                messageColorRes = readWinJobs()
            )
        } else if (emergency) {
            BannerSection(iconRes = R.drawable.ic_emergency, messageRes = R.string.emergency, messageColorRes = readWinJobs())
        } else {
            // An empty BannerSection is emitted instead of nothing, so a collector always receives
            // exactly one value.
            BannerSection()
        }
        emit(secondaryBannerSection)
    }

    @VisibleForTesting
    fun trackContactEvent(event: String) {
        trackEvent(event)
        leadData?.spLead?.let {
            // The pending call reminder is removed, together with its history entry, once the pro
            // acts on the lead.
            localPushNotificationManager.removeGuidedSuccessCallReminder(it.leadId, removeFromHistory = true)
            sendEvent(LeadDetailsAction.ContactLead(it))
            onNextStepsContactAndQualify()
            // Set after the contact event, so the next-steps sheet is shown on a later pass rather
            // than during this one.
            showNextStepsBottomSheet = true
        } ?: Timber.d("no lead data")
    }

    fun trackLeadEvent(event: String) {
        trackEvent(event)
        leadData?.spLead?.let {
            localPushNotificationManager.removeGuidedSuccessCallReminder(it.leadId, removeFromHistory = true)
            sendEvent(LeadDetailsAction.NavigateToChat(it))
        } ?: Timber.d("no lead data")
    }

    @VisibleForTesting
    fun trackPhoneCallEvent(event: String) {
        // This logs the leadId field, which stays 0 until it is set. The lead's own id is used
        // only for the reminder and the event below.
        trackEvent(event, "leadId", leadId)
        leadData?.spLead?.let { lead ->
            localPushNotificationManager.removeGuidedSuccessCallReminder(lead.leadId, removeFromHistory = true)
            // Only digits are kept in the number, e.g. "+1 (555) 010-0199" becomes "15550100199".
            sendEvent(LeadDetailsAction.SendText(lead.unformattedConsumerMobileNumber.orEmpty().filter { it.isDigit() }))
            onNextStepsContactAndQualify()
            showNextStepsBottomSheet = true
        } ?: Timber.d("no lead data")
    }

}
