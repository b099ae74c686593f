/*
 * Data for one lead-redemption message entry: the lead id, display strings for title, name, source
 * and details, and a redemption that may be null.
 */
package com.pelvatia.sp.feature.messageAlDetails.domain

import com.pelvatia.mobile.api.gateway.messagecenter.vo.Redemption
import org.threeten.bp.ZonedDateTime

data class LeadRedemptionAlMessageModel(
    override val activityId: Long,
    override val occurredAt: ZonedDateTime,
    val dateTime: String,
    val leadId: Long,
    val redemption: Redemption?,
    val title: String,
    val name: String,
    val additionalDetails: String,
    val source: String
) : MessageAlModel
