package com.pelvatia.sp.ui.leads

/**
 * The provider's feedback on a lead's quality.
 */
data class LeadFeedback(
    val feedbackId: Long,
    val rating: Long
)
