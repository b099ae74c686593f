/*
 * Wraps dispatch of a ToFaqScreen navigation action in an authenticated async action, passing both
 * call counts along unchanged.
 */
package com.pelvatia.sp.ui.faq

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.middleware.authedAsyncAction

fun toFaqScreen(callCount: Int, estimatedCallCount: Int) = authedAsyncAction {
    dispatch(ToFaqScreen(callCount, estimatedCallCount))
}

data class ToFaqScreen(val callCount: Int, val estimatedCallCount: Int) : NavigateTo(FaqScreen)
