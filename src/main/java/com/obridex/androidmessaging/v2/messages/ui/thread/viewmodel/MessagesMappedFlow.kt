/*
 * Wraps a flow of repository message results; each collection routes the upstream's emissions
 * through a MessagesFlowCollector built from the downstream collector and the view model.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emission of [upstream].
 */
private class MessagesMappedFlow(
    private val upstream: Flow<RepositoryResult<List<MessageEntity>>>,
    private val model: MessageThreadViewModel
) : Flow<RepositoryResult<List<MessageEntity>>> {
    override suspend fun collect(
        collector: FlowCollector<RepositoryResult<List<MessageEntity>>>
    ) {
        // Suspends until upstream completes, and a new collector is made for each call.
        upstream.collect(MessagesFlowCollector(collector, model))
    }
}
