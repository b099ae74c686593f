/*
 * A feedback entry's id, rating, reason and notes in v6 payloads.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v6

data class LeadFeedbackDto(
    val feedbackId: Long,
    val rating: Long,
    val reason: String?,
    val notes: String?
)
