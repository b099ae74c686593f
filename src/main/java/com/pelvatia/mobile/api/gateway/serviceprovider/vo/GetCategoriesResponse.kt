/*
 * Wraps, as one list, the categories that a category search returns.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

data class GetCategoriesResponse(
    val categories: List<Category>
)
