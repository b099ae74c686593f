package com.norrino.pros.leaddetails.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.formatFullAddress
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.utilities.DisplayFormats
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.LeadAttributes
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLEncoder
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber

@HiltViewModel
class LeadDetailsViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel(), LeadDetailsAdapter2.Listener, LeadDetailsMoreActionsView.MoreActionsListener {

    private var leadData: LeadData? = null

    private var leadId: Long = 0

    private val isChasePush: Boolean

    private val isStatusChange: Boolean

    private val isChangedPro: Boolean

    private val selectableStatuses: List<LeadDetailsAdapterItem.InfoSection.StatusInfo>

    private var initialAdditionalProperties: Map<String, Any>

    fun findCurrentStatusItem(): LeadDetailsAdapterItem.InfoSection.StatusInfo {
        val currentStatus = leadData?.spLead?.let { LeadStatus.getLeadEngagementStatus(it) }

        // A status missing from the selectable list still gets an item, so the current status
        // always shows. Its statusValue is null when there is no lead data.
        return selectableStatuses.firstOrNull { it.statusValue == currentStatus }
                ?: LeadDetailsAdapterItem.InfoSection.StatusInfo(
                    statusValue = currentStatus,
                    statusLabel = getStatusLabel(currentStatus),
                    statusColor = getStatusColor(currentStatus)
                )

    }

    fun onStatusSelected(status: LeadDetailsAdapterItem.InfoSection.StatusInfo) {
        // Statuses not listed send no analytics event, but the status change below still runs for
        // them.
        val analyticsEventName = when(status.statusValue) {
            LeadStatus.Selling -> "Lead Details Status: Selling"
            LeadStatus.InProgressWon -> "Lead Details Status: In Progress - Won Job"
            LeadStatus.InvoiceSent -> "Lead Details Status: Invoice Sent"
            LeadStatus.PaymentReceived -> "Lead Details Status: Payment Received"
            LeadStatus.ClosedWon -> "Lead Details Status: Closed - Won Job"
            LeadStatus.ClosedNotWon -> "Lead Details Status: Closed - Did Not Win Job"
            LeadStatus.Initial -> "Lead Details Status: Initial"
            LeadStatus.ContactAndQualify -> "Lead Details Status: Contact & Qualify"
            LeadStatus.Connected -> "Lead Details Status: Connected"
            else -> null
        }

        analyticsEventName?.let {
            trackEvent(it)
        }

        notifyStatusChanged(status)
    }

    fun toActivityItem(item: LeadActivity, formattedDate: String): LeadDetailsAdapterItem.HistorySection.HistoryItem {
        // Falls back from modify date to create date, then to the current time, so an item always
        // has a date.
        val modifyDate = item.modifyDate ?: item.createDate ?: Date()
        val title = item.activity ?: ""
        val subTitle = item.subject ?: ""
        return LeadDetailsAdapterItem.HistorySection.HistoryItem(
            dateValue = modifyDate,
            formattedDate = formattedDate,
            title = title,
            subTitle = subTitle)
    }

    fun refreshLeadDetails2() {
        refreshLeadDetails()
    }

    /*
    CUSTOMER DETAILS SECTION
     */

    fun LeadData.buildConsumerName(): String {
        val first = spLead.consumerFirstName.orEmpty()
        val last = spLead.consumerLastName.orEmpty()
        // Only the first character is title-cased, using Locale.US, so "ann" becomes "Ann" and the
        // rest is kept as typed. With both names empty the result is a single space.
        val formattedFirst = first.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }
        val formattedLast = last.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }
        return "$formattedFirst $formattedLast"
    }

    fun openExternalMapWithHistoryRecord() {
        flow<Unit> {
            // This exception ends the flow and is logged by catch below, so nothing is opened.
            val lead = leadData?.spLead ?: throw Exception("no lead data")

            val lid = leadDetailsManager.addHistoryRecord(
                lead   = lead,
                tag    = "Mapped address",
                message = "Address has been located on the map"
            )
            val locationIdResponse = lid.errorOrNull()

            // The map opens only when the history record was added without error.
            if (locationIdResponse == null) {
                // The address is URL-encoded so spaces and commas survive the geo query; for
                // example, a space becomes "+".
                val uriString = "geo:0,0?q=${URLEncoder.encode(leadData?.spLead?.let { formatFullAddress(it) }, "UTF-8")}"
                postEvent(LeadDetailsAction.LaunchGeoIntent(uriString))
            }

        }.catch { Timber.e(it) }.flowOn(dispatcherProvider.IO).launchIn(viewModelScope)

    }

    fun SpLead.toLeadFee(): String {
        // Subscription pros see the fixed fee text unless the lead type is "Opportunity".
        val returnString = if (getProType() == ProTypeManager.ProType.SUBSCRIPTION && leadTypeDisplayName !="Opportunity") {
            resourceProvider.getString(R.string.lead_details_fee_text)
        } else {

            // A fee of zero or less shows the error text instead of an amount.
            return if (leadFee <= 0.0) {
                resourceProvider.getString(R.string.lead_details_fee_text_error)
            } else {
                resourceProvider.getFormattedString(R.string.lead_details_lead_fee, DisplayFormats.getFormattedCost(leadFee))
            }
        }
        return returnString
    }

    fun updateLeadStatus(newStatus: LeadStatus) {
        leadData?.let { leadData ->
            val currentStatus = LeadStatus.getLeadEngagementStatus(leadData.spLead)
            // Choosing the status the lead already has does nothing.
            if (currentStatus != newStatus) {
                // The status is only moved forward along this order
                val allowedStatuses = listOf(
                        null,
                        LeadStatus.Initial,
                        LeadStatus.ContactAndQualify,
                        LeadStatus.Connected,
                        LeadStatus.Selling,
                        LeadStatus.InProgressWon)
                // Only statuses before newStatus in the list may move to it. For newStatus Selling
                // the range is null, Initial, ContactAndQualify and Connected, so a lead already
                // at InProgressWon is never moved back. The leading null lets a lead with no
                // status move forward.
                val allowedRange = allowedStatuses.subList(0, allowedStatuses.indexOf(newStatus))

                if (allowedRange.contains(currentStatus)) {
                    changeLeadStatus(
                            newStatus = newStatus,
                            onNoOp = ::noOpAction,
                            onCallback = ::noOpCallback,
                            onLead = ::ignoreLead,
                            onError = ::logStatusUpdateError
                    )
                }
            }
        } ?: Timber.d("no lead data")
    }

    fun trackScreenOpened() {
        // The push-open event is logged only when the screen was opened for a status change. Event
        // names are sent lowercased.
        if (isStatusChange) {
            if (isChangedPro) {
                if (isChasePush) {
                    analyticsInterface.logEvent(AnalyticsScreenLocation.LEADS_DETAILS.description,"Win Jobs Changed Pro Chase Push Opened".lowercase())
                } else {
                    analyticsInterface.logEvent(AnalyticsScreenLocation.LEADS_DETAILS.description,"Win Jobs Changed Pro Push Opened".lowercase())
                }
            } else {
                if (isChasePush) {
                    analyticsInterface.logEvent(AnalyticsScreenLocation.LEADS_DETAILS.description,"Win Jobs Status Job Chase Push Opened".lowercase())
                } else {
                    analyticsInterface.logEvent(AnalyticsScreenLocation.LEADS_DETAILS.description,"Win Jobs Status Job Push Opened".lowercase())
                }
            }
        }
        analyticsInterface.logScreenView(
            AnalyticsScreenLocation.LEADS_DETAILS.description,
            initialAdditionalProperties
        )
        analyticsInterface.logLeadAttributes(
            AnalyticsScreenLocation.LEADS_DETAILS.description,
            listOf(LeadAttributes(leadId.toString(),""))
        )
    }

    fun notifyStatusChanged(status: LeadDetailsAdapterItem.InfoSection.StatusInfo) {
        changeLeadStatus(
                newStatus = status.statusValue!!,
                onNoOp = { dispatchUiEventAction(this) },
                onCallback = ::noOpAction2,
                onLead = { lead -> onLeadStatusSelected(this, status, lead) },
                onError = { throwable -> onStatusUpdateFailed(this, status, throwable) }
        )
    }
}
