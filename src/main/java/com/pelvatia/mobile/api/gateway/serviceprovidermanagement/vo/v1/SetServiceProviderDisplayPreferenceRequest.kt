/*
 * Wraps the display preference list in the form the PUT body expects.
 */
package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1

data class SetServiceProviderDisplayPreferenceRequest(
    val preferences: List<ServiceProviderDisplayPreference>
)
