/*
 * Forwards either a prior opt-in result or a fresh V1 opt-in status query into the collecting
 * flow.
 */
package com.norrino.sharedcomponents.automatedmessages.repo

import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingRequestDto
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingsData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Helper function to emit flow for opt-in V1.
 */
private suspend fun FlowCollector<Result<AutomatedMessageSettingsData>>.emitOptInV1Result(
    result: Result<AutomatedMessageSettingsData>,
    forceRefresh: Boolean,
    repo: AutomatedMessageRepoImpl,
    spId: Long,
    requestDto: AutomatedMessageSettingRequestDto,
) {
    // A failure passes through unless refresh is forced; a success always re-queries, using only
    // the request's lead type.
    if (!forceRefresh && !result.isSuccess) emitAll(flowOf(result)) else
        emitAll(repo.getOptInStatusV1(spId, requestDto.leadType))
}
