package com.pelvatia.mobile.api.gateway.messagecenter.vo

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

/**
 * POJO for a generic message "activity" within an interaction.
 */
data class GenericMessageActivity(override val activityId: Long,
                                  override val activityType: ActivityType,
                                  override val activityTypeEntityId: Long,
                                  override val occurredAt: ZonedDateTime,
                                  @SerializedName("read") override val isRead: Boolean,
                                  override val location: Location?,
                                  val originalText: String?,
                                  val postProcessedText: String?,
                                  val senderInfo: ObserverWithName?,
                                  val media: List<com.pelvatia.mobile.api.gateway.messagecenter.vo.Media>) : Activity
