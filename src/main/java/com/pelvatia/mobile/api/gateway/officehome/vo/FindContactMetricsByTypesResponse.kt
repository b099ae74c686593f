package com.pelvatia.mobile.api.gateway.officehome.vo

data class FindContactMetricsByTypesResponse(
    val contactTypeMetrics: List<ContactTypeMetrics>,
    /** The contacts of all the types together. */
    val aggregatedContactCount: Long = 0
)
