/*
 * Immutable lead record pairing required identity, category, urgency, creation time and flags with
 * optional customer, deal, redemption and feedback details.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v5

import org.threeten.bp.ZonedDateTime

/**
 * Status becomes "Initial" only when the argument is omitted, and an explicit null stays null.
 * createDate keeps its time zone.
 */
data class Lead(val leadId: Long,
                val title: String,
                val source: String,
                val activityId: Long?,
                val read: Boolean?,
                val category: CategoryDto,
                val redemptionId: Long?,
                val redemptionCode: String?,
                val notes: String?,
                val description: String?,
                val urgency: String,
                val createDate: ZonedDateTime,
                val status: String? = "Initial",
                val customerInfo: CustomerInfo?,
                val dealInfo: DealInfo?,
                val reviewRequested: Boolean,
                val isArchived: Boolean,
                val feedback: Feedback?,
                val thimbleUrl: String?)
