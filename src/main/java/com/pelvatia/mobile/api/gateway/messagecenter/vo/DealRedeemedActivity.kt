package com.pelvatia.mobile.api.gateway.messagecenter.vo

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

/**
 * POJO for a deal redeemed "activity" within an interaction.
 */
data class DealRedeemedActivity(override val activityId: Long,
                                override val activityType: ActivityType,
                                override val activityTypeEntityId: Long,
                                override val occurredAt: ZonedDateTime,
                                @SerializedName("read") override val isRead: Boolean,
                                override val location: com.pelvatia.mobile.api.gateway.messagecenter.vo.Location?,
                                val senderInfo: ObserverWithName,
                                val redemption: Redemption,
                                val lead: Lead) : Activity
