package com.pelvatia.mobile.api.gateway.officehome.vo

/** Contact metrics per category group, and for the whole business. */
data class ContactCategoryGroupMetricsResponse(
    val categoryGroupMetrics: List<CategoryGroupMetrics>,
    val aggregatedContactCount: Long = 0,
    val contactTypeMetrics: List<ContactTypeMetrics> = emptyList()
)
