package com.pelvatia.mobile.core.navigation

import com.pelvatia.mobile.core.flow.UiKey

/** The scope of the app's root navigation. */
object DefaultAppScope

/** The key on top of a navigation and how it came there. */
data class TopState(val key: UiKey, val direction: Direction = Direction.FORWARD)

/** Shows uiKey on top, putting the current top on the backstack. */
open class NavigateTo(val uiKey: UiKey, val scope: Any = DefaultAppScope)

/** Shows the last key of the backstack again, or asks to close the app when it is empty. */
open class GoBack(val scope: Any = DefaultAppScope)

/** Replaces the backstack. */
open class ResetBackstack(val backstack: List<UiKey> = emptyList(), val scope: Any = DefaultAppScope)

data class ResetShouldCloseApp(val scope: Any = DefaultAppScope)

/** Changes the view shown from one key to another, calling callback when done. */
interface KeyChanger {
    fun changeKey(toKey: UiKey, fromKey: UiKey?, direction: Direction, callback: () -> Unit)
}
