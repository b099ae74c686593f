/*
 * Declares the Retrofit endpoints of lead gateway v2: interview questions for a category and their
 * two update steps, member-name autocomplete, and a lead's read flag. Every call sends a UUID as
 * the request id header and answers a raw Response.
 */
package com.pelvatia.mobile.api.gateway.lead.internal.v2

import com.pelvatia.mobile.api.gateway.lead.vo.v2.InterviewQuestionsV2
import com.pelvatia.mobile.api.gateway.lead.vo.v2.SPLeadMemberNameAutocompleteResponse
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface LeadServiceV2 {

    /**
     * Both query values are non-null, so categoryId and includeOptional are always sent.
     */
    @GET("/gateway/lead/v2/interview-questions")
    suspend fun getInterviewQuestions(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("categoryId") categoryId: Long,
        @Query("includeOptional") includeOptional: Boolean
    ): Response<InterviewQuestionsV2.GetInterviewQuestionsResponse>

    /**
     * Posts the update as the request body and answers the resulting questions.
     */
    @POST("/gateway/lead/v2/interview-questions/update-interview")
    suspend fun updateInterviewQuestions(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: InterviewQuestionsV2.UpdateTaskInterviewQuestionsRequest
    ): Response<InterviewQuestionsV2.GetInterviewQuestionsResponse>

    /**
     * Same request and answer types as the call above; only the path differs.
     */
    @POST("/gateway/lead/v2/interview-questions/update-interview-page-two")
    suspend fun updateInterviewQuestionsPageTwo(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: InterviewQuestionsV2.UpdateTaskInterviewQuestionsRequest
    ): Response<InterviewQuestionsV2.GetInterviewQuestionsResponse>

    /**
     * Same parameters as the v1 autocomplete, under the v2 office path.
     */
    @GET("/gateway/lead/office/v2/leads/serviceprovider/{spid}/autocomplete")
    suspend fun getLeadAutocompleteByMemberName(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") spId: Long,
        @Query("query") query: String,
        @Query("limit") limit: Long
    ): Response<SPLeadMemberNameAutocompleteResponse>

    /**
     * Response<Void> gives only the status; spid and leadId fill the path.
     */
    @PUT("/gateway/lead/office/v2/leads/{leadId}/serviceprovider/{spid}/read")
    suspend fun updateServiceProviderLeadRead(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Path("leadId") leadId: Long,
        @Query("read") read: Boolean
    ): Response<Void>
}
