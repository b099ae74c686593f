/*
 * Holds one contact event: its type, member, optional context entity and timestamp.
 */
package com.pelvatia.mobile.api.gateway.analytics.vo

import org.threeten.bp.ZonedDateTime

data class Contact(
    val contactType: ContactType,
    val contextEntityId: Long?,
    val memberUserId: Long,
    val occurrenceTimestamp: ZonedDateTime
)
