package com.pelvatia.mobile.api.gateway.officehome.vo

data class FindContactMetricsByTypesResponse(val contactTypeMetrics: List<ContactTypeMetrics>)
