/*
 * Derives the delivery-method view model from AppState, copying only the active tab index from
 * raRDeliveryMethodScreenState.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod

import com.pelvatia.sp.data.redux.AppState

/**
 * The tab to show.
 */
data class RaRDeliveryMethodViewModel(val activeTab: Int)

val AppState.raRDeliveryMethodViewModel: RaRDeliveryMethodViewModel
    get() = RaRDeliveryMethodViewModel(raRDeliveryMethodScreenState.activeTab)
