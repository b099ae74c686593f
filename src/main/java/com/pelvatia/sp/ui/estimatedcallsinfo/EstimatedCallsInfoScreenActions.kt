package com.pelvatia.sp.ui.estimatedcallsinfo

import com.pelvatia.sp.middleware.authedAsyncAction

/**
 * Both counts are passed to the navigation action unchanged.
 */
fun toEstimatedCallsInfoScreen(callCount: Int, estimatedCallCount: Int) = authedAsyncAction {
    dispatch(ToEstimatedCallsInfoScreen(callCount, estimatedCallCount))
}
