/*
 * Builds an automated-message DTO from its parts and hands it to the service on the non-V1 save
 * path.
 */
package com.norrino.sharedcomponents.automatedmessages.repo

import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageDto

/**
 * Helper function for saving automated message.
 */
private suspend fun AutomatedMessageRepoImpl.saveAutomatedMessage(
    spId: Long,
    text: String,
    leadType: AutomatedMessageLeadType?,
    automatedMessageTemplateId: Int?,
) {
    // A null lead type yields a null type field here rather than a default value.
    val data = AutomatedMessageDto(
        spId,
        text,
        leadType?.type,
        automatedMessageTemplateId,
    )
    service.setAutomatedMessage(data)
}
