/*
 * A provider's activity counts, as a map from a string key to a count.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class ServiceProviderActivityCountsResponse(val activityCounts: Map<String, Long>)
