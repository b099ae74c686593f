package com.obridex.androidmessaging.model

/**
 * Attributes are kept as one raw String, and this class never parses them.
 */
data class WebserviceConversationDto(
        val sid: String,
        val attributes: String,
        val friendlyName: String,
        val uniqueName: String,
        val messagesCount: Long,
        val participantsCount: Int
) {
    /**
     * Quick check on the participant count to make sure
     * the conversation has at least two participants.
     */
    fun hasCorrectParticipantCount(): Boolean {
        return participantsCount >= 2
    }
}
