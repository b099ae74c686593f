package com.pelvatia.mobile.api.gateway.lead.vo.v5

/** The service provider's feedback on a lead. */
data class Feedback(
    val feedbackId: Long,
    val rating: Long,
    val reason: String?,
    val notes: String?
)
