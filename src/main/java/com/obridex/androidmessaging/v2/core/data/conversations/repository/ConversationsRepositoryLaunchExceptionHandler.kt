/*
 * Coroutine exception handler installed in the repository's scope: any exception escaping a
 * launched coroutine is logged as an error with its message, not rethrown.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Catches unhandled coroutine exceptions and logs them to the messaging logs.
 */
class ConversationsRepositoryLaunchExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Only logs; the failed coroutine is not retried.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        messagingLog.e(exception, "Coroutine failed ${exception.localizedMessage}")
    }
}
