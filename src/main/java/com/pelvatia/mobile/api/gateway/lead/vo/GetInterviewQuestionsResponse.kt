/*
 * Carries a question set id, its interview questions and a total, defaulting to empty and zero.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class GetInterviewQuestionsResponse(
    val setId: Long?,
    val questions: List<InterviewQuestion> = emptyList(),
    val total: Long = 0
)
