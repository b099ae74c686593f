/*
 * Wraps a V1 automated-message save in a cold flow that emits exactly one Result.
 */
package com.norrino.sharedcomponents.automatedmessages.repo

import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageRequestDto
import com.norrino.sharedcomponents.runApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun AutomatedMessageRepoImpl.setAutomatedMessageV1Flow(
    leadType: AutomatedMessageLeadType?,
    messageTypeId: Long?,
    spId: Long,
    text: String,
): Flow<Result<Unit>> = flow {
    // A null lead type is sent as an empty string instead of null.
    val requestDto = AutomatedMessageRequestDto(
        leadType?.type ?: "",
        messageTypeId,
        spId,
        text,
    )
    // The save runs again each time the flow is collected, and its outcome goes out through
    // runApiCall.
    emit(runApiCall { saveAutomatedMessageV1(spId, requestDto) })
}
