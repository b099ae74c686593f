package com.pelvatia.mobile.core.ui

import androidx.annotation.MainThread
import com.pelvatia.mobile.core.ifInScope

/**
 * Within [ifInScope] for the given [action] and [state], invokes [newState] when the [action]'s view ID
 * matches the [state]'s view ID, returning a new [ScopedViewState].
 *
 * Otherwise, [state] is returned unchanged.
 */
@MainThread
fun <T: ScopedViewState> ifInScopeAndForView(state: T, action: ScopedViewAction, newState: () -> T): T
    = ifInScope(action, state) { if (action.viewId == state.viewId) newState() else state }
