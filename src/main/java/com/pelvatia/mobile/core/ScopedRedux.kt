package com.pelvatia.mobile.core

/**
 * An action and state do not have to have a 1-1 mapping.
 * However, if they have a scope, they should match otherwise they are ignored.
 */
fun <S> ifInScope(action: Any, state: S, reduce: () -> S): S =
    if (action is Scoped && state is Scoped && action.scope == state.scope) {
        // Unscoped actions or states never reduce; the state comes back unchanged.
        reduce()
    } else {
        state
    }
