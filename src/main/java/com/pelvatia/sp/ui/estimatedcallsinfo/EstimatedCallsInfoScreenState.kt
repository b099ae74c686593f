package com.pelvatia.sp.ui.estimatedcallsinfo

/** The count that fills the estimated-calls body text. */
data class EstimatedCallsInfoScreenState(val trackedPhoneCount: Int = 0)

/**
 * The body counts the calls that came in on tracked numbers but were not answered as such: the
 * estimated calls of the screen's arguments.
 */
fun reduceEstimatedCallsInfoScreenState(
    state: EstimatedCallsInfoScreenState,
    action: Any
): EstimatedCallsInfoScreenState = when (action) {
    is ToEstimatedCallsInfoScreen -> EstimatedCallsInfoScreenState(action.estimatedCallCount)
    else -> state
}
