/*
 * Carries a list of category ids, empty by default.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class BlacklistedCategoriesResponse(val categoryIds: List<Long> = emptyList())
