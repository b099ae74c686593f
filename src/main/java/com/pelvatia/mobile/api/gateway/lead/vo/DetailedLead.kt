package com.pelvatia.mobile.api.gateway.lead.vo

import org.threeten.bp.ZonedDateTime

/** A member's lead with the service providers it was sent to. */
data class DetailedLead(
    val leadId: Long,
    val title: String?,
    val description: String?,
    val category: CategoryDto,
    val urgency: String?,
    val createDate: ZonedDateTime?,
    val status: String?,
    val address: LeadAddress?,
    val assignedServiceProviders: List<AssignedServiceProvider> = emptyList(),
    val interviewQuestions: List<InterviewQuestion> = emptyList()
)
