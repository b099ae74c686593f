/*
 * Sorts items by MessageItemUiState timestamp, oldest first. Comparing an item of any other type
 * throws ClassCastException.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState

private class TimestampComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as MessageItemUiState).timestamp, (b as MessageItemUiState).timestamp)
}
