/*
 * Routes each one-off InboxEvent from the view model to an InboxFragment action. Call-to-action
 * taps pass their authorization flag to the primary or secondary handler, conversation navigation
 * closes the compose sheet before opening the conversation, and deep links pass their URI.
 */
package com.obridex.androidmessaging.v2.inbox.ui

import com.obridex.androidmessaging.v2.inbox.ui.compose.ComposeMessageBottomSheet
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxEvent

internal fun InboxFragment.handleEvent(it: InboxEvent) {
    when (it) {
        is InboxEvent.CallToAction -> when (it) {
            is InboxEvent.CallToAction.Primary -> onPrimaryCallToAction(it.isAuthorized)
            is InboxEvent.CallToAction.Secondary -> onSecondaryCallToAction(it.isAuthorized)
        }
        is InboxEvent.NavigateToExistingConversation -> {
            // A conversation picked in the compose sheet opens over it: the sheet is dismissed first.
            ComposeMessageBottomSheet.dismissIfShowing(childFragmentManager)
            // The conversation id, other-user id and isAlSp flag are forwarded unchanged from the
            // event.
            openExistingConversation(
                it.conversationId,
                it.otherUserId,
                it.isAlSp
            )
        }
        is InboxEvent.DeepLinkToConversation -> deepLinkToConversation(it.deepLinkUri)
    }
}
