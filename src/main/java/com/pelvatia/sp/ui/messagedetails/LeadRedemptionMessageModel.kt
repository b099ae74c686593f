/*
 * Holds the fields shown for one lead redemption message and implements MessageModel, supplying
 * activityId and occurredAt through that interface.
 */
package com.pelvatia.sp.ui.messagedetails

import com.pelvatia.mobile.api.gateway.messagecenter.vo.Redemption
import org.threeten.bp.ZonedDateTime

data class LeadRedemptionMessageModel(override val activityId: Long, override val occurredAt: ZonedDateTime, val dateTime: String, val leadId: Long, val redemption: Redemption?, val title: String, val name: String, val additionalDetails: String, val source: String) : MessageModel
