/*
 * Reduces actions into the delivery-method screen state, which tracks the active tab.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod

fun reduceRaRDeliveryMethodScreenState(state: RaRDeliveryMethodScreenState, action: Any): RaRDeliveryMethodScreenState {
    // Entering the screen builds a fresh state from the action's page, while a page change keeps
    // the other fields.
    return when (action) {
        is ToRaRDeliveryMethodScreen -> RaRDeliveryMethodScreenState(
            activeTab = action.activePage
        )
        is RaRDeliveryMethodScreenPageChanged -> state.copy(
            activeTab = action.activePage
        )
        else -> state.copy()
    }
}
