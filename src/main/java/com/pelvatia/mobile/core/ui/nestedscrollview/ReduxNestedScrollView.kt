/*
 * Keeps a NestedScrollView's offset in a store across unbind and bind. Unbind saves scrollY, and
 * bind raises the restore flag. Render then scrolls to the saved offset once and lowers the flag
 * again.
 */
package com.pelvatia.mobile.core.ui.nestedscrollview

import androidx.core.widget.NestedScrollView
import com.pelvatia.mobile.core.ui.ifInScopeAndForView
import com.pelvatia.mobile.rxredux.Store

fun <S> NestedScrollView.bind(scope: Any, store: Store<S, Any>) {
    // Request that the next render restores the stored scroll position.
    store.dispatch(UpdateNestedScrollViewShouldUpdateScroll(scope, id, true))
}

fun <S> NestedScrollView.unbind(scope: Any, store: Store<S, Any>) {
    store.dispatch(UpdateNestedScrollViewScrollPosition(scope, id, scrollY))
}

fun <S> NestedScrollView.render(state: NestedScrollViewState, scope: Any, store: Store<S, Any>) {
    if (state.shouldUpdateScroll) {
        // scrollBy takes a delta, so going from scrollY 100 to a saved 400 scrolls by 300.
        scrollBy(0, state.scrollPosition - this.scrollY)
        // Lowering the flag stops later renders from pulling the view back over the user's
        // scrolling.
        store.dispatch(UpdateNestedScrollViewShouldUpdateScroll(scope, id, false))
    }
}

fun reduceNestedScrollViewState(state: NestedScrollViewState, action: Any) = state.let {
    when (action) {
        is UpdateNestedScrollViewScrollPosition -> state.ifInScopeAndForView(action) {
            it.copy(scrollPosition = action.scrollPosition)
        }
        is UpdateNestedScrollViewShouldUpdateScroll -> state.ifInScopeAndForView(action) {
            it.copy(shouldUpdateScroll = action.shouldUpdateScroll)
        }
        else -> it
    }
}
