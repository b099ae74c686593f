package com.pelvatia.sp.ui.requestareview.deliverymethod.email

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory

/**
 * Removes [category] from the review request's categories.
 */
data class RemoveRaRCategory(val category: ServiceProviderCategory)
