/*
 * Declares the full lead gateway: six versioned groups, v1 to v6, reached through properties. It
 * also declares unversioned calls for leads, notes, status, recommendations, interview questions
 * and opportunity leads. Each call suspends and answers an ApiResult. Where the type argument is
 * nullable, a success may carry no body.
 */
package com.pelvatia.mobile.api.gateway.lead

import com.pelvatia.mobile.api.gateway.lead.v1.LeadGatewayApiV1
import com.pelvatia.mobile.api.gateway.lead.v2.LeadGatewayApiV2
import com.pelvatia.mobile.api.gateway.lead.v3.LeadGatewayApiV3
import com.pelvatia.mobile.api.gateway.lead.v4.LeadGatewayApiV4
import com.pelvatia.mobile.api.gateway.lead.v5.LeadGatewayApiV5
import com.pelvatia.mobile.api.gateway.lead.v6.LeadGatewayApiV6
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
import com.pelvatia.mobile.api.gateway.lead.vo.RecommendationRequestContactInfo
import com.pelvatia.mobile.api.gateway.lead.vo.ServiceProviderDetailsResponse
import com.pelvatia.mobile.api.gateway.lead.vo.ServiceProviderRecommendationResponse
import com.pelvatia.mobile.api.gateway.lead.vo.SubmitLeadRequest
import com.pelvatia.mobile.api.gateway.lead.vo.SubmitLeadResponse
import com.pelvatia.mobile.api.gateway.lead.vo.UpdateMemberNotesRequest
import com.pelvatia.mobile.api.gateway.lead.vo.UpdateTaskInterviewQuestionsRequest
import com.pelvatia.mobile.api.gateway.lead.vo.v1.OpportunityLeadsV1
import com.pelvatia.mobile.api.gateway.lead.vo.v6.LeadFilters
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** The lead gateway, each call answering an [ApiResult]; RealLeadGatewayApi implements it. */
interface LeadGatewayApi {

    /**
     * Each vN property exposes the calls of that gateway version directly, apart from the
     * unversioned functions below.
     */
    val v1: LeadGatewayApiV1

    val v2: LeadGatewayApiV2

    val v3: LeadGatewayApiV3

    val v4: LeadGatewayApiV4

    val v5: LeadGatewayApiV5

    /**
     * Its LeadFilters type is also what getLeadsByServiceProviderId and getLead take here.
     */
    val v6: LeadGatewayApiV6

    /**
     * A page of a service provider's leads: source lists the lead sources, offset and limit are
     * both Long, and leadFilter is a v6 LeadFilters.
     */
    suspend fun getLeadsByServiceProviderId(
        spId: Long,
        source: List<String>,
        sort: String,
        offset: Long,
        limit: Long,
        leadFilter: LeadFilters
    ): ApiResult<LeadsResponse?>

    /**
     * Sends a LeadNotesUpdate and answers the same type.
     */
    suspend fun updateLeadNotes(leadId: Long, leadNotesUpdate: LeadNotesUpdate): ApiResult<LeadNotesUpdate>

    /**
     * Sends a LeadStatusUpdate and answers the same type.
     */
    suspend fun updateLeadStatus(leadId: Long, leadStatusUpdate: LeadStatusUpdate): ApiResult<LeadStatusUpdate>

    /**
     * Takes leadId before spId, while the Rx v5 getLead takes spId first, so check argument order
     * when switching between them.
     */
    suspend fun getLead(leadId: Long, spId: Long, filter: LeadFilters): ApiResult<Lead>

    /**
     * Sets the read flag of an activity; the Void result carries no usable body.
     */
    suspend fun updateLeadRead(spId: Long, activityId: Long, read: Boolean): ApiResult<Void>

    /**
     * Eligibility of the service provider in postalCode; the body may be null on success.
     */
    suspend fun getServiceProviderEligibilityInPostalCode(
        serviceProviderId: Long,
        postalCode: String
    ): ApiResult<GetServiceProviderEligibilityInPostalCode?>

    /**
     * Sends a SubmitLeadRequest and answers a non-nullable SubmitLeadResponse type.
     */
    suspend fun submitLead(request: SubmitLeadRequest): ApiResult<SubmitLeadResponse>

    /**
     * Recommendations for a category and postal code, excluding the listed ids. reservedHASlots is
     * nullable, so it can be left unset.
     */
    suspend fun getRecommendedServiceProviders(
        categoryId: Long,
        postalCode: String,
        excludedServiceProviderIds: List<Long>,
        limit: Int,
        includeHAPros: Boolean,
        contactInfo: RecommendationRequestContactInfo,
        reservedHASlots: Int?
    ): ApiResult<ServiceProviderRecommendationResponse?>

    /**
     * Details of one service provider, requested with the withAlId flag; the body may be null.
     */
    suspend fun getServiceProviderDetails(spId: Long, withAlId: Boolean): ApiResult<ServiceProviderDetailsResponse?>

    /**
     * Takes no arguments and may answer a null body.
     */
    suspend fun getBlacklistedCategories(): ApiResult<BlacklistedCategoriesResponse?>

    /**
     * sources and statuses are lists of nullable items, and offset may be null.
     */
    suspend fun getLeadsForCurrentUser(
        sources: List<LeadSource?>,
        statuses: List<String?>,
        limit: Int,
        offset: Long?
    ): ApiResult<GetLeadsForCurrentUserResponse?>

    /**
     * One lead's DetailedLead; the body may be null.
     */
    suspend fun getLeadDetails(leadId: Long): ApiResult<DetailedLead?>

    /**
     * includeOptional is a flag sent with the category id.
     */
    suspend fun getInterviewQuestions(categoryId: Long, includeOptional: Boolean): ApiResult<GetInterviewQuestionsResponse?>

    /**
     * Sends an UpdateTaskInterviewQuestionsRequest and answers the same type that
     * getInterviewQuestions does.
     */
    suspend fun updateInterviewQuestions(request: UpdateTaskInterviewQuestionsRequest): ApiResult<GetInterviewQuestionsResponse?>

    /**
     * Same request and answer types as updateInterviewQuestions, for the second page.
     */
    suspend fun updateInterviewQuestionsPageTwo(request: UpdateTaskInterviewQuestionsRequest): ApiResult<GetInterviewQuestionsResponse?>

    /**
     * Answers Unit?, so there is no payload beyond success or failure.
     */
    suspend fun updateMemberNotes(request: UpdateMemberNotesRequest): ApiResult<Unit?>

    /**
     * Opportunity leads of one service request, answered as the v1 response type.
     */
    suspend fun fetchOpportunityLeads(serviceRequestId: Long): ApiResult<OpportunityLeadsV1.FetchOpportunityLeadsResponse>

    /**
     * Takes several service request ids at once; success carries Unit.
     */
    suspend fun sendOpportunityLeadsNotification(serviceRequestIds: List<Long>): ApiResult<Unit>

    /**
     * Sends the chosen pros, as haServiceProviderIds, for one service request.
     */
    suspend fun sendOpportunityLeadsProSelection(serviceRequestId: Long, haServiceProviderIds: List<Long>): ApiResult<Unit>

    /**
     * City and state abbreviation for a postal code; the body may be null.
     */
    suspend fun getCityAndStateAbbreviationByPostalCode(postalCode: String): ApiResult<GetCityAndStateAbbreviationByPostalCodeResponse?>
}
