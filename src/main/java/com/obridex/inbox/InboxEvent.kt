/*
 * Sealed set of inbox events, with stateless objects for taps on sign-in and empty-state
 * call-to-action buttons and on starting a conversation, and data classes carrying what navigation
 * needs.
 */
package com.obridex.inbox

import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType

sealed class InboxEvent {
    object NonAuthCallToActionTapped : InboxEvent()
    object NonAuthCallToActionSecondaryTapped : InboxEvent()
    object AuthEmptyStateCallToActionTapped : InboxEvent()
    object AuthEmptyStateCallToActionSecondaryTapped : InboxEvent()
    object StartNewConversationTapped : InboxEvent()
    /**
     * Carries both user ids, the other user's name and the lead type for opening a new
     * conversation.
     */
    data class NavigateToNewConversation(
        val currentUserId: String,
        val otherUserId: String,
        val otherUserName: String,
        val leadType: LeadType
    ) : InboxEvent()
    /**
     * Opens an existing conversation by id.
     */
    data class NavigateToExistingConversation(
        val conversationId: String,
        val proId: String,
        val isAlSp: Boolean
    ) : InboxEvent()
}
