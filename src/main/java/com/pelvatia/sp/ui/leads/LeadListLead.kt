/*
 * Holds one lead for the leads list: its identifiers, text, category and creation time, plus
 * optional customer, deal, feedback and question-and-answer details.
 */
package com.pelvatia.sp.ui.leads

import org.threeten.bp.ZonedDateTime

/**
 * Status defaults to "Initial" and hidden to false only when omitted; an explicit null leaves
 * status null.
 */
data class LeadListLead(
    val leadId: Long,
    val title: String,
    val source: String,
    val activityId: Long?,
    val read: Boolean?,
    val category: LeadCategory,
    val redemptionId: Long?,
    val redemptionCode: String?,
    val notes: String?,
    val description: String?,
    val urgency: String,
    val createDate: ZonedDateTime,
    val status: String? = "Initial",
    val hidden: Boolean = false,
    val customerInfo: LeadCustomerInfo?,
    val dealInfo: LeadDealInfo?,
    val reviewRequested: Boolean,
    val isArchived: Boolean,
    val feedback: LeadFeedback?,
    val thimbleUrl: String?,
    val questionsAndAnswers: List<QnAResponse>?
)
