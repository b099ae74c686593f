/*
 * Holds one immutable snapshot of screen state: five boolean service flags, three text-input
 * states, a loading flag and an optional availability string.
 */
package com.pelvatia.sp.ui.covidupdates

import com.pelvatia.mobile.core.ui.edittext.EditTextState

data class CovidUpdateViewModel(
    val hasExteriorWork: Boolean,
    val hasRemotePayment: Boolean,
    val hasWearMasks: Boolean,
    val hasSanitize: Boolean,
    val hasVideoCalling: Boolean,
    val activelyInput: EditTextState,
    val limitedServicesInput: EditTextState,
    val tempClosedInput: EditTextState,
    val loading: Boolean,
    val workAvailability: String?
)
