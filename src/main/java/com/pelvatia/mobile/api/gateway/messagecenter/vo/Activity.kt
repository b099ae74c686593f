package com.pelvatia.mobile.api.gateway.messagecenter.vo

import org.threeten.bp.ZonedDateTime

/**
 * One activity of an interaction (a message, a deal redemption, an assigned lead); its
 * [activityType] names the class it is read as.
 */
interface Activity {
    val activityId: Long
    val activityType: ActivityType
    val activityTypeEntityId: Long
    val occurredAt: ZonedDateTime
    val isRead: Boolean
    val location: Location?
}
