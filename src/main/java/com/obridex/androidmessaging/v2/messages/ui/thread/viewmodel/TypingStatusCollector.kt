/*
 * Maps each participant result to that participant's typing flag and emits it downstream, emitting
 * false when the result holds no participant.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@ExperimentalCoroutinesApi
class TypingStatusCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<RepositoryResult<ParticipantEntity?>> {

  override suspend fun emit(value: RepositoryResult<ParticipantEntity?>) {
    val otherParticipant = value.data
    // A null participant counts as not typing, so downstream always receives a Boolean.
    val statusTyping = otherParticipant?.isTyping ?: false

    downstream.emit(statusTyping)
  }
}
