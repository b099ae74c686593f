/*
 * Sends a prebuilt V1 request to the service under the given id, with no error handling of its
 * own.
 */
package com.norrino.sharedcomponents.automatedmessages.repo

import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageRequestDto

/**
 * Helper function for saving automated message V1.
 */
internal suspend fun AutomatedMessageRepoImpl.saveAutomatedMessageV1(
    spId: Long,
    requestDto: AutomatedMessageRequestDto,
) {
    service.setAutomatedMessageV1(spId, requestDto)
}
