/*
 * Bundles the provider response, the category metrics response and a scrollToBottom flag; equality
 * compares all three values.
 */
package com.pelvatia.sp.ui.editcategories

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.GetCategoriesMetricsResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderResponse

data class ReloadCategoriesSuccess(
    val serviceProviderResponse: ServiceProviderResponse,
    val getCategoriesMetricsResponse: GetCategoriesMetricsResponse,
    val scrollToBottom: Boolean
)
