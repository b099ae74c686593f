package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Participant
import com.twilio.conversations.User
import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the SDK callback fires: onSuccess resumes with the user, and onError throws a
 * TwilioException that wraps the ErrorInfo.
 */
internal suspend fun Participant.getAndSubscribeUser(): User {
    return suspendCancellableCoroutine { continuation ->
        getAndSubscribeUser(object : CallbackListener<User> {
            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }

            override fun onSuccess(user: User) {
                continuation.resume(user)
            }
        })
    }
}
