/*
 * A message entry in the list that carries its details and an already formatted body.
 */
package com.pelvatia.sp.ui.messagedetails

import org.threeten.bp.ZonedDateTime

data class TextMessageModel(
    override val activityId: Long,
    override val occurredAt: ZonedDateTime,
    val details: MessageDetails,
    val body: CharSequence
) : MessageModel
