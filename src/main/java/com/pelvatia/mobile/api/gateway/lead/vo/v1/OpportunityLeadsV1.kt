/*
 * Groups the v1 opportunity-lead request and response shapes in one sealed class that serves only
 * as a namespace; none of them extends it.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v1

/** The v1 opportunity-leads payloads. */
sealed class OpportunityLeadsV1 {
    data class FetchOpportunityLeadsRequest(val serviceRequestId: Long)

    /**
     * The provider list is empty by default.
     */
    data class FetchOpportunityLeadsResponse(val serviceProviders: List<OpportunityServiceProvider> = emptyList())

    data class OpportunityServiceProvider(val haServiceProviderId: Long, val name: String?, val rating: Double?)

    data class SendLeadOLNotificationRequest(val serviceRequestIds: List<Long>)

    /**
     * Picks providers for one service request by their haServiceProviderId values.
     */
    data class SendOLProSelectionRequest(val serviceRequestId: Long, val haServiceProviderIds: List<Long>)
}
