/*
 * Defines the closed set of events for the opportunity-lead redesign screen, as one sealed
 * hierarchy, so a `when` over it can be exhaustive. Argument-free cases are singletons. Dialog
 * cases carry their button handlers as lambdas. Outcome cases carry the opportunity data or ids
 * they show.
 */
package com.norrino.pros.opportunityleads.redesign

import com.norrino.pros.opportunityleads.lead_accepted.AcceptedOppLeadInfo
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import com.norrino.pros.payment.error.PaymentErrorType

sealed class RedesignEvent {
    data object Close : RedesignEvent()
    data object ScrollToMap : RedesignEvent()

    /**
     * Data-class equality compares these lambdas by reference, so two such events built with fresh
     * lambdas are never equal.
     */
    data class ShowInternalErrorDialog(val onNegative: () -> Unit, val onRetry: () -> Unit) : RedesignEvent()
    data class ShowUnauthorizedDialog(val onNegative: () -> Unit, val onLogout: () -> Unit) : RedesignEvent()
    data class ShowNetworkErrorDialog(val onNegative: () -> Unit, val onRetry: () -> Unit) : RedesignEvent()
    data class ShowPaymentError(val paymentErrorType: PaymentErrorType) : RedesignEvent()
    data object ShowGenericErrorDialog : RedesignEvent()
    data object LogOut : RedesignEvent()

    data class ShowOpportunityExpired(val data: OpportunityDetailDto) : RedesignEvent()
    data class ShowOpportunityPending(val data: OpportunityDetailDto) : RedesignEvent()
    /**
     * acceptedInfo is nullable, so handlers must cope with an accepted invitation that has no
     * details.
     */
    data class ShowInvitationAccepted(
        val srOid: Long,
        val isOutsideServiceArea: Boolean,
        val acceptedInfo: AcceptedOppLeadInfo?
    ) : RedesignEvent()
    data class ShowOpportunityDeclined(val potLeadId: Int) : RedesignEvent()
    data object ShowOpportunityError : RedesignEvent()
    data object ShowOpportunityTooSlow : RedesignEvent()
    data object ShowPassOnOppLeadDialog : RedesignEvent()
    data object AnimateDoneLoading : RedesignEvent()
}
