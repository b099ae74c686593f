/*
 * Supplies one shared empty inbox state, with a title and a message but no action button or
 * no-messages icon. Both the signed-in and signed-out cases return that same instance.
 */
package com.norrino.pros.messaging.v2.inbox.viewmodel

import com.obridex.androidmessaging.v2.inbox.ui.state.InboxUiState
import com.norrino.pros.R

internal class EmptyStateFactory : InboxUiState.Empty.Factory {
    private val emptyState = InboxUiState.Empty(
        title = R.string.inbox_empty_title,
        message = R.string.inbox_empty_message,
        actionButtonText = null,
        shouldShowNoMessagesIcon = false,
    )

    override fun createEmptySignedInState(): InboxUiState.Empty = emptyState
    override fun createEmptySignedOutState(): InboxUiState.Empty = emptyState
}
