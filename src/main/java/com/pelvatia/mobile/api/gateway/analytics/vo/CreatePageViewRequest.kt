/*
 * Payload passed to createPageView; only page and source are non-null, and every other field may
 * be null.
 */
package com.pelvatia.mobile.api.gateway.analytics.vo

data class CreatePageViewRequest(
    val url: String?,
    val pageViewEntityId: Long?,
    val page: String,
    val categoryId: Long?,
    val postalCode: String?,
    val source: String,
    val externalEntityId: Long?,
    val externalEntityType: String?
)
