/*
 * Declares the same set of calls as LeadServiceV2 but without the request id parameter.
 */
package com.pelvatia.mobile.api.gateway.lead.v2

import com.pelvatia.mobile.api.gateway.lead.vo.v2.InterviewQuestionsV2
import com.pelvatia.mobile.api.gateway.lead.vo.v2.SPLeadMemberNameAutocompleteResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** The lead gateway's v2 endpoints. */
interface LeadGatewayApiV2 {

    /**
     * Answers a nullable body, as do both update calls.
     */
    suspend fun getInterviewQuestions(categoryId: Long, includeOptional: Boolean): ApiResult<InterviewQuestionsV2.GetInterviewQuestionsResponse?>

    suspend fun updateInterviewQuestions(
        request: InterviewQuestionsV2.UpdateTaskInterviewQuestionsRequest
    ): ApiResult<InterviewQuestionsV2.GetInterviewQuestionsResponse?>

    /**
     * Second-page update with the same request and answer types as updateInterviewQuestions.
     */
    suspend fun updateInterviewQuestionsPageTwo(
        request: InterviewQuestionsV2.UpdateTaskInterviewQuestionsRequest
    ): ApiResult<InterviewQuestionsV2.GetInterviewQuestionsResponse?>

    /**
     * Answer type is not nullable, unlike the interview-question calls.
     */
    suspend fun getLeadAutocompleteByMemberName(spId: Long, query: String, limit: Long): ApiResult<SPLeadMemberNameAutocompleteResponse>

    /**
     * The Void result reports success or failure with no body.
     */
    suspend fun updateServiceProviderLeadRead(serviceProviderId: Long, leadId: Long, read: Boolean): ApiResult<Void>
}
