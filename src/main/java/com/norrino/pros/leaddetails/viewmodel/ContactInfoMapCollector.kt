package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.data.CallTrackingState
import com.norrino.pros.data.formatAddressLine
import com.norrino.pros.data.formatCityStateZip
import com.norrino.pros.data.formatFullAddress
import com.norrino.pros.data.getCallTrackingState
import com.norrino.pros.leaddetails.data.ContactInfoSection
import com.norrino.pros.utilities.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each phone and map pair into one ContactInfoSection for the same lead.
 */
internal class ContactInfoMapCollector(
    private val collector: FlowCollector<ContactInfoSection>,
    private val leadData: LeadData,
    private val model: LeadDetailsNewViewModel
) : FlowCollector<Pair<String, Result<*, *>>> {

    override suspend fun emit(value: Pair<String, Result<*, *>>) {
        val phone = value.first
        val mapResult = value.second
        val lead = leadData.spLead
        collector.emit(
            ContactInfoSection(
                userName = "${lead.consumerFirstName} ${lead.consumerLastName}",
                isMaskedUsageInactive = getCallTrackingState(lead) == CallTrackingState.MaskedInactive,
                userEmail = lead.consumerEmail?: "",
                userPhone = phone,
                addressLine1 = "${formatAddressLine(lead)} ${formatCityStateZip(lead)}",
                addressHeaderLine = formatFullAddress(lead),
                mapResult = mapResult,
                customerComment = lead.consumerComment?: "",
                selectableStatuses = SelectableStatusesLambda(model, leadData)
            )
        )
    }
}
