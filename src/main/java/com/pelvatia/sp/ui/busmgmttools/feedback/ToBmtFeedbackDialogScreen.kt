/*
 * Navigation action that opens BmtFeedbackDialogScreen; it carries no arguments.
 */
package com.pelvatia.sp.ui.busmgmttools.feedback

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToBmtFeedbackDialogScreen : NavigateTo(BmtFeedbackDialogScreen)
