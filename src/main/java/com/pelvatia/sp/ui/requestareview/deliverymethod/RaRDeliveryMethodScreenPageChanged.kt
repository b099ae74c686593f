package com.pelvatia.sp.ui.requestareview.deliverymethod

/**
 * The user moved to tab [activePage].
 */
data class RaRDeliveryMethodScreenPageChanged(val activePage: Int)
