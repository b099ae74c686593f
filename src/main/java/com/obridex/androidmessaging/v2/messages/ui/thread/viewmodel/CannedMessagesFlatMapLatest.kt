/*
 * Decides, for each pair of an enable flag and a repository result of strings, which canned
 * message UI state flow to follow, then forwards every value of that flow to the given collector.
 * The class is itself a suspend function that takes a FlowCollector and the pair, so it can be
 * handed straight to a flow operator as its transform.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

@FlowPreview
@ExperimentalCoroutinesApi
class CannedMessagesFlatMapLatest(
  private val viewModel: MessageThreadViewModel
) : suspend (FlowCollector<CannedMessagesUiState?>, Pair<Boolean, RepositoryResult<List<String>?>>) -> Unit {

  /**
   * Example: a pair of (true, empty list with a status that is not Complete) falls through to
   * flowOf(null). A disabled flag, null data or a null use case also falls through to
   * flowOf(null).
   */
  override suspend operator fun invoke(
      flowCollector: FlowCollector<CannedMessagesUiState?>, booleanListRepositoryResultPair: Pair<Boolean, RepositoryResult<List<String>?>>
  ) {
    // An empty list is only used once the request has completed
    val cannedMessageList = booleanListRepositoryResultPair.second.data.takeIf { booleanListRepositoryResultPair.first }
      ?.takeUnless { it.isEmpty() && booleanListRepositoryResultPair.second.requestStatus !is RepositoryRequestStatus.Complete }
      ?.let { stringList ->
        viewModel.getCannedMessagesUseCase?.invoke(stringList)?.let { cannedMessageListFlow ->
          CannedMessagesUiStateMap(cannedMessageListFlow, viewModel)
        }
      }
      ?: flowOf(null)

    flowCollector.emitAll(cannedMessageList)
  }
}
