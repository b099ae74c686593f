/*
 * Reduces actions from the COVID update screen into a new immutable CovidUpdateScreenState,
 * returning copies rather than changing the state it is given. reduceCovidUpdateScreenState is the
 * entry point: it handles the loading and error flags itself and hands checkbox toggles to
 * reduceCheckboxState and a loaded profile to reduceProfileResponse. The three availability-detail
 * inputs are kept holding the same text, whether that text comes from typing or from the profile.
 */
package com.pelvatia.sp.ui.covidupdates

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.BooleanServiceProviderProperty
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.StringServiceProviderProperty
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.UpdateInputText
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.sp.R

/**
 * Dispatches on the runtime type of action; ToCovidUpdateScreen discards all prior state and
 * starts from the default constructor, and a request clears any earlier error while setting
 * loading.
 */
fun reduceCovidUpdateScreenState(
    state: CovidUpdateScreenState,
    action: Any
) = when (action) {
    is ToCovidUpdateScreen -> CovidUpdateScreenState()
    is CovidUpdateRequest -> state.copy(covidUpdateLoading = true, covidUpdateError = false)
    is CovidUpdateResponse -> reduceProfileResponse(action.response, state)
    is CovidUpdateError -> state.copy(covidUpdateLoading = false, covidUpdateError = true)
    is CovidWorkAvailabilitySelected -> state.copy(workAvailability = action.availability)
    is CovidCheckboxUpdated -> reduceCheckboxState(action, state)
    is UpdateInputText -> {
        // Only the edited input runs through reduceEditTextState; the other two receive just the
        // raw text, so typing "abc" into the limited-services field leaves all three inputs
        // holding "abc". An unrecognised view id returns the state unchanged.
        when(action.viewId) {
            R.id.services_details_actively_edit_text -> {
                state.copy(
                    activelyInput = reduceEditTextState(
                        state.activelyInput,
                        action
                    ),
                    limitedServicesInput = state.limitedServicesInput.copy(
                        text = action.text
                    ),
                    tempClosedInput = state.tempClosedInput.copy(
                        text = action.text
                    )
                )
            }

            R.id.services_details_limited_edit_text -> {
                state.copy(
                    limitedServicesInput = reduceEditTextState(
                        state.limitedServicesInput,
                        action
                    ),
                    activelyInput = state.activelyInput.copy(
                        text = action.text
                    ),
                    tempClosedInput = state.tempClosedInput.copy(
                        text = action.text
                    )
                )
            }

            R.id.services_details_temp_closed_edit_text -> {
                state.copy(
                    tempClosedInput = reduceEditTextState(
                        state.tempClosedInput,
                        action
                    ),
                    activelyInput = state.activelyInput.copy(
                        text = action.text
                    ),
                    limitedServicesInput = state.limitedServicesInput.copy(
                        text = action.text
                    )
                )
            }

            else -> state
        }
    }
    else -> state.copy(
        activelyInput = reduceEditTextState(
            state.activelyInput,
            action
        ),
        limitedServicesInput = reduceEditTextState(
            state.limitedServicesInput,
            action
        ),
        tempClosedInput = reduceEditTextState(
            state.tempClosedInput,
            action
        )
    )
}

/**
 * Maps a checkbox's profile property name to the matching flag; the names match the keys read in
 * reduceProfileResponse, and an unknown name leaves the state untouched.
 */
fun reduceCheckboxState(
    action: CovidCheckboxUpdated,
    state: CovidUpdateScreenState
) = when (action.item) {
    "COVID-19-VideoCalling" -> {
        state.copy(hasVideoCalling = action.selected)
    }
    "COVID-19-WearMasksGloves" -> {
        state.copy(hasWearMasks = action.selected)
    }
    "COVID-19-ExteriorWorkOnly" -> {
        state.copy(hasExteriorWork = action.selected)
    }
    "COVID-19-SanitizeAreaTouched" -> {
        state.copy(hasSanitize = action.selected)
    }
    "COVID-19-AcceptRemotePayment" -> {
        state.copy(hasRemotePayment = action.selected)
    }
    else -> {
        state
    }
}

/**
 * Turns the loaded profile into screen state; a null response or null property list is treated as
 * empty, which leaves every flag false and both availability fields null, overwriting whatever the
 * state held before.
 */
fun reduceProfileResponse(response: ServiceProviderResponse?, state: CovidUpdateScreenState): CovidUpdateScreenState {
    val allProperties = response?.properties ?: emptyList()
    // Index the profile properties by their name
    val propertyMap = allProperties.groupBy {
        when (it) {
            is BooleanServiceProviderProperty -> it.name
            is StringServiceProviderProperty -> it.name
            else -> "unknown"
        }
    }

    // The cast assumes the property under this name is a BooleanServiceProviderProperty, and a
    // property of another type under the name throws ClassCastException; a missing entry defaults
    // to false.
    val onlyExteriorWork = propertyMap["COVID-19-ExteriorWorkOnly"]?.firstOrNull()?.let {
        (it as BooleanServiceProviderProperty).value
    } ?: false
    val acceptRemotePayments = propertyMap["COVID-19-AcceptRemotePayment"]?.firstOrNull()?.let {
        (it as BooleanServiceProviderProperty).value
    } ?: false
    val wearMaskAndGloves = propertyMap["COVID-19-WearMasksGloves"]?.firstOrNull()?.let {
        (it as BooleanServiceProviderProperty).value
    } ?: false
    val sanitizeToolsAndArea = propertyMap["COVID-19-SanitizeAreaTouched"]?.firstOrNull()?.let {
        (it as BooleanServiceProviderProperty).value
    } ?: false
    val offerVideoCalling = propertyMap["COVID-19-VideoCalling"]?.firstOrNull()?.let {
        (it as BooleanServiceProviderProperty).value
    } ?: false
    // Unlike the flags, these two have no fallback and stay null when the property is absent.
    val covidWorkAvailability = propertyMap["COVID-19-WorkAvailability"]?.firstOrNull()?.let {
        (it as StringServiceProviderProperty).value
    }
    // The detail is copied into the inputs only when it is non-null and the availability matches
    // one of the three known values; every matched branch fills all three inputs alike, so
    // "Temporarily Closed" with detail "Back soon" puts "Back soon" in each input, while any other
    // availability leaves the inputs as they were.
    val covidWorkAvailabilityDetail = propertyMap["COVID-19-AvailabilityDetail"]?.firstOrNull()?.let {
        (it as StringServiceProviderProperty).value
    }

    // Clears both loading and error flags and keeps the raw response alongside the parsed values.
    val reducedState = state.copy(
        hasExteriorWork = onlyExteriorWork,
        hasRemotePayment = acceptRemotePayments,
        hasWearMasks = wearMaskAndGloves,
        hasSanitize = sanitizeToolsAndArea,
        hasVideoCalling = offerVideoCalling,
        workAvailability = covidWorkAvailability,
        workAvailabilityDetail = covidWorkAvailabilityDetail,
        response = response,
        covidUpdateLoading = false,
        covidUpdateError = false
    )

    // The availability detail text is shown in every input, each keeping its own view id
    return if (covidWorkAvailabilityDetail == null) reducedState else when (covidWorkAvailability) {
        "Actively Performing Full Services" -> reducedState.copy(
            activelyInput = reducedState.activelyInput.copy(
                text = covidWorkAvailabilityDetail
            ),
            limitedServicesInput = reducedState.limitedServicesInput.copy(
                text = covidWorkAvailabilityDetail
            ),
            tempClosedInput = reducedState.tempClosedInput.copy(
                text = covidWorkAvailabilityDetail
            )
        )
        "Offering Limited Services" -> reducedState.copy(
            limitedServicesInput = reducedState.limitedServicesInput.copy(
                text = covidWorkAvailabilityDetail
            ),
            activelyInput = reducedState.activelyInput.copy(
                text = covidWorkAvailabilityDetail
            ),
            tempClosedInput = reducedState.tempClosedInput.copy(
                text = covidWorkAvailabilityDetail
            )
        )
        "Temporarily Closed" -> reducedState.copy(
            tempClosedInput = reducedState.tempClosedInput.copy(
                text = covidWorkAvailabilityDetail
            ),
            limitedServicesInput = reducedState.limitedServicesInput.copy(
                text = covidWorkAvailabilityDetail
            ),
            activelyInput = reducedState.activelyInput.copy(
                text = covidWorkAvailabilityDetail
            )
        )
        else -> reducedState
    }
}
