package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns the message count of this conversation
 */
suspend fun Conversation.getMessageCount() = suspendCancellableCoroutine<Long> { continuation ->
    getMessagesCount(object : CallbackListener<Long> {
        // Resumes the caller with the count from the SDK; if the caller was cancelled in the
        // meantime, the result is dropped.
        override fun onSuccess(messageCount: Long) {
            continuation.resume(messageCount)
        }

        // Rethrows the SDK error in the waiting caller as a TwilioException.
        override fun onError(errorInfo: ErrorInfo) {
            continuation.resumeWithException(TwilioException(errorInfo))
        }
    })
}


/**
 * Returns the participant count of this conversation
 */
private suspend fun Conversation.getParticipantCount() = suspendCancellableCoroutine<Long> { continuation ->
    getParticipantsCount(object : CallbackListener<Long> {
        // Same callback-to-suspend pattern as the message count.
        override fun onSuccess(memberCount: Long) {
            continuation.resume(memberCount)
        }

        override fun onError(errorInfo: ErrorInfo) {
            continuation.resumeWithException(TwilioException(errorInfo))
        }
    })
}
