package com.pelvatia.sp.ui.leads

/**
 * One question of the customer's service request with its answers.
 */
data class QnAResponse(
    val question: String?,
    val answers: List<String>?
)
