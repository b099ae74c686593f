/*
 * Holds the data shapes for fetching interview questions, where category and set may be null, and
 * for submitting a task's answers to them.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v2

import com.pelvatia.mobile.api.gateway.lead.vo.InterviewQuestion

sealed class InterviewQuestionsV2 {

    data class GetInterviewQuestionsResponse(
        val category: InterviewCategory?,
        val setId: Long?,
        val questions: List<InterviewQuestion>,
        val total: Long
    )
    
    /**
     * Answers are keyed by string, and each key holds a list, so one question can carry several
     * answers.
     */
    data class UpdateTaskInterviewQuestionsRequest(
        val categoryId: Long,
        val includeOptional: Boolean,
        val zipCode: String,
        val setId: Long,
        val questionAnswers: Map<String, List<String /*answers*/>>
    )

    data class InterviewCategory(
        val id: Long,
        val name: String
    )
}
