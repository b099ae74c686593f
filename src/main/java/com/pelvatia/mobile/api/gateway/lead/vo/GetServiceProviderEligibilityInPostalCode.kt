package com.pelvatia.mobile.api.gateway.lead.vo

/** Whether the service provider serves that postal code. */
data class GetServiceProviderEligibilityInPostalCode(val eligible: Boolean)
