package com.obridex.inbox

import com.belnomex.ui.components.ShimmerLayout
import com.obridex.androidmessaging.R
import com.obridex.inbox.compose.ui.ComposeMessageBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Both flows are collected in the given scope, so cancelling that scope stops both.
 */
internal fun InboxFragment.observeInboxFlows(scope: CoroutineScope) {
    viewModel.uiState
        .onEach { uiState ->
            with(uiState) {
                // The menu or item may be absent, so the visibility update is then skipped.
                toolbarBinding.toolbar.menu?.findItem(R.id.action_start_conversation)?.isVisible = isComposeNewMessageVisible
                // The style is set on every emission, so switching states always overwrites the
                // previous appearance.
                if (shortButtonStyle) {
                    binding.callToActionButtonPrimary.setTextAppearance(R.style.inboxEmptyStateCallActionStyleShort)
                } else {
                    binding.callToActionButtonPrimary.setTextAppearance(R.style.inboxEmptyStateCallActionStylePrimary)
                }
                // Checks if the new Shimmer effect is enabled, if enabled then we do not check for initial call loading state to update the loading state in swipe layout
                // If new Shimmer effect is disabled(which means that, we want to show linear loading which uses loading state of swipe layout) then we show loading state in swipe layout
                binding.swipeLayout.isRefreshing = if(ShimmerLayout.enabledProvider()) false else this is InboxUiState.Loading
                // Exactly one state handler runs per emission, after the toolbar, button and
                // refresh indicator are updated.
                when (this) {
                    is InboxUiState.Loading -> onLoadingState()
                    is InboxUiState.ConversationsList -> updateInboxMessages(conversations)
                    is InboxUiState.Empty -> onEmptyState(this)
                    is InboxUiState.Error -> onErrorState()
                }
            }
        }
        .launchIn(scope)

    // Events are handled one at a time, in the order emitted.
    viewModel.events
        .onEach { event ->
            when (event) {
                is InboxEvent.AuthEmptyStateCallToActionTapped -> onAuthCallToActionTapped()
                is InboxEvent.NonAuthCallToActionTapped -> onNonAuthCallToActionTapped()
                is InboxEvent.NonAuthCallToActionSecondaryTapped -> onNonAuthCallToActionSecondaryTapped()
                is InboxEvent.AuthEmptyStateCallToActionSecondaryTapped -> onAuthCallToActionSecondaryTapped()
                is InboxEvent.StartNewConversationTapped -> navigateToStartNewConversation()
                is InboxEvent.NavigateToExistingConversation -> openExistingConversation(event.conversationId, event.proId, event.isAlSp)
                is InboxEvent.NavigateToNewConversation -> {
                    // The compose sheet is dismissed before navigating, so it does not stay open
                    // over the new conversation.
                    ComposeMessageBottomSheet.dismissIfShowing(childFragmentManager)
                    with(event) {
                        navigateToNewConversation(currentUserId, otherUserId, otherUserName, leadType)
                    }
                }
            }
        }
        .launchIn(scope)
}
