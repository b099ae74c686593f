/*
 * Holds the response input, the id of the review it answers, and a sending flag; reviewId defaults
 * to 0.
 */
package com.pelvatia.sp.ui.respondtoreview

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R

data class RespondToReviewScreenState(
  val input: EditTextState = EditTextState(scope = RespondToReviewScreen, viewId = R.id.input),
  val reviewId: Long = 0L,
  val isSending: Boolean = false
)
