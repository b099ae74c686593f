/*
 * Carries the read flag to set for one lead of one service provider.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v2

data class UpdateServiceProviderLeadReadRequest(
        val serviceProviderId: Long,
        val leadId: Long,
        val read: Boolean
)
