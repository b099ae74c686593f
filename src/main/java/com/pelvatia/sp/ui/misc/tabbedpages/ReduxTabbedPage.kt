/*
 * Reducer for tabbed pages: a PageSelected action sets currentPage through ifInScope, and every
 * other action returns the state unchanged.
 */
package com.pelvatia.sp.ui.misc.tabbedpages

import com.pelvatia.mobile.core.ifInScope

fun reduceTabbedPagesState(state: TabbedPagesState, action: Any): TabbedPagesState {
    return when (action) {
        is PageSelected -> ifInScope(action, state) { state.copy(currentPage = action.selectedPage) }
        else -> state
    }
}
