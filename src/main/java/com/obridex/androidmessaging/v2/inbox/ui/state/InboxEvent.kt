/*
 * Closed set of inbox screen events, so a when over InboxEvent can cover every case without an
 * else branch.
 */
package com.obridex.androidmessaging.v2.inbox.ui.state

import android.net.Uri

sealed interface InboxEvent {

  sealed interface CallToAction: InboxEvent {

    /**
     * Both the primary and the secondary action carry whether the user is authorized.
     */
    val isAuthorized: Boolean

    data class Primary(override val isAuthorized: Boolean): CallToAction
    data class Secondary(override val isAuthorized: Boolean): CallToAction
  }

  data class NavigateToExistingConversation(
    val conversationId: String,
    val otherUserId: String,
    val isAlSp: Boolean,
  ) : InboxEvent

  data class DeepLinkToConversation(val deepLinkUri: Uri) : InboxEvent
}
