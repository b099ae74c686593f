/*
 * Pairs two EditTextState values, one for services offered and one for services not offered, in an
 * immutable data class.
 */
package com.pelvatia.sp.feature.profileediting.ui.servicesoffered

import com.pelvatia.mobile.core.ui.edittext.EditTextState

data class ServicesOfferedViewModel(
        val servicesOfferedInput: EditTextState,
        val servicesNotOfferedInput: EditTextState
)
