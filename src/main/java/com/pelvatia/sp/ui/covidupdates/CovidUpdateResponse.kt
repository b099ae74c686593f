/*
 * Defines the actions that start a profile load, deliver its response and record the chosen work
 * availability.
 */
package com.pelvatia.sp.ui.covidupdates

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderResponse

/**
 * Action to pass the profile response
 */
data class CovidUpdateResponse(
    val response: ServiceProviderResponse? = null
)

object CovidUpdateRequest

data class CovidWorkAvailabilitySelected(val availability: String)
