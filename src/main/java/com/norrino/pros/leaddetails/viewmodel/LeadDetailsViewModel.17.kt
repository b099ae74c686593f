package com.norrino.pros.leaddetails.viewmodel

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.CallTrackingState
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.getCallTrackingState
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsButtonsItem
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.entities.LeadAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class LeadDetailsViewModel @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel(), LeadDetailsAdapter2.Listener, LeadDetailsMoreActionsView.MoreActionsListener {
    private var leadData: Companion.LeadData? = null
    private var isWinJobs: Boolean = false

    override fun onRequestCredit() {
        trackEvent("Lead Details More: Request Credit")

        analyticsInterface.track(
            MobileItemClick(AnalyticsUserAction.MORE_MENU_OPTION_TAPPED.description),
            listOf(ComponentAttributes(AnalyticsUserAction.REQUEST_CREDIT.description, screenLocation = AnalyticsScreenLocation.LEAD_DETAILS.description))
        )

        emitLeadDataEvent()
    }

    /**
     * Empty until a lead is loaded, never null.
     */
    fun getLeadAttributes(): List<LeadAttributes> = leadData?.let { toLeadAttributes(it.lead) } ?: emptyList()

    override fun sendText() {
        trackPhoneCallEvent("Lead Details: Text")

        analyticsInterface.trackScreen(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.TEXT.description,
            getLeadAnalyticsParams()
        )
    }

    fun buildUiState(): LeadDetailsButtonsItem {
        // Before any lead is set, the default LeadDetailsButtonsItem is returned and Twilio
        // messaging is not queried.
        return leadData?.let { data ->
            val showTwilioMessaging = spInfoManager.showTwilioMessaging()

            // With Twilio messaging on, neither phone nor email is offered; otherwise a non-blank
            // mobile number wins, so hasPhoneNumber and hasEmail are never both true.
            val hasPhoneNumber = !showTwilioMessaging && data.lead.unformattedConsumerMobileNumber.isNullOrBlank().not()
            // Email is only a fallback, used when Twilio messaging is off and the mobile number is
            // null or blank.
            val hasEmail = !showTwilioMessaging && !hasPhoneNumber && data.lead.consumerEmail.isNullOrBlank().not()
            val hasLeadDetails = hasLeadDetails()

            LeadDetailsButtonsItem(
                hasLeadDetails = hasLeadDetails,
                showTwilioMessaging = showTwilioMessaging,
                hasPhoneNumber = hasPhoneNumber,
                hasEmail = hasEmail,
                isWinJobs = isWinJobs,
                showCallButton = data.lead.getCallTrackingState() == CallTrackingState.MaskedInactive,
                showMaskedCallingInfoButton = data.lead.getCallTrackingState() == CallTrackingState.MaskedInactive,
                dispatchDefaultEvent = ::dispatchDefaultEvent,
                dismissAutoStatusBanner = ::dismissAutoStatusBanner
            )
        } ?: LeadDetailsButtonsItem()
    }

    fun handleDidNotWinJob() {
        analyticsInterface.trackScreen(
            screen = AnalyticsScreenLocation.LEADS_DETAILS_NEXT_STEPS.description,
            element = "Guided Post Call Card: Did Not Win Job".lowercase(),
            additionalMap = getLeadAnalyticsParams()
        )

        // Without lead data the analytics event is still sent, but no navigation happens and only
        // a debug log is written.
        leadData?.let {
            sendEvent(LeadDetailsAction.NavigateToCloseLead(it.lead.leadId))
        } ?: Timber.d("no lead data")
    }

    companion object {
        /**
         * Ids become strings here, while toAnalyticsMap keeps their original types.
         */
        fun toLeadAttributes(lead: SpLead) = listOf(LeadAttributes(leadId = lead.leadId.toString(), leadTypeId = lead.leadTypeId.toString()))
        fun toAnalyticsMap(lead: SpLead) = mapOf("leadId" to lead.leadId, "leadTypeId" to lead.leadTypeId)

        @Parcelize
        data class LeadData(val lead: SpLead, val loadedFrom: LoadedFrom) : Parcelable {
            fun isLoadedFromApi() = loadedFrom == LoadedFrom.API
            enum class LoadedFrom {
                API, Persistence
            }
        }
    }
}
