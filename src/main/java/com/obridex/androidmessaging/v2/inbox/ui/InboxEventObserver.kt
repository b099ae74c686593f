/*
 * Sends each inbox event to the matching fragment call, so the fragment does the navigation and
 * the events carry only data. Call-to-action events are split into primary and secondary, and each
 * passes its authorization flag on. Conversation events carry the deep link or the ids the
 * fragment needs.
 */
package com.obridex.androidmessaging.v2.inbox.ui

import com.obridex.androidmessaging.v2.inbox.ui.compose.ComposeMessageBottomSheet
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxEvent

internal class InboxEventObserver(private val fragment: InboxFragment) {

    fun onEvent(event: InboxEvent) {
        when (event) {
            is InboxEvent.CallToAction -> {
                // A nested match keeps both call-to-action subtypes in one branch.
                when (event) {
                    is InboxEvent.CallToAction.Primary -> fragment.onPrimaryCallToAction(
                        event.isAuthorized,
                    )
                    is InboxEvent.CallToAction.Secondary -> fragment.onSecondaryCallToAction(
                        event.isAuthorized,
                    )
                }
            }
            is InboxEvent.DeepLinkToConversation -> fragment.deepLinkToConversation(event.deepLinkUri)
            is InboxEvent.NavigateToExistingConversation -> {
                fragment.openExistingConversation(
                    event.conversationId,
                    event.otherUserId,
                    isAlSp = event.isAlSp,
                )
            }
            is InboxEvent.NavigateToNewConversation -> {
                // The compose sheet is closed before navigating, so it does not stay on top of the
                // new conversation screen.
                ComposeMessageBottomSheet.dismissIfShowing(fragment.childFragmentManager)
                fragment.navigateToNewConversation(
                    currentUserId = event.currentUserId,
                    otherUserId = event.otherUserId,
                    leadType = event.leadType,
                )
            }
        }
    }
}
