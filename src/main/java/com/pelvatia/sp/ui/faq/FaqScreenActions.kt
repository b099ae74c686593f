package com.pelvatia.sp.ui.faq

import com.pelvatia.sp.middleware.authedAsyncAction

/**
 * Both counts are passed to the navigation action unchanged.
 */
fun toFaqScreen(callCount: Int, estimatedCallCount: Int) = authedAsyncAction {
    dispatch(ToFaqScreen(callCount, estimatedCallCount))
}
