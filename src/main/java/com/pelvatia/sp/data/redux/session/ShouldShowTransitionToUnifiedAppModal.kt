/*
 * Payload saying whether the unified-app transition modal should show.
 */
package com.pelvatia.sp.data.redux.session

data class ShouldShowTransitionToUnifiedAppModal(val enabled: Boolean){
    override fun toString() =
        "ShouldShowTransitionToUnifiedAppModal(enabled=$enabled)"
}
