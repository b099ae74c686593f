/*
 * Adapts the suspending template fetch to a callback API. It launches a coroutine, sends the list
 * or an error through a forwarder wrapping the listener, and returns a token that cancels that
 * coroutine.
 */
package com.twilio.conversations.content

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.CancellationToken
import com.twilio.conversations.internal.CallbackListenerForwarder
import com.twilio.util.ErrorReason
import com.twilio.util.getLogger
import com.twilio.util.toTwilioException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fetches the content templates and reports the result to [listener].
 */
@Suppress("LongMethod", "ReturnCount")
internal fun ContentClient.getContentTemplates(coroutineScope: CoroutineScope, listener: CallbackListener<List<ContentTemplate>>): CancellationToken {
    val listenerForwarder = CallbackListenerForwarder(listener)
    // The client is captured here because inside launch, this refers to the coroutine scope.
    val contentClient = this
    val job = coroutineScope.launch {
        val result = runCatching {
            contentClient.getContentTemplates()
        }
        result.fold(
            onSuccess = {
                listenerForwarder.onSuccess(it)
            },
            onFailure = {
                val twilioException = it.toTwilioException(ErrorReason.ContentTemplatesFetchError)
                this@launch.getLogger().e("Error fetching content templates", twilioException)
                listenerForwarder.onError(twilioException.errorInfo)
            },
        )
    }

    return CancellationToken {
        job.cancel()
    }
}
