package com.pelvatia.sp.feature.messageAlDetails.domain

import org.threeten.bp.ZonedDateTime

/** One row of a message thread: a text, an attachment or a lead card, ordered by occurredAt. */
sealed interface MessageAlModel {
    val activityId: Long
    val occurredAt: ZonedDateTime
}
