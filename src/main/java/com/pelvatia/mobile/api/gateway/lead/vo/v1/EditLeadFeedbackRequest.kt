/*
 * Edits a lead feedback entry's rating, reason and notes, naming the entry by its id.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v1

data class EditLeadFeedbackRequest(
    val leadFeedbackId: Long,
    val rating: Long,
    val reason: String?,
    val notes: String?
)
