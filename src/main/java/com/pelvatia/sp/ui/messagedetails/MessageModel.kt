package com.pelvatia.sp.ui.messagedetails

import org.threeten.bp.ZonedDateTime

/**
 * One entry of the message thread: a text, an attachment or a lead redemption.
 */
interface MessageModel {
    val activityId: Long
    val occurredAt: ZonedDateTime
}
