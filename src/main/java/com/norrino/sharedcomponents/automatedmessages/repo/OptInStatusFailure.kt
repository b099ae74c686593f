package com.norrino.sharedcomponents.automatedmessages.repo

import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingsData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper function for emitting failure from opt-in status flow.
 */
private suspend fun FlowCollector<Result<AutomatedMessageSettingsData>>.emitOptInStatusFailure(e: Throwable) {
    // Failure travels as a Result value, so collectors need no catch.
    emit(Result.failure(e))
}
