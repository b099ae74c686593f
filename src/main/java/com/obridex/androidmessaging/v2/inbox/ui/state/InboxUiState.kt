/*
 * Models the inbox screen as one of four states: empty, loading, error, or a list of conversation
 * rows.
 */
package com.obridex.androidmessaging.v2.inbox.ui.state

import androidx.annotation.StringRes
import com.obridex.androidmessaging.R

sealed class InboxUiState {

    /**
     * By default it uses the signed-out strings, with primary button text and no secondary button
     * text; Factory builds the signed-in and signed-out versions.
     */
    data class Empty(
        @StringRes val title: Int = R.string.inbox_no_messages_title_no_auth,
        @StringRes val message: Int = R.string.inbox_no_messages_body_no_auth,
        @StringRes val actionButtonText: Int? = R.string.get_started,
        @StringRes val secondaryActionButtonText: Int? = null,
        val shouldShowNoMessagesIcon: Boolean = true,
    ) : InboxUiState() {

        interface Factory {

            fun createEmptySignedInState(): Empty

            fun createEmptySignedOutState(): Empty
        }
    }

    data object Loading : InboxUiState()

    data object Error : InboxUiState()

    data class ConversationsList(
        val conversations: List<InboxItemUiState> = listOf(),
    ) : InboxUiState()
}
