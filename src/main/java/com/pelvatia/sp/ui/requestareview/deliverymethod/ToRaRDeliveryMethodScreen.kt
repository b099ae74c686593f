package com.pelvatia.sp.ui.requestareview.deliverymethod

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.navigation.NavigateTo

/**
 * Opens request-a-review on tab [activePage] with the customer's fields filled in.
 */
data class ToRaRDeliveryMethodScreen(
    val activePage: Int,
    val email: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val categories: List<ServiceProviderCategory>
) : NavigateTo(RaRDeliveryMethodScreen)
