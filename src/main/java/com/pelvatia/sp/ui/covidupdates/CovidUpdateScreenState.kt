package com.pelvatia.sp.ui.covidupdates

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderResponse
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R

/**
 * Every field has a default, so CovidUpdateScreenState() is the starting state: nothing loaded, no
 * error, no option checked. The three inputs share the CovidUpdateScreen scope and differ only by
 * view id.
 */
data class CovidUpdateScreenState(
    val workAvailability: String? = null,
    val workAvailabilityDetail: String? = null,
    val hasAvailabilityDetail: Boolean = false,
    val hasExteriorWork: Boolean = false,
    val hasRemotePayment: Boolean = false,
    val hasWearMasks: Boolean = false,
    val hasSanitize: Boolean = false,
    val hasVideoCalling: Boolean = false,
    val response: ServiceProviderResponse? = null,
    val covidUpdateLoading: Boolean = false,
    val covidUpdateError: Boolean = false,
    val activelyInput: EditTextState = EditTextState(CovidUpdateScreen, R.id.services_details_actively_edit_text),
    val limitedServicesInput: EditTextState = EditTextState(CovidUpdateScreen, R.id.services_details_limited_edit_text),
    val tempClosedInput: EditTextState = EditTextState(CovidUpdateScreen, R.id.services_details_temp_closed_edit_text)
)
