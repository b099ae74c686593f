/*
 * New activity counts, as a map from a string key to a count.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class GetNewActivitiesResponse(val activityCounts: Map<String, Long>)
