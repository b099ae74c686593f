/*
 * Holds the services-offered screen's two text inputs and the spPropertiesLoading and
 * spPropertiesError flags, both false by default.
 */
package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.profileediting.ui.servicesoffered.ServicesOfferedScreen

data class ServicesOfferedState (
    val servicesOfferedInput: EditTextState = EditTextState(
        ServicesOfferedScreen,
        R.id.services_offered_input
    ),
    val servicesNotOfferedInput: EditTextState = EditTextState(
        ServicesOfferedScreen,
        R.id.services_not_offered_input
    ),
    val spPropertiesLoading: Boolean = false,
    val spPropertiesError: Boolean = false
)
