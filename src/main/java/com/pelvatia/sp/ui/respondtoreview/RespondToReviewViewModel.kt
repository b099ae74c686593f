/*
 * Carries what render applies to input, save item and progress.
 */
package com.pelvatia.sp.ui.respondtoreview

import com.pelvatia.mobile.core.ui.edittext.EditTextState

data class RespondToReviewViewModel(
    val input: EditTextState,
    val sendButtonEnabled: Boolean,
    val progressVisibility: Int
)
