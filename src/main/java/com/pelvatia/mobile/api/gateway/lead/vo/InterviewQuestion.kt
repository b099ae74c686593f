/*
 * Value type for one interview question and its answer choices; only questionId, active and
 * answerElements are non-nullable, so every other field may be absent.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class InterviewQuestion(
        val questionId: Long,
        val questionText: String?,
        val questionSequence: Long?,
        val displayToSp: Boolean?,
        val pageNumber: Long?,
        val parentQuestionId: Long?,
        val parentQuestionText: String?,
        val parentAnswerId: Long?,
        val required: Boolean?,
        val defaultAnswer: Long?,
        val active: Boolean,
        val answerElements: List<InterviewAnswer>
)
