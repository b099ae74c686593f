/*
 * Collector that turns each conversation result into its sid and passes it downstream, sending an
 * empty string when the result holds no conversation. Before it emits, it reports the
 * conversation's consumer and pro ids to the view model. For a conversation with fewer than two
 * participants, it also starts a fetch for both users.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import androidx.lifecycle.viewModelScope

import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn

@ExperimentalCoroutinesApi
class ConversationSidCollector(
  private val downstream: FlowCollector<String>,
  private val viewModel: MessageThreadViewModel
) : FlowCollector<RepositoryResult<ConversationEntity?>> {

  override suspend fun emit(value: RepositoryResult<ConversationEntity?>) {
    val conversation = value.data
    val conversationSid =
        conversation
            ?.also { conversationEntity ->
              // Fewer than two participants: fetch the conversation for both users
              if (conversationEntity.participantsCount < 2) {
                // launchIn starts this collection in viewModelScope without waiting for it, so
                // emit goes on at once and the fetched values are not used here.
                viewModel.clientConversationRepository
                    .getConversationForUsers(conversationEntity.proId, conversationEntity.consumerId)
                    .launchIn(viewModel.viewModelScope)
              }
              viewModel.emitToOtherUserIdFlow(conversationEntity.consumerId, conversationEntity.proId)
            }
            ?.sid 
            ?: ""

    downstream.emit(conversationSid)
  }
}
