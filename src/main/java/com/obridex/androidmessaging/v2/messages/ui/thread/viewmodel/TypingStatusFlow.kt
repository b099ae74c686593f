/*
 * Cold Flow of typing flags: each collect runs the upstream participant flow through a new
 * TypingStatusCollector, which turns every result into true or false.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@ExperimentalCoroutinesApi
class TypingStatusFlow(private val upstream: Flow<RepositoryResult<ParticipantEntity?>>) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(TypingStatusCollector(collector))
  }
}
