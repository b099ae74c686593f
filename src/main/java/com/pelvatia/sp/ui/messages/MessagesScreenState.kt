/*
 * Holds the state that reduceMessagesScreenState produces. Its defaults are the reset state used
 * on entering the screen, with the list state scoped to MessagesScreen.
 */
package com.pelvatia.sp.ui.messages

import com.pelvatia.mobile.api.gateway.messagecenter.vo.Interaction
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.gateway.PaginationState

data class MessagesScreenState(
    val interactions: List<Interaction> = emptyList(),
    val isLoading: Boolean = false,
    val loadingFailed: Boolean = false,
    val pagi: PaginationState = PaginationState(),
    val recyclerViewState: RecyclerViewState = RecyclerViewState(
        scope = MessagesScreen,
        viewId = R.id.content_layout
    )
)
