/*
 * Cold Flow of conversation sids: each collect call runs the upstream conversation flow through a
 * new ConversationSidCollector, so every collector gets its own mapping and side effects.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@ExperimentalCoroutinesApi
class ConversationSidFlow(
    private val upstream: Flow<RepositoryResult<ConversationEntity?>>,
    private val viewModel: MessageThreadViewModel
  ) : Flow<String> {

  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(ConversationSidCollector(collector, viewModel))
  }
}
