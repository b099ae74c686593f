/*
 * Returns the repository's flow of message entity lists, each wrapped in a RepositoryResult, for
 * the given identifier.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import kotlinx.coroutines.flow.Flow

private fun MessageThreadViewModel.loadMessages(identifier: String): Flow<RepositoryResult<List<MessageEntity>>> =
    messagesRepository.getMessages(identifier)
