/*
 * Action the event handler dispatches after any rating or feedback answer.
 */
package com.pelvatia.sp.ui.appreviewbar

object DismissAppReviewBar
