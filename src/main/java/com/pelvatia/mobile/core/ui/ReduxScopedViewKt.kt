package com.pelvatia.mobile.core.ui

import androidx.annotation.MainThread
import com.pelvatia.mobile.core.ifInScope

/**
 * Within [ifInScope] for the given [action] and this state, invokes [newState] when the [action]'s view ID
 * matches this state's view ID, returning a new [ScopedViewState].
 *
 * Otherwise, this state is returned unchanged.
 */
@MainThread
fun <T: ScopedViewState> T.ifInScopeAndForView(action: ScopedViewAction, newState: () -> T): T
    = ifInScope(action, this) { if (action.viewId == viewId) newState() else this }
