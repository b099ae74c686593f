/*
 * Defines the flat model the messages screen renders and derives it from messagesScreenState, so
 * all visibility and progress choices are made here and the view only applies them.
 */
package com.pelvatia.sp.ui.messages

import com.pelvatia.mobile.api.gateway.messagecenter.vo.Interaction
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerViewModel
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.delinquency.ui.banner.toDelinquencyBannerViewModel

data class MessagesViewModel (
    val emptyViewVisibility: Int,
    val contentVisibility: Int,
    val errorViewVisibility: Int,
    val progressVisible: Boolean,
    val inlineErrorVisible: Boolean,
    val inlineProgressVisible: Boolean,
    val conversations: List<Interaction>,
    val recyclerViewState: RecyclerViewState,
    val delinquencyBannerViewModel: DelinquencyBannerViewModel
)

/**
 * The full-screen spinner, empty view and error view are used while no conversation is loaded;
 * once some are, loading and errors of further pages show as the list's last row.
 */
fun AppState.toMessagesViewModel(): MessagesViewModel = messagesScreenState.run {
    /**
     * True when the last request was for a further page; it decides between the full-screen
     * spinner and the inline progress row.
     */
    val isMore = pagi.lastRequest.loadingType.isMore
    val hasConversations = interactions.isNotEmpty()
    /**
     * Exactly one of the empty, content and error views is visible in every case. Example: loading
     * a further page with 3 conversations shows content and inline progress. A failure with none
     * shows only the error view; with 3 it shows content and the inline error.
     */
    MessagesViewModel(
        emptyViewVisibility = (!isLoading && !loadingFailed && !hasConversations).visibleIfTrue(),
        contentVisibility = (hasConversations || (isLoading && !loadingFailed)).visibleIfTrue(),
        errorViewVisibility = (loadingFailed && !hasConversations).visibleIfTrue(),
        progressVisible = isLoading && !isMore,
        inlineErrorVisible = loadingFailed && hasConversations,
        inlineProgressVisible = isLoading && isMore,
        conversations = interactions,
        recyclerViewState = recyclerViewState,
        delinquencyBannerViewModel = toDelinquencyBannerViewModel()
    )
}
