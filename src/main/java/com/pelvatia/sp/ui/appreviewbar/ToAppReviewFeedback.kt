/*
 * Action dispatched when the intro gets a negative answer.
 */
package com.pelvatia.sp.ui.appreviewbar

object ToAppReviewFeedback
