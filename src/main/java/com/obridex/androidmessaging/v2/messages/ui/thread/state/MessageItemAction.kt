/*
 * Models taps on thread message items as a sealed hierarchy, grouped by text or image message, so
 * a `when` over them can be exhaustive.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import android.text.style.URLSpan

sealed interface MessageItemAction {

    sealed interface TextMessageAction : MessageItemAction {
        data class CopyTapped(val bodyText: String) : TextMessageAction
        data class TryResendTapped(val unsentMessage: MessageItemUiState.Text) : TextMessageAction
        data class LinkTapped(val link: URLSpan) : TextMessageAction
    }

    sealed interface ImageMessageAction : MessageItemAction {
        data class CopyTapped(val message: MessageItemUiState.Media) : ImageMessageAction
        data class SaveTapped(val message: MessageItemUiState.Media) : ImageMessageAction
        data class ShareTapped(val message: MessageItemUiState.Media) : ImageMessageAction
        /**
         * Identified only by an index, unlike the other image actions, which carry the whole Media
         * state.
         */
        data class ImageTapped(val messageIndex: Long) : ImageMessageAction
        data class TryResendTapped(val unsentMessage: MessageItemUiState.Media) : ImageMessageAction
    }
}
