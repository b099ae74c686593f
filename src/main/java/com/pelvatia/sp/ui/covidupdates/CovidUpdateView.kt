/*
 * Converts the app-wide AppState into the CovidUpdateViewModel that CovidUpdateScreenView renders,
 * taking every field from covidUpdateScreenState.
 */
package com.pelvatia.sp.ui.covidupdates

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.data.redux.AppState

/**
 * The arguments are positional except workAvailability. The five Boolean flags share a type, so
 * swapping two would still compile but would drive the wrong checkbox.
 */
fun toCovidUpdateScreenView(state: AppState): CovidUpdateViewModel = state.covidUpdateScreenState.let { covidUpdateScreenState: CovidUpdateScreenState ->
    val activelyInput: EditTextState = covidUpdateScreenState.activelyInput
    val limitedServicesInput: EditTextState = covidUpdateScreenState.limitedServicesInput
    val tempClosedInput: EditTextState = covidUpdateScreenState.tempClosedInput
    CovidUpdateViewModel(
            covidUpdateScreenState.hasExteriorWork,
            covidUpdateScreenState.hasRemotePayment,
            covidUpdateScreenState.hasWearMasks,
            covidUpdateScreenState.hasSanitize,
            covidUpdateScreenState.hasVideoCalling,
            activelyInput,
            limitedServicesInput,
            tempClosedInput,
            covidUpdateScreenState.covidUpdateLoading,
            workAvailability = covidUpdateScreenState.workAvailability
    )
}
