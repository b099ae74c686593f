/*
 * Builds one ContactInfoSection for each incoming pair and passes it to the wrapped collector. The
 * section joins the pair's phone number and map result with fields of the lead held in leadData,
 * and a status lambda bound to the model.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.data.CallTrackingState
import com.norrino.pros.data.callTrackingState
import com.norrino.pros.data.formatAddressLine
import com.norrino.pros.data.formatCityStateZip
import com.norrino.pros.data.formatFullAddress
import com.norrino.pros.leaddetails.data.ContactInfoSection
import com.norrino.pros.leaddetails.data.MapData
import com.norrino.pros.utilities.Result
import kotlinx.coroutines.flow.FlowCollector

internal class ContactInfoMapCollector(
    private val collector: FlowCollector<ContactInfoSection>,
    private val leadData: LeadData,
    private val model: LeadDetailsNewViewModel
) : FlowCollector<Pair<String, Result<*, *>>> {

    override suspend fun emit(value: Pair<String, Result<*, *>>) {
        val phone = value.first
        val mapResult = value.second
        // The lead is read from leadData on every emission rather than captured when the collector
        // is built.
        val lead = leadData.spLead
        // A null email or comment becomes an empty string. The name joins the first and last names
        // with one space. The phone is marked expired only when the call tracking state is
        // MaskedInactive.
        collector.emit(
            ContactInfoSection(
                leadName = "${lead.consumerFirstName} ${lead.consumerLastName}",
                isPhoneNumberExpired = lead.callTrackingState == CallTrackingState.MaskedInactive,
                leadEmail = lead.consumerEmail?: "",
                leadPhoneNumber = phone,
                addressLine = "${lead.formatAddressLine()} ${lead.formatCityStateZip()}",
                fullAddress = lead.formatFullAddress(),
                mapResult = mapResult as Result<MapData, Throwable>,
                customerComments = lead.consumerComment?: "",
                getStatus = SelectableStatusesLambda(model, leadData)
            )
        )
    }
}
