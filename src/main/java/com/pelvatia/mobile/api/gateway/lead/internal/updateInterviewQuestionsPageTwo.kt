/*
 * Sends updated page-two interview answers to the V2 service under a fresh random request ID and
 * returns its interview-questions response unchanged.
 */
package com.pelvatia.mobile.api.gateway.lead.internal

import com.pelvatia.mobile.api.gateway.lead.internal.v2.LeadServiceV2
import com.pelvatia.mobile.api.gateway.lead.vo.v2.InterviewQuestionsV2
import java.util.UUID
import retrofit2.Response

internal suspend fun updateInterviewQuestionsPageTwo(
    service: LeadServiceV2,
    request: InterviewQuestionsV2.UpdateTaskInterviewQuestionsRequest
): Response<InterviewQuestionsV2.GetInterviewQuestionsResponse> {
    val requestId = UUID.randomUUID()
    return service.updateInterviewQuestionsPageTwo(requestId, request)
}
