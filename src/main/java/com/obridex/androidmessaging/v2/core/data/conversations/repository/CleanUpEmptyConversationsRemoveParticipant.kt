/*
 * Removes the current user's participant from the conversation by identity and returns a Result,
 * so ordinary failures reach the caller as values while CancellationException is still rethrown.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.twilio.conversations.Conversation
import com.twilio.conversations.extensions.removeParticipantByIdentity
import java.util.concurrent.CancellationException

private class CleanUpEmptyConversationsRemoveParticipant(
  private val conversation: Conversation,
  private val myIdentity: String,
) {
  /**
   * Yields Result.success when removal completes, otherwise Result.failure holding the thrown
   * error.
   */
  suspend operator fun invoke() = runCatching {
    conversation.removeParticipantByIdentity(myIdentity)
  }.also { result ->
    // Cancellation must propagate instead of being wrapped in the result
    val error = result.exceptionOrNull()
    if (error is CancellationException) throw error
  }
}
