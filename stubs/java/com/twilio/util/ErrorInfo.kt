// Stands in for Twilio's com.twilio.util.ErrorInfo and TwilioException (Twilio Conversations SDK,
// not served by the registry): the error that the in-memory ConversationsClient reports.
package com.twilio.util

enum class ErrorReason(val value: Int, val description: String) {
    ConversationNotFound(50350, "Conversation not found"),
    ParticipantNotFound(50200, "Participant not found"),
    TokenIdentityMismatch(20104, "Token identity does not match the client"),
    TokenInvalid(20101, "Invalid access token"),
    MessageNotFound(50500, "Message not found"),
    Unknown(0, "Unknown error"),
}

class ErrorInfo(
    val reason: ErrorReason = ErrorReason.Unknown,
    val status: Int = 0,
    val code: Int = reason.value,
    val message: String = reason.description,
) {
    constructor(code: Int, message: String) : this(ErrorReason.Unknown, 0, code, message)

    override fun toString() = "ErrorInfo(code=$code, status=$status, message=$message)"
}

class TwilioException(val errorInfo: ErrorInfo) : Exception(errorInfo.message)
