/*
 * Holds one lead's data as an immutable record; status falls back to "Initial" only when the
 * argument is omitted, so an explicit null stays null.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v6

import org.threeten.bp.ZonedDateTime

/**
 * As a data class, equality and copy cover every constructor field, including createDate and the
 * nested DTOs.
 */
data class Lead(
    val leadId: Long,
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
    val customerInfo: CustomerInfoDto?,
    val dealInfo: DealInfoDto?,
    val reviewRequested: Boolean,
    val isArchived: Boolean,
    val feedback: LeadFeedbackDto?,
    val thimbleUrl: String?,
    val questionsAndAnswers: List<SrInterviewQnAResponse>?
)
