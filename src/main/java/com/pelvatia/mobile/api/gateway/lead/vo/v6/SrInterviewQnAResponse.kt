package com.pelvatia.mobile.api.gateway.lead.vo.v6

/** One interview question of the customer's service request with the answers given. */
data class SrInterviewQnAResponse(
    val question: String?,
    val answers: List<String>?
)
