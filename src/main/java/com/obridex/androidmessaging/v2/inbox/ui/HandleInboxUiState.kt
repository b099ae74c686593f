/*
 * Renders an InboxUiState on the fragment; each non-loading state first stops the Firebase trace,
 * then shows the list, empty view or error.
 */
package com.obridex.androidmessaging.v2.inbox.ui

import com.belnomex.ui.components.ShimmerLayout
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxUiState

internal fun InboxFragment.handleUiState(it: InboxUiState) {
    // The pull-to-refresh spinner shows only while loading and only when shimmer placeholders are
    // disabled, so the two loading indicators are not shown together.
    binding.swipeLayout.isRefreshing = !ShimmerLayout.enabledProvider() && it is InboxUiState.Loading
    when (it) {
        is InboxUiState.Loading -> onLoadingState()
        is InboxUiState.ConversationsList -> {
            stopFirebaseTrace()
            updateInboxMessages(it.conversations)
        }
        is InboxUiState.Empty -> {
            stopFirebaseTrace()
            onEmptyState(it)
        }
        is InboxUiState.Error -> {
            stopFirebaseTrace()
            onErrorState()
        }
    }
}
