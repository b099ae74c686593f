/*
 * Models a message with one Media attachment, adding details and three Int visibility values to
 * MessageModel's activity id and occurrence time.
 */
package com.pelvatia.sp.ui.messagedetails

import com.pelvatia.mobile.api.gateway.messagecenter.vo.Media
import org.threeten.bp.ZonedDateTime

data class AttachmentMessageModel(
    override val activityId: Long,
    override val occurredAt: ZonedDateTime,
    val details: MessageDetails,
    val messageDetailsVisibility: Int,
    val attachment: Media,
    val imageVisibility: Int,
    val docVisibility: Int
) : MessageModel
