package com.pelvatia.sp.ui.requestareview.deliverymethod

/** The tab (text or email) the delivery-method pager shows. */
data class RaRDeliveryMethodScreenState(val activeTab: Int = 0)
