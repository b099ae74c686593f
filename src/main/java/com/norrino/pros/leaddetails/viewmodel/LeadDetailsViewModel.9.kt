package com.norrino.pros.leaddetails.viewmodel

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.formatAddressLine
import com.norrino.pros.data.formatCityStateZip
import com.norrino.pros.data.isAngi
import com.norrino.pros.data.isFirstResponder
import com.norrino.pros.data.isOutreachEligible
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem
import com.norrino.pros.leaddetails.data.LeadDetailsUiState
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDisplay
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime
import org.joda.time.Days
import timber.log.Timber

@Instrumented
@HiltViewModel
class LeadDetailsViewModel @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val localPushNotificationManager: LocalPushNotificationManager,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel(),
    LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.MoreActionsListener {

    private val _uiState = MutableStateFlow(LeadDetailsUiState())
    private val _asyncInfoSection =
        MutableStateFlow<LeadDetailsAdapterItem.InfoSection?>(null)

    private var leadId: Long = 0L
    private val pushTemplateId: Long
    private var isWinJobs = false
    private val isJobDetails: Boolean
    private var leadData: LeadData? = null

    fun refreshLeadInfoSection() {
        val lead = leadData?.spLead
        // The banner nudge needs messaging enabled and an eligible lead; a null lead always yields
        // false.
        val showTwilioNudge = spInfoManager.showTwilioMessaging() && lead != null && lead.isOutreachEligible()
        val showAutoBanner = runBlocking { getAutoDismissUseCase.isBannerVisible() }
        if (showAutoBanner) {
            analyticsInterface.logEvent(ComponentDisplay(), listOf(ComponentAttributes(null, AnalyticsUserAction.AUTOMATED_STATUS_UPDATES_BANNER.description)))
        }
        if (showTwilioNudge) {
            analyticsInterface.logEvent(ComponentDisplay(), listOf(ComponentAttributes(null, AnalyticsUserAction.QUICK_REPLY_BANNER.description)))
        }
        if (lead != null) {
            _asyncInfoSection.value = LeadDetailsAdapterItem.InfoSection(
                currentStatusItem = findCurrentStatusItem(),
                isAngi = lead.isAngi(),
                taskDescription = lead.taskDescription ?: "",
                addressLine = lead.formatAddressLine(),
                cityStateZip = lead.formatCityStateZip(),
                note = lead.consumerComment ?: "",
                questionAnswers = buildInfoSections(),
                null,
                isWinJobs = isWinJobs,
                buttonsItem = buildUiState(),
                isApproved = spInfoManager.requireSpInfo().isApproved,
                isFirstResponder = lead.isFirstResponder(),
                showTwillioMessageinBanner = showTwilioNudge,
                showTwillioMessageinBottomSheet = !showTwilioNudge,
                showAutoBanner = showAutoBanner
            )
            loadMap()
            val properties = mutableMapOf<String, Any>().apply {
                // matchedPros is added only when present and is converted to Int.
                lead.matchedPros?.let { put("matchedPros", it.toInt()) }
                put("firstToRespondBadge", lead.isFirstResponder())
                put("getMoreDetailsNudge", lead.isOutreachEligible())
                // Added last, so entries from buildLeadMap replace any of the keys above with the
                // same name.
                putAll(buildLeadMap())
            }
            analyticsInterface.trackScreenView(
                AnalyticsScreenLocation.LEAD_DETAILS_INSIGHT.description,
                properties
            )
        } else {
            // Created but never invoked
            val onMissingLead = { trackInsightView(::getLeadId) }
        }
    }

    fun loadLead(leadId: Long) {
        this.leadId = leadId
        // Resets the section and UI state to empty defaults so the previous lead's content is not
        // shown for the new id.
        _asyncInfoSection.value = LeadDetailsAdapterItem.InfoSection()

        _uiState.value = LeadDetailsUiState()

        showBottomSheetWithDefaults(LeadDetailsBottomSheetItem.Empty)
    }

    fun isOnlineBookingAvailable(): Boolean {
        // Online booking must be active, and the pro must also be approved or on hold.
        return (spInfoManager.requireSpInfo().isApproved || spInfoManager.requireSpInfo().isOnHold) &&
            spInfoManager.requireSpInfo().isOnlineBookingActive
    }

    // -----------------------------------------------------------------------------------------
    // save/restore instance state
    // -----------------------------------------------------------------------------------------

    fun restoreInstanceState(state: Bundle) {
        if (state.containsKey("LEAD")) {
            // API 33 adds the typed getParcelable, and older releases need the deprecated form.
            // Either one may return null.
            val ld = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                state.getParcelable("LEAD", LeadData::class.java)
            else @Suppress("DEPRECATION") state.getParcelable<LeadData>("LEAD")
            // A null result leaves the current leadData unchanged.
            ld?.let { leadData = it }
        }
    }

    fun isJobDetails() = isJobDetails

    fun saveInstanceState(state: Bundle) {
        // Nothing is written when there is no lead, so a later restore finds no key and skips.
        leadData?.let {
            state.putParcelable("LEAD", it)
        } ?: Timber.d("no lead data")
    }

    /**
     * Check if the current lead is older than 7 days
     */
    fun isLeadOlderThanSevenDays(): Boolean {
        leadData?.spLead?.let { spLead ->
            spLead.leadCreateDateTime?.let { createDate ->
                val leadCreationDateTime = DateTime(createDate)
                val currentDateTime = DateTime.now()
                // Days.daysBetween counts whole days only. A lead created 6 days and 23 hours ago
                // gives 6 and returns false; one created exactly 7 days ago returns true.
                val daysDifference = Days.daysBetween(leadCreationDateTime, currentDateTime).days
                return daysDifference >= 7
            }
        }
        // A missing lead or a missing creation date counts as not older.
        return false
    }

    // Emits true when the lead hasn't been contacted and the next-steps sheet isn't to be shown
    fun shouldShowContactBottomSheet(): Flow<Boolean> {
        return flow {
            // Only the first emitted value is read, and the flow then ends.
            val hasContacted = getHasContacted().first()
            if (!hasContacted && !getShowNextStepsBottomSheet()) {
                emit(true)
            } else {
                emit(false)
            }
        }.catch { emit(false) }
            .flowOn(dispatcherProvider.io)
    }

    fun sendEvent(event: LeadDetailsAction) {
        // Emission runs in viewModelScope, so a pending emit is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch { getEvents2().emit(event) }
    }

    override fun onMapClick() {
        trackEvent("Lead Details: Map")
        analyticsInterface.logEvent(
            MobileItemClick(AnalyticsUserAction.MAP_VIEW_TAPPED.description),
            listOf(ComponentAttributes(null, null, AnalyticsScreenLocation.LEAD_DETAILS.description))
        )

        openExternalMap()
    }

    override fun onSeeLessClick() {
        trackEvent("Lead Details: See less")
    }

    fun isOpportunityLeadType(leadTypeDisplayName: String) =
        getProType() != ProTypeManager.ProType.OPPORTUNITY_LEADS && leadTypeDisplayName == "Opportunity"

    /**
     * An id of zero or less means there is no push template.
     */
    fun hasPushTemplate() = pushTemplateId > 0

    fun shouldShowCallReminderTopCard(): Flow<Boolean> {
        // A null flow from the manager means no reminder, so emit false. Otherwise each trigger
        // time shows the card only while that time is still in the future.
        return localPushNotificationManager.getGuidedSuccessCallReminderTriggerTime(leadId)?.map { triggerTime -> triggerTime.isAfterNow } ?: flowOf(false)
    }

    override fun onRequestReview() {
        trackEvent("Lead Details More: Request Review")
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.REQUEST_REVIEWS_CLICKED.description
        )

        analyticsInterface.logEvent(
            MobileItemClick(AnalyticsUserAction.MORE_MENU_OPTION_TAPPED.description),
            listOf(
                ComponentAttributes(
                    AnalyticsUserAction.REQUEST_REVIEWS_CLICKED.description,
                    null,
                    AnalyticsScreenLocation.LEAD_DETAILS.description
                )
            )
        )

        // The confirm and cancel callbacks carry the dialog's outcome back into this ViewModel.
        sendEvent(LeadDetailsAction.ConfirmRequestReview({ onRequestReviewConfirmed() }, { onRequestReviewCancelled() }))

        analyticsInterface.setCurrentScreen(AnalyticsScreenLocation.REQUEST_REVIEW_MODAL.description)
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.REQUEST_REVIEW_MODAL.description)
    }

}
