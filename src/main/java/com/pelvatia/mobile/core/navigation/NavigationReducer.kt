/*
 * Applies navigation actions to a Navigation value and returns a new one. Unknown actions, and
 * actions whose scope differs from the state's scope, leave it unchanged. NavigateTo moves the old
 * top onto the backstack. GoBack pops it, or flags the app to close. Every applied action is
 * stored in lastAction.
 */
package com.pelvatia.mobile.core.navigation

import com.pelvatia.mobile.core.flow.UiKey

fun reduceNavigationState (state: Navigation, action: Any) : Navigation = with(action) {
    when (this) {
        is NavigateTo -> when (scope == state.scope) {
            true -> reduceToKey(state, uiKey).copy(lastAction = action)
            false -> state
        }
        is GoBack -> when (scope == state.scope) {
            true -> reduceGoBack(state).copy(lastAction = action)
            false -> state
        }
        is ResetBackstack -> when (scope == state.scope) {
            // The backstack is replaced wholesale, dropping keys that cannot be placed on it,
            // while top stays the same.
            true -> state.copy(
                backstack = backstack.filter { it.canPlaceOnBackStack },
                lastAction = action
            )
            false -> state
        }
        is ResetShouldCloseApp -> when (scope == state.scope) {
            true -> state.copy(
                shouldCloseApp = false,
                lastAction = action
            )
            false -> state
        }
        else -> state
    }
}

fun reduceGoBack(state: Navigation): Navigation {
    return if (state.backstack.isNotEmpty()) {
        // Example: top C with backstack [A, B] becomes top B, marked BACKWARD, with backstack [A].
        state.copy(
            backstack = state.backstack.dropLast(1),
            top = TopState(state.backstack.last(), Direction.BACKWARD)
        )
    } else {
        state.copy(
            shouldCloseApp = true
        )
    }
}

/**
 * Navigating to the current key is a no-op unless allowNavigationToSameKey is set.
 */
fun reduceToKey(state: Navigation, key: UiKey) : Navigation = when (state.top.key != key || state.allowNavigationToSameKey) {
    true -> {
        state.copy(
            top = TopState(key),
            backstack = when (state.top.key.canPlaceOnBackStack) {
                true -> (state.backstack + state.top.key)
                false -> state.backstack
            }
        )
    }

    false -> state
}
