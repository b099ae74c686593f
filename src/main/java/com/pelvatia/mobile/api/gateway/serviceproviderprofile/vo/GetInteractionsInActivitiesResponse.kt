/*
 * Lists activities with a total count that defaults to 0.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

import org.threeten.bp.ZonedDateTime

data class GetInteractionsInActivitiesResponse(
    val activities: List<Activity> = emptyList(),
    val total: Long = 0
) {
    /**
     * Only id and activityType are required, and createdAt carries a zone.
     */
    data class Activity(val id: Long, val activityType: String, val createdAt: ZonedDateTime?, val text: String?)
}
