/*
 * Declares the Retrofit contract for the lead gateway: each suspend method maps one HTTP GET or
 * POST onto a path under /gateway/lead, and Retrofit generates the implementation from these
 * annotations. Most methods take an EndpointVersion that fills the {version} path segment through
 * its toString, so V2 yields .../v2/...; the rest fix v1 in the path. Most calls also carry a
 * caller-supplied UUID in a request-ID header. Every method returns a Retrofit Response, so HTTP
 * error statuses arrive as unsuccessful responses to inspect, while transport failures are thrown
 * from the suspended call.
 */
package com.pelvatia.mobile.api.gateway.lead.internal

import com.pelvatia.mobile.api.gateway.lead.vo.BlacklistedCategoriesResponse
import com.pelvatia.mobile.api.gateway.lead.vo.DetailedLead
import com.pelvatia.mobile.api.gateway.lead.vo.GetCityAndStateAbbreviationByPostalCodeResponse
import com.pelvatia.mobile.api.gateway.lead.vo.GetInterviewQuestionsResponse
import com.pelvatia.mobile.api.gateway.lead.vo.GetLeadsForCurrentUserResponse
import com.pelvatia.mobile.api.gateway.lead.vo.GetServiceProviderEligibilityInPostalCode
import com.pelvatia.mobile.api.gateway.lead.vo.Lead
import com.pelvatia.mobile.api.gateway.lead.vo.LeadNotesUpdate
import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.api.gateway.lead.vo.LeadStatusUpdate
import com.pelvatia.mobile.api.gateway.lead.vo.LeadsResponse
import com.pelvatia.mobile.api.gateway.lead.vo.ServiceProviderDetailsResponse
import com.pelvatia.mobile.api.gateway.lead.vo.ServiceProviderRecommendationResponse
import com.pelvatia.mobile.api.gateway.lead.vo.SubmitLeadRequest
import com.pelvatia.mobile.api.gateway.lead.vo.SubmitLeadResponse
import com.pelvatia.mobile.api.gateway.lead.vo.UpdateLeadReadStatusRequest
import com.pelvatia.mobile.api.gateway.lead.vo.UpdateMemberNotesRequest
import com.pelvatia.mobile.api.gateway.lead.vo.UpdateTaskInterviewQuestionsRequest
import com.pelvatia.mobile.api.gateway.lead.vo.v1.OpportunityLeadsV1
import com.pelvatia.mobile.api.gateway.lead.vo.v6.LeadFilters

import java.util.UUID

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * JvmSuppressWildcards keeps generic parameter types such as List<LeadSource> and List<Long> free
 * of Java wildcards, so Retrofit's reflection sees the exact element types when it builds query
 * values.
 */
@JvmSuppressWildcards
@Suppress("TooManyFunctions") internal interface LeadService {
    /**
     * Both IDs are path segments: with version V3, leadId 42 and spid 7 this requests
     * /gateway/lead/office/v3/leads/42/serviceprovider/7.
     */
    @GET("/gateway/lead/office/{version}/leads/{leadId}/serviceprovider/{spid}")
    suspend fun getLead(
            @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Path("leadId") leadId: Long,
            @Path("spid") spid: Long,
    ): Response<Lead>

    /**
     * Shares its path with getLeadsByServiceProviderId and differs by the featuredLeadId query and
     * by sources typed as LeadSource, which Retrofit turns into strings. Null query arguments are
     * left out of the URL, and a list becomes one sources parameter per element. When a Kotlin
     * caller omits filter, the default LeadFilters() is sent; passing null explicitly drops the
     * parameter.
     */
    @GET("/gateway/lead/office/{version}/leads/serviceprovider/{spid}")
    suspend fun getLeadByFeaturedLead(
            @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Path("spid") spid: Long,
            @Query("sources") source: List<LeadSource>?,
            @Query("featuredLeadId") featuredLeadId: Long?,
            @Query("sort") sort: String?,
            @Query("offset") offset: Long?,
            @Query("filter") filter: LeadFilters? = LeadFilters(),
            @Query("limit") limit: Long?,
    ): Response<LeadsResponse>

    /**
     * Unlike getLead, this path has no office segment and no service-provider ID, so the lead is
     * addressed by leadId alone and decoded as DetailedLead.
     */
    @GET("/gateway/lead/{version}/lead/{leadId}")
    suspend fun getLeadDetails(
            @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Path("leadId") leadId: Long,
    ): Response<DetailedLead>

    /**
     * Same endpoint as getLeadByFeaturedLead, with sources as plain strings and no featuredLeadId;
     * the filter default and the dropping of null queries work the same way.
     */
    @GET("/gateway/lead/office/{version}/leads/serviceprovider/{spid}")
    suspend fun getLeadsByServiceProviderId(
            @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Path("spid") spid: Long,
            @Query("sources") source: List<String>?,
            @Query("sort") sort: String?,
            @Query("offset") offset: Long?,
            @Query("filter") filter: LeadFilters? = LeadFilters(),
            @Query("limit") limit: Long?,
    ): Response<LeadsResponse>

    /**
     * The LeadStatusUpdate body is serialized by the registered converter, and the response body
     * is decoded back into the same type; this call sends no request-ID header.
     */
    @POST("/gateway/lead/office/{version}/leads/{leadId}/status")
    suspend fun updateLeadStatus(
            @Path("version") version: EndpointVersion,
            @Path("leadId") leadId: Long,
            @Body leadStatusUpdate: LeadStatusUpdate,
    ): Response<LeadStatusUpdate>

    /**
     * Response<Void> means any response body is ignored, so the caller can only act on the status
     * code and headers.
     */
    @POST("/gateway/lead/office/{version}/leads/serviceprovider/{spid}/read")
    suspend fun updateLeadRead(
            @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Path("spid") spid: Long,
            @Body updateLeadReadStatusRequest: UpdateLeadReadStatusRequest,
    ): Response<Void>

    /**
     * Works like updateLeadStatus for notes: the body type is also the decoded response type, and
     * no request-ID header is sent.
     */
    @POST("/gateway/lead/office/{version}/leads/{leadId}/note")
    suspend fun updateLeadNotes(
            @Path("version") version: EndpointVersion,
            @Path("leadId") leadId: Long,
            @Body leadNotesUpdate: LeadNotesUpdate,
    ): Response<LeadNotesUpdate>

    /**
     * This path sits outside the office segment, and the result is a SubmitLeadResponse rather
     * than the request echoed back.
     */
    @POST("/gateway/lead/{version}/lead")
    suspend fun submitLead(
            @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Body submitLeadRequest: SubmitLeadRequest,
    ): Response<SubmitLeadResponse>

    /**
     * withAlId is a non-null Boolean, so it is always in the query as withAlId=true or
     * withAlId=false.
     */
    @GET("/gateway/lead/{version}/serviceprovider/{serviceProviderId}/details")
    suspend fun getServiceProviderDetails(
            @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Path("serviceProviderId") serviceProviderId: Long,
            @Query("withAlId") withAlId: Boolean,
    ): Response<ServiceProviderDetailsResponse>

    /**
     * Only categoryId, limit and includeHAPros are non-null and so always in the query; every
     * other argument is dropped when null. excludedServiceProviderIds expands to one parameter per
     * ID, so [3, 9] becomes excludedServiceProviderIds=3&excludedServiceProviderIds=9.
     */
    @GET("/gateway/lead/{version}/serviceproviders/suggestion")
    suspend fun getRecommendedServiceProviders(
            @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Query("categoryId") categoryId: Long,
            @Query("postalCode") postalCode: String?,
            @Query("addressFirstLine") addressFirstLine: String?,
            @Query("addressSecondLine") addressSecondLine: String?,
            @Query("city") city: String?,
            @Query("region") region: String?,
            @Query("excludedServiceProviderIds") excludedServiceProviderIds: List<Long>?,
            @Query("limit") limit: Int,
            @Query("includeHAPros") includeHAPros: Boolean,
            @Query("email") email: String?,
            @Query("firstName") firstName: String?,
            @Query("lastName") lastName: String?,
            @Query("phoneNumber") phoneNumber: String?,
            @Query("reservedHASlots") reservedHASlots: Int?,
    ): Response<ServiceProviderRecommendationResponse>

    /**
     * The postal code is a path segment here rather than a query value, and Retrofit URL-encodes
     * it before placing it in the path.
     */
    @GET("/gateway/lead/{version}/serviceprovider/{serviceProviderId}/postalcode-eligibility/{postalCode}")
    suspend fun getServiceProviderEligibilityInPostalCode(
            @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Path("serviceProviderId") serviceProviderId: Long,
            @Path("postalCode") postalCode: String?,
    ): Response<GetServiceProviderEligibilityInPostalCode>

    /**
     * There is no version parameter because the path is fixed at v1, and a null postalCode sends
     * the request with no query at all.
     */
    @GET("/gateway/lead/v1/address/getCityAndStateAbbreviationByPostalCode")
    suspend fun getCityAndStateAbbreviationByPostalCode(
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Query("postalCode") postalCode: String?,
    ): Response<GetCityAndStateAbbreviationByPostalCodeResponse>

    /**
     * sources and statuses are single strings, each sent as one query value exactly as given,
     * unlike the list-typed sources above that expand into repeated parameters; limit is always
     * sent, offset only when non-null.
     */
    @GET("/gateway/lead/{version}/lead/user/current")
    suspend fun getLeadsForCurrentUser(
        @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("sources") sources: String?,
        @Query("statuses") statuses: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Long?,
    ): Response<GetLeadsForCurrentUserResponse>

    /**
     * includeOptional is always sent as true or false alongside the required categoryId.
     */
    @GET("/gateway/lead/{version}/interview-questions")
    suspend fun getInterviewQuestions(
            @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Query("categoryId") categoryId: Long,
            @Query("includeOptional") includeOptional: Boolean,
    ): Response<GetInterviewQuestionsResponse>

    /**
     * Both interview-question updates post the same request type and decode the same response
     * type; only the final path segment differs, so the caller alone decides which page is
     * updated.
     */
    @POST("/gateway/lead/{version}/interview-questions/update-interview")
        suspend fun updateInterviewQuestions(
            @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Body request: UpdateTaskInterviewQuestionsRequest,
        ): Response<GetInterviewQuestionsResponse>

    @POST("/gateway/lead/{version}/interview-questions/update-interview-page-two")
        suspend fun updateInterviewQuestionsPageTwo(
            @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Body request: UpdateTaskInterviewQuestionsRequest,
        ): Response<GetInterviewQuestionsResponse>

        /**
         * Takes only the version and the request ID; there is no query or body.
         */
        @GET("/gateway/lead/{version}/lead/categories/blacklisted")
        suspend fun getBlacklistedCategories(
            @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
        ): Response<BlacklistedCategoriesResponse>

        /**
         * Response<Unit> has Retrofit discard the body, so success is read from the status code
         * alone.
         */
        @POST("/gateway/lead/v1/lead/notes")
        suspend fun updateMemberNotes(
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Body request: UpdateMemberNotesRequest,
        ): Response<Unit>

        /**
         * The request and response types are nested in OpportunityLeadsV1, matching the fixed v1
         * path, and the request travels in the POST body rather than the query.
         */
        @POST("/gateway/lead/v1/serviceproviders/fetch-opportunity-leads")
        suspend fun getOpportunityLeads(
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Body request: OpportunityLeadsV1.FetchOpportunityLeadsRequest,
        ): Response<OpportunityLeadsV1.FetchOpportunityLeadsResponse>

        /**
         * Like sendOLProSelection, this returns Response<Unit>, so only the status code tells the
         * caller whether the server accepted the request.
         */
        @POST("/gateway/lead/v1/service-request/send-ol-notification")
        suspend fun sendOLNotification(
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Body request: OpportunityLeadsV1.SendLeadOLNotificationRequest,
        ): Response<Unit>

        @POST("/gateway/lead/v1/service-request/send-ol-pro-selection")
        suspend fun sendOLProSelection(
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Body request: OpportunityLeadsV1.SendOLProSelectionRequest,
        ): Response<Unit>
}
