package com.pelvatia.mobile.api.gateway.lead.vo

/** One possible answer of an interview question. */
data class InterviewAnswer(
    val answerId: Long,
    val answerText: String?,
    val answerSequence: Long?,
    val answerType: String?,
    val isDefault: Boolean?
)
