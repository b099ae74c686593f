/*
 * Applies each inbox UI state to the fragment in a fixed order. It first sets the visibility of
 * the toolbar compose action, then the swipe refresh spinner. Last, it makes one fragment call
 * chosen by the state's type: loading, empty, error or conversation list.
 */
package com.obridex.androidmessaging.v2.inbox.ui

import com.belnomex.ui.foundation.components.ShimmerLayout
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxUiState

internal class InboxUiStateObserver(private val fragment: InboxFragment) {

    fun onUiState(uiState: InboxUiState) {
        // findItem returns null when the menu lacks the item, and the safe call then skips the
        // assignment instead of throwing.
        fragment
            .toolbarBinding
            .toolbar
            .menu
            .findItem(R.id.action_start_conversation)?.isVisible =
            uiState.isComposeNewMessageVisible
        // The swipe spinner only stands in for loading while the shimmer flag is off
        val showSwipeRefresh = ShimmerLayout.FeatureFlag_2.isEnabled.invoke().not() &&
            uiState is InboxUiState.Loading
        fragment.binding.swipeLayout.isRefreshing = showSwipeRefresh
        when (uiState) {
            is InboxUiState.Loading -> fragment.onLoadingState()
            is InboxUiState.Empty -> fragment.onEmptyState(uiState)
            is InboxUiState.Error -> fragment.onErrorState()
            is InboxUiState.ConversationsList -> fragment.updateInboxMessages(uiState.conversations)
        }
    }
}
