package com.obridex.androidmessaging.v2.core.data.conversations.client

import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.StatusListener
import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the listener answers. onError resumes with a TwilioException, so a rejected token
 * surfaces as a thrown error.
 */
private suspend fun ConversationsClient.updateToken(token: String) = suspendCancellableCoroutine { c ->
    updateToken(token, object : StatusListener {
        override fun onSuccess() {
            c.resume(Unit)
        }

        override fun onError(errorInfo: ErrorInfo) {
            c.resumeWithException(TwilioException(errorInfo))
        }
    })
}
