/*
 * Data for one message entry that carries a media attachment, with its details and separate Int
 * visibility values for the details, image and document views.
 */
package com.pelvatia.sp.feature.messageAlDetails.domain

import com.pelvatia.mobile.api.gateway.messagecenter.vo.Media
import org.threeten.bp.ZonedDateTime

data class AttachmentAlMessageModel(
    override val activityId: Long,
    override val occurredAt: ZonedDateTime,
    val details: MessageAlDetails,
    val messageAlDetailsVisibility: Int,
    val attachment: Media,
    val imageVisibility: Int,
    val docVisibility: Int
) : MessageAlModel
