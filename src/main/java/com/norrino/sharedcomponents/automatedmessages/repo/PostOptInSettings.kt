package com.norrino.sharedcomponents.automatedmessages.repo

import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingRequestDto

/**
 * Helper function for posting opt-in settings to the API.
 */
private suspend fun AutomatedMessageRepoImpl.postOptInSettings(
    spId: Long,
    requestDto: AutomatedMessageSettingRequestDto,
) {
    // Exceptions from optInV1 are not caught here; callers must handle them.
    service.optInV1(spId, requestDto)
}
