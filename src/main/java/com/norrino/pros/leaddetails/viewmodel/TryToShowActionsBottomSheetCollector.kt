/*
 * Turns each upstream value into an actions bottom sheet. The value is cast to a Long conduit,
 * which is used with the lead's service request id to fetch an estimate synchronously. The
 * estimate's hasConsContactedSp flag and the input visibility item then decide which of call,
 * text, message and email are shown. After the sheet is shown it emits Unit downstream, so each
 * upstream value yields one Unit.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem
import com.norrino.pros.leaddetails.data.LeadDetailsButtonsItem
import com.norrino.pros.opportunityleads.webservice.model.GetEstimateResponse
import kotlinx.coroutines.flow.FlowCollector

class TryToShowActionsBottomSheetCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val leadDetailsViewModel: LeadDetailsViewModel,
    private val inputButtonVisibility: LeadDetailsButtonsItem
) : FlowCollector<T> {

    /*
        Get conduit value
        Fetch estimate
        Calculate button visibility
        Show action bottom sheet
        Emit completed
     */
    override suspend fun emit(value: T) {
        //Conduit
        val conduit = value as Long
        //Lead data
        val leadData = leadDetailsViewModel.leadData
        val lead = leadData?.spLead
        // A null leadData or spLead skips the fetch and hides every button. A non-null lead must
        // carry a serviceRequestId, or the !! below throws.
        val serviceRequestId = lead?.serviceRequestId

        //Estimate
        val estimate = if (leadData != null && lead != null) {
            // blockingGet holds the current thread until the request completes, and an error from
            // it propagates out of emit.
            leadDetailsViewModel.oppLeadManager.getEstimate(
                serviceRequestId!!,
                conduit
            ).blockingGet() as GetEstimateResponse?
        } else {
            null
        }

        //Validate button visibility
        val hasContactedSp = estimate?.hasConsContactedSp
        // Call needs three things: its input flag, hasContactedSp being exactly true, and at least
        // one consumer phone number for the lead as read at this moment.
        val isCallVisible = if (inputButtonVisibility.call) {
            // The lead data is read again here before checking the async info
            hasContactedSp == true && (leadDetailsViewModel.leadData?.spLead?.let { currentLead ->
                leadDetailsViewModel.leadDetailsManager.getConsumerPhoneNumbers(currentLead).isNotEmpty()
            } == true)
        } else {
            false
        }
        // Text, message and email each need their input flag and hasContactedSp == true, so a null
        // estimate hides them.
        val isTextVisible = if (inputButtonVisibility.text) {
            hasContactedSp == true
        } else {
            false
        }
        val isMessageVisible = if (inputButtonVisibility.message) {
            hasContactedSp == true
        } else {
            false
        }
        val isEmailVisible = if (inputButtonVisibility.email) {
            hasContactedSp == true
        } else {
            false
        }

        //Show bottom sheet
        leadDetailsViewModel.showBottomSheet(
            LeadDetailsBottomSheetItem.Actions(
                call = isCallVisible,
                text = isTextVisible,
                message = isMessageVisible,
                email = isEmailVisible,
                onCall = com.norrino.pros.leaddetails.viewmodel.CallClickHandler(leadDetailsViewModel),
                onMessage = com.norrino.pros.leaddetails.viewmodel.MessageClickHandler(leadDetailsViewModel),
                onText = com.norrino.pros.leaddetails.viewmodel.TextClickHandler(leadDetailsViewModel),
                onEmail = com.norrino.pros.leaddetails.viewmodel.EmailClickHandler(leadDetailsViewModel)
            )
        )

        //End
        collector.emit(Unit)
    }

}
