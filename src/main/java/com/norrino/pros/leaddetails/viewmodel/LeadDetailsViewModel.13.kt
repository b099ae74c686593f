package com.norrino.pros.leaddetails.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.CallTrackingState
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.formatFullAddress
import com.norrino.pros.data.getCallTrackingState
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDisplay
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import com.norrino.sharedcomponents.PhoneCallLog
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber

@HiltViewModel
@Instrumented
class LeadDetailsViewModel @Inject constructor(
    private val leadDetailsManager: LeadDetailsManager,
    private val localPushNotificationManager: LocalPushNotificationManager,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel(), LeadDetailsAdapter2.Listener, LeadDetailsMoreActionsView.MoreActionsListener {

    private var leadId: Long = 0L

    private var leadData: Companion.LeadData? = null

    fun getFormattedCreateDate(): String {
        // Returns an empty string while no lead data is loaded.
        return leadData?.let {
            val createDate = it.spLead.leadCreateDateTime
            val dateTime = DateTime(createDate)
            formatCreateDate(dateTime)
        } ?: ""
    }

    fun LeadActivity.toGenericActivityItem(formattedDate: String): LeadDetailsAdapterItem.HistorySection.HistoryItem {
        // The sort date falls back from modifyDate to createDate, and then to the current time
        // when both are missing.
        return LeadDetailsAdapterItem.HistorySection.HistoryItem(
            modifyDate = this.modifyDate ?: this.createDate ?: Date(),
            dateText = formattedDate,
            text = this.activity ?: "",
            result = this.subject ?: ""
        )
    }

    fun LeadActivity.toStatusActivityItem(formattedDate: String): LeadDetailsAdapterItem.HistorySection.HistoryItem? {
        // Lowercasing with Locale.US keeps the substring checks below from changing with the
        // device locale.
        val activity = (this.activity ?: "").lowercase(Locale.US)
        // Order matters: an activity containing both "status" and "request reason" takes the
        // status form and keeps its subject as the result.
        when {
            "status" in activity -> {
                return LeadDetailsAdapterItem.HistorySection.HistoryItem(
                    modifyDate = this.modifyDate ?: this.createDate ?: Date(),
                    dateText = formattedDate,
                    text = this.activity ?: "",
                    result = this.subject ?: ""
                )
            }

            "request reason" in activity -> {
                // Request-reason entries always get an empty result; the subject is dropped.
                return LeadDetailsAdapterItem.HistorySection.HistoryItem(
                    modifyDate = this.modifyDate ?: this.createDate ?: Date(),
                    dateText = formattedDate,
                    text = this.activity ?: "",
                    result = ""
                )
            }

            else -> {
                // Any other activity yields no history item and is only logged.
                Timber.w("Unknown credit request item: \"$activity\"")
                return null
            }
        }
    }

    fun trackBackNavigationTap() {
        analyticsInterface?.let {
            it.trackComponent(
                MobileItemClick(
                    value = AnalyticsUserAction.BACK_NAVIGATION_TAPPED.description
                ),
                listOf(
                    ComponentAttributes(
                        location = AnalyticsScreenLocation.LEADS_DETAILS.description
                    )
                )
            )
        }
    }

    /**
     * The tap is tracked even when no lead data is loaded; only the navigation is skipped.
     */
    override fun openNewMessage() {
        trackEvent("Lead Details: Open New Message")
        leadData?.let { data ->
            sendEvent(LeadDetailsAction.NavigateToChat(data.spLead))
        } ?: Timber.d("no lead data")
    }

    override fun copyAddress() {
        leadData?.let { data ->
            val address = formatFullAddress(data.spLead)
            sendEvent(LeadDetailsAction.CopyToClipboard("Address", address))
        } ?: Timber.d("no lead data")
    }

    override fun showAddressClick() {
        trackEvent("Lead Details: Address")
        openExternalMap()
    }

    fun onPhoneCallLogged(phoneCallLog: PhoneCallLog) {
        showSendQuickMessageView(phoneCallLog)
    }

    fun tryToShowContactBottomSheet(showContactNow: Boolean) {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared. The
        // sheet appears only after the reminder time has been read.
        viewModelScope.launch {
            val phoneNumber = getFormattedPhoneNumber()
            // A null flow means no reminder is scheduled, which leaves the reminder time empty.
            // Otherwise first() suspends until the flow emits and uses only that one value.
            val lastSeenDateText = localPushNotificationManager.getGuidedSuccessCallReminderTriggerTime(leadId)
                ?.map {
                    formatCreateDate(it)
                }
                ?.first() ?: ""
            // The message, text and email buttons are shown according to this state. The call
            // action is always wired.
            val item = getContactButtonsState()
            analyticsInterface?.let {
                it.trackScreenView(AnalyticsScreenLocation.LEADS_CONTACT_NOW.description,getEventParams())
                it.trackScreenAttributes(AnalyticsScreenLocation.LEADS_CONTACT_NOW.description, getLeadAttributes())
                it.trackComponent(
                    ComponentDisplay(),
                    listOf(
                        ComponentAttributes(
                            cardType = AnalyticsUserAction.CONTACT_NOW_BANNER.description
                        )
                    )
                )

            }

            val collapsedTitle = resourceProvider.getString(R.string.contact_now)
            val expandedTitle = resourceProvider.getString(R.string.contact_now)
            val showMessageButton = item.isMessageValue
            val showTextButton = item.isTextValue
            val showEmailButton = item.isEmailValue
            // The masked number is hidden only when call tracking is known to be inactive.
            val showMaskedPhoneNumber = if(!canShowWinJobs() || leadData == null) {
                false
            } else {
                // If the let yields null because no lead is present, the comparison is still true,
                // so the masked number is shown in that case.
                leadData?.spLead?.let { lead ->
                        getCallTrackingState(lead)
                    } != CallTrackingState.MaskedInactive
            }
            // Each click label depends on showContactNow. It uses "Guided Followup Contact Now
            // Card: ..." when the sheet is shown as a reminder and "Lead Details: ..." otherwise.
            val data = LeadDetailsBottomSheetItem.Contact(
                collapsedDescription = phoneNumber,
                collapsedTitle = collapsedTitle,
                expandedDescription = phoneNumber,
                expandedTitle = expandedTitle,
                showMessageButton = showMessageButton,
                onMessageClick = {
                    analyticsInterface?.let {
                        it.trackScreenAction(AnalyticsScreenLocation.LEADS_CONTACT_NOW.description,AnalyticsUserAction.MESSAGE.description, getEventParams())
                        it.trackComponent(
                            MobileItemClick(
                                value = AnalyticsUserAction.CUSTOMER_CONTACT_BUTTON_TAPPED.description
                            ),
                            listOf(
                                ComponentAttributes(
                                    action = AnalyticsUserAction.BUTTON_TEXT_MESSAGE.description,
                                    cardType = AnalyticsUserAction.BOTTOM_NAVIGATION.description,
                                    location = AnalyticsScreenLocation.LEADS_DETAILS.description
                                 )
                            )
                        )
                    }
                    trackLeadEvent(if(showContactNow) "Guided Followup Contact Now Card: Message" else "Lead Details: Message button")
                },
                showTextButton = showTextButton,
                onTextClick = {
                    trackPhoneCallEvent(if(showContactNow) "Guided Followup Contact Now Card: Text" else  "Lead Details: Text")
                },
                showEmailButton = showEmailButton,
                onEmailClick = {
                    analyticsInterface?.let {
                        it.trackScreenAction(AnalyticsScreenLocation.LEADS_CONTACT_NOW.description,AnalyticsUserAction.EMAIL.description, getEventParams())
                    }
                    trackLocalPushEvent(if(showContactNow) "Guided Followup Contact Now Card: Email" else  "Lead Details: Email")

                },
                onCallClick = {
                    analyticsInterface?.let {
                        // Only the call button goes through handleContactEvent and so clears the
                        // reminder; the other buttons only record analytics.
                        it.trackScreenAction(AnalyticsScreenLocation.LEADS_CONTACT_NOW.description,AnalyticsUserAction.CALL.description, getEventParams())
                        it.trackComponent(
                            MobileItemClick(
                                value = AnalyticsUserAction.CUSTOMER_CONTACT_BUTTON_TAPPED.description
                            ),
                            listOf(
                                ComponentAttributes(
                                    action = AnalyticsUserAction.BUTTON_TEXT_CONTACT.description,
                                    cardType = AnalyticsUserAction.BOTTOM_NAVIGATION.description,
                                    location = AnalyticsScreenLocation.LEADS_DETAILS.description
                                )
                            )
                        )
                    }
                    handleContactEvent(if(showContactNow) "Guided Followup Contact Now Card: Call" else  "Lead Details: Call")
                },
                hasReminder = showContactNow,
                reminderTime = lastSeenDateText,
                showMaskedPhoneNumber = showMaskedPhoneNumber,
                onExpandListener = {
                    analyticsInterface?.let {
                        it.trackScreenAction(AnalyticsScreenLocation.LEADS_CONTACT_NOW.description, AnalyticsUserAction.LEADS_CONTACT_NOW_EXPAND.description, getEventParams())
                    }
                },
                onCollapseListener = {
                    analyticsInterface?.let {
                        it.trackScreenAction(AnalyticsScreenLocation.LEADS_CONTACT_NOW.description, AnalyticsUserAction.LEADS_CONTACT_NOW_COLLAPSE.description, getEventParams())
                        it.trackComponent(
                            ComponentDisplay(),
                            listOf(
                                ComponentAttributes(
                                    cardType = AnalyticsUserAction.CONTACT_NOW_BANNER_TAPPED.description
                                )
                            )
                        )
                    }
                }

            )

            showBottomSheetWithDefaults(item = data)
        }
    }

    /**
     * The guided call reminder is cleared only when both the lead data and its lead are present.
     * The event is tracked and connected numbers are checked in every case.
     */
    @VisibleForTesting
    fun handleContactEvent(event: String) {
        val spLead = leadData?.spLead
        if(leadData != null && spLead != null) {
            // userInitiated = true marks the removal as coming from the user's own call tap.
            localPushNotificationManager.removeGuidedSuccessCallReminder(spLead.leadId, userInitiated = true)
        } else {
            Timber.d("no lead data")
        }
        trackEvent(event)
        checkConnectedNumbers()
    }

    /**
     * True only when lead data is loaded and the manager returns at least one phone number for the
     * lead.
     */
    fun hasLeadDetails(): Boolean {
        return when {
            leadData != null -> {
                val phoneNumbers = leadDetailsManager.getPhoneNumbers(leadData!!.spLead)
                return phoneNumbers.isNotEmpty()
            }
            else -> false
        }
    }
}
