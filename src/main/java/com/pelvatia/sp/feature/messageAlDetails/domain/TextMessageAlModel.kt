/*
 * A text message entry implementing MessageAlModel, adding its details and body text.
 */
package com.pelvatia.sp.feature.messageAlDetails.domain

import org.threeten.bp.ZonedDateTime

data class TextMessageAlModel(
    override val activityId: Long,
    override val occurredAt: ZonedDateTime,
    val details: MessageAlDetails,
    val body: CharSequence
) : MessageAlModel
