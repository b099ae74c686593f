/*
 * Saves and restores a RecyclerView's vertical scroll through a store, and reduces the two actions
 * involved. unbind stores the current offset, bind raises the restore flag, and render scrolls
 * back once, then lowers the flag.
 */
package com.pelvatia.mobile.core.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.mobile.core.ui.ifInScopeAndForView
import com.pelvatia.mobile.rxredux.Store

fun <S> RecyclerView.bind(scope: Any, store: Store<S, Any>) {
    store.dispatch(UpdateRecyclerViewShouldUpdateScroll(scope, id, true))
}

fun <S> RecyclerView.unbind(scope: Any, store: Store<S, Any>) {
    store.dispatch(UpdateRecyclerViewScrollPosition(scope, id, computeVerticalScrollOffset()))
}

fun <S> RecyclerView.render(state: RecyclerViewState, scope: Any, store: Store<S, Any>) {
    if (state.shouldUpdateScroll) {
        // Scrolls by the difference, e.g. saved 300 and current 100 gives scrollBy(0, 200).
        scrollBy(0, state.scrollPosition - computeVerticalScrollOffset())
        // Lowering the flag stops later renders with the same state from scrolling again.
        store.dispatch(UpdateRecyclerViewShouldUpdateScroll(scope, id, false))
    }
}

fun reduceRecyclerViewState(state: RecyclerViewState, action: Any): RecyclerViewState {
    return when (action) {
        is UpdateRecyclerViewScrollPosition -> with(state) {
            ifInScopeAndForView(action) {
                copy(scrollPosition = action.scrollPosition)
            }
        }
        is UpdateRecyclerViewShouldUpdateScroll -> with(state) {
            ifInScopeAndForView(action) {
                copy(shouldUpdateScroll = action.shouldUpdateScroll)
            }
        }
        else -> state
    }
}
