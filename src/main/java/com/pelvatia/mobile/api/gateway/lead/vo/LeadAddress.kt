/*
 * Pairs an optional postalAddressId with an optional NewLeadAddress; either or both may be null.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class LeadAddress(
        val postalAddressId: Long?,
        val newAddress: NewLeadAddress?
)
