// Stands in for Twilio's com.twilio.util.ErrorInfo and TwilioException (Twilio Conversations SDK,
// not served by the registry): the error that the in-memory ConversationsClient reports.
package com.twilio.util

enum class ErrorReason(val value: Int, val description: String) {
    ConversationNotFound(50350, "Conversation not found"),
    ParticipantNotFound(50200, "Participant not found"),
    TokenIdentityMismatch(20104, "Token identity does not match the client"),
}

class ErrorInfo(
    val reason: ErrorReason,
    val status: Int = 0,
    val code: Int = reason.value,
    val message: String = reason.description,
)

class TwilioException(val errorInfo: ErrorInfo) : Exception(errorInfo.message)
