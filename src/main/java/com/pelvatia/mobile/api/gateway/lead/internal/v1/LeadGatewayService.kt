/*
 * Declares the Retrofit endpoints of the lead office v1 gateway: lead feedback, feedback edits,
 * archiving and member-name autocomplete. Each call sends a UUID as the request id header and
 * answers a raw Response, so HTTP failures show as a status, not an exception.
 */
package com.pelvatia.mobile.api.gateway.lead.internal.v1

import com.pelvatia.mobile.api.gateway.lead.vo.v1.EditLeadFeedbackRequest
import com.pelvatia.mobile.api.gateway.lead.vo.v1.EditLeadFeedbackResponse
import com.pelvatia.mobile.api.gateway.lead.vo.v1.SPLeadMemberNameAutocompleteResponse
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface LeadGatewayService {

    @POST("/gateway/lead/office/v1/leads/{leadId}/serviceprovider/{spid}/feedback")
    suspend fun saveLeadFeedbackByServiceProviderId(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") spId: Long,
        @Path("leadId") leadId: Long,
        @Query("rating") rating: Long,
        @Query("reason") reason: String?,
        @Query("notes") notes: String?
    ): Response<Unit>

    /**
     * The archived flag goes as a query value on a PUT.
     */
    @PUT("/gateway/lead/office/v1/leads/{leadId}/serviceprovider/{spid}/archive")
    suspend fun updateLeadArchiveByServiceProviderId(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") spId: Long,
        @Path("leadId") leadId: Long,
        @Query("archived") archived: Boolean
    ): Response<Unit>

    /**
     * No lead id in the path; only spid and the EditLeadFeedbackRequest body are sent.
     */
    @PUT("/gateway/lead/office/v1/serviceprovider/{spid}/feedback")
    suspend fun editLeadFeedback(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") spId: Long,
        @Body request: EditLeadFeedbackRequest
    ): Response<EditLeadFeedbackResponse>

    /**
     * limit is a Long; v2 has the same call with its own response type.
     */
    @GET("/gateway/lead/office/v1/leads/serviceprovider/{spid}/autocomplete")
    suspend fun getLeadAutocompleteByMemberName(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") spId: Long,
        @Query("query") query: String,
        @Query("limit") limit: Long
    ): Response<SPLeadMemberNameAutocompleteResponse>
}
