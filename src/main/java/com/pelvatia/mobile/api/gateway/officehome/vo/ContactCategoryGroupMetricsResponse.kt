package com.pelvatia.mobile.api.gateway.officehome.vo

data class ContactCategoryGroupMetricsResponse(val categoryGroupMetrics: List<CategoryGroupMetrics>)
