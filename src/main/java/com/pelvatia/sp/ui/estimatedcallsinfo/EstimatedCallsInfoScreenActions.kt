/*
 * Builds an authenticated async action that dispatches a navigation action to the estimated-calls
 * info screen, carrying both call counts.
 */
package com.pelvatia.sp.ui.estimatedcallsinfo

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.middleware.authedAsyncAction

fun toEstimatedCallsInfoScreen(callCount: Int, estimatedCallCount: Int) = authedAsyncAction {
    dispatch(ToEstimatedCallsInfoScreen(callCount, estimatedCallCount))
}

data class ToEstimatedCallsInfoScreen(val callCount: Int, val estimatedCallCount: Int) :
    NavigateTo(EstimatedCallsInfoScreen)
