/*
 * Orders message items by ascending timestamp via compareValues; items with equal timestamps
 * compare as 0.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState

class MessageItemTimestampComparator : Comparator<MessageItemUiState> {

    override fun compare(o1: MessageItemUiState, o2: MessageItemUiState): Int =
        compareValues(o1.timestamp, o2.timestamp)
}
