/*
 * Holds the navigation state that reduceNavigationState rewrites: the current top key, the keys
 * behind it, and flags that guide the next transition.
 */
package com.pelvatia.mobile.core.navigation

import com.pelvatia.mobile.core.flow.UiKey

/**
 * The backstack is ordered oldest first, and its last entry is what GoBack restores. The reducer
 * ignores any action whose scope differs from this scope.
 */
data class Navigation(
    val top: TopState,
    val backstack: List<UiKey> = emptyList(),
    val shouldCloseApp: Boolean = false,
    val scope: Any = DefaultAppScope,
    val allowNavigationToSameKey: Boolean = false,
    val lastAction: Any? = null
) {
    // Copies for Java callers; scope, allowNavigationToSameKey and lastAction take their defaults.
    fun javaCopy(top: TopState, backstack: List<UiKey>, shouldCloseApp: Boolean): Navigation =
        Navigation(top, backstack, shouldCloseApp)

    fun javaCopy(backstack: List<UiKey>, shouldCloseApp: Boolean): Navigation =
        Navigation(top, backstack, shouldCloseApp)

    fun javaCopy(top: TopState, backstack: List<UiKey>): Navigation =
        Navigation(top, backstack, shouldCloseApp)

    fun javaCopy(top: TopState, shouldCloseApp: Boolean): Navigation =
        Navigation(top, backstack, shouldCloseApp)

    fun javaCopy(shouldCloseApp: Boolean): Navigation =
        Navigation(top, backstack, shouldCloseApp)

    fun javaCopy(backstack: List<UiKey>): Navigation =
        Navigation(top, backstack, shouldCloseApp)

    fun javaCopy(top: TopState): Navigation =
        Navigation(top, backstack, shouldCloseApp)
}
