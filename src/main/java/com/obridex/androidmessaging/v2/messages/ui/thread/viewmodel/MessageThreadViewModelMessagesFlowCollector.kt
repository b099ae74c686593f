/*
 * Wraps a downstream collector so that every emitted repository result first triggers a
 * messaging-login retry.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult

import kotlinx.coroutines.flow.FlowCollector

private class MessagesFlowInlinedMapCollector<T>(
    private val unsafeFlow: FlowCollector<RepositoryResult<*>>,
    private val model: MessageThreadViewModel
) : FlowCollector<T> {
    /**
     * The cast assumes every upstream value is a RepositoryResult; any other type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        unsafeFlow.emit((value as RepositoryResult<*>).let { result ->
            // Retry the messaging login; if it fails, replace the result with an error
            model.retryMessagingLoginUseCase()
                .exceptionOrNull()?.let {
                    // A failed retry replaces the result with an empty list and an Error status
                    // carrying that exception. Otherwise the original result passes through.
                    RepositoryResult(
                        emptyList<Any>(),
                        RepositoryRequestStatus.Error(it)
                    )
                } ?: result
        })
    }
}
