/*
 * Sends answer lists keyed by string for one question set, scoped by category and zip code.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class UpdateTaskInterviewQuestionsRequest(
    val categoryId: Long,
    val includeOptional: Boolean,
    val zipCode: String,
    val setId: Long,
    val questionAnswers: Map<String, List<String>>
)
