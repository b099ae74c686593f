package com.pelvatia.sp.ui.home.transitiontounifiedapp

import com.pelvatia.mobile.core.navigation.NavigateTo

/** Opens the "move to the new app" modal, carrying the intent it was opened for. */
data class ToTransitionToUnifiedAppScreen(val intent: String) : NavigateTo(TransitionToUnifiedAppScreen)

fun reduceTransitionToUnifiedAppState(state: TransitionToUnifiedAppState, action: Any): TransitionToUnifiedAppState =
    when (action) {
        is ToTransitionToUnifiedAppScreen -> TransitionToUnifiedAppState(action.intent)
        else -> state
    }
