/*
 * Holds the transition screen's intent string, which defaults to null.
 */
package com.pelvatia.sp.ui.home.transitiontounifiedapp

data class TransitionToUnifiedAppState(
    val intent: String? = null
)
