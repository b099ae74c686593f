/*
 * Declares the office-home routes that take an EndpointVersion per call, plus two extension
 * helpers that build request bodies from plain values. Every route writes the version into the
 * path through its toString, so V1 becomes v1, and sends a UUID as the request id header. All
 * routes return the raw Response, so HTTP failures arrive as statuses, not exceptions. Because the
 * version is an argument, one interface can reach any version the gateway serves on these paths.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal.v1

import com.pelvatia.mobile.api.gateway.officehome.internal.EndpointVersion
import com.pelvatia.mobile.api.gateway.officehome.vo.GetNewActivitiesResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.AddSpAssociateRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.CreateOrEditShowcaseRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.CreateOrEditShowcaseResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.DeleteShowcaseMediaRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.GetServiceProviderChecklistResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.ProfileUpdateRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.ShowcaseListResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.UploadSpLogoResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.UploadSpLogoRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

/** The v1 routes of the office-home gateway: showcases, profile edits, associates, activities. */
internal interface OfficeHomeService {

    /**
     * statuses is a list query, which Retrofit writes as one repeated parameter per element:
     * listOf("a", "b") gives statuses=a&statuses=b, and an empty list adds nothing. limit and
     * offset are left out when they are null.
     */
    @GET("/gateway/office-home/{version}/service_providers/{serviceProviderId}/showcases")
    suspend fun getProjectShowcasesCall(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?,
        @Query("statuses") statuses: List<String>
    ): Response<ShowcaseListResponse>

    /**
     * This POST has no body; the two path ids alone pick the showcase, and only the status tells
     * whether the call worked.
     */
    @POST("/gateway/office-home/{version}/service_providers/{serviceProviderId}/showcases/{showcaseId}/archive")
    suspend fun archiveProjectShowcaseCall(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Path("showcaseId") showcaseId: Long
    ): Response<Unit>

    /**
     * uploadSpCompanyLogoCall below builds the UploadSpLogoRequest from a file name and then calls
     * this route.
     */
    @POST("/gateway/office-home/{version}/service_providers/{serviceProviderId}/logo")
    suspend fun uploadSpCompanyLogo(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Body request: UploadSpLogoRequest
    ): Response<UploadSpLogoResponse>

    /**
     * Shares its path with getProjectShowcasesCall and differs only in using POST with the request
     * as the body.
     */
    @POST("/gateway/office-home/{version}/service_providers/{serviceProviderId}/showcases")
    suspend fun createOrEditShowcaseCall(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Body request: CreateOrEditShowcaseRequest
    ): Response<CreateOrEditShowcaseResponse>

    @HTTP(method = "DELETE", path = "/gateway/office-home/{version}/service_providers/{serviceProviderId}/showcases/{showcaseId}/media", hasBody = true)
    suspend fun deleteShowcaseMedia(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Path("showcaseId") showcaseId: Long,
        @Body request: DeleteShowcaseMediaRequest
    ): Response<Unit>

    /**
     * Sends the profile changes as the body and reads no response body, only the status.
     */
    @POST("/gateway/office-home/{version}/service_providers/{serviceProviderId}/profile")
    suspend fun editServiceProviderProfileCall(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Body request: ProfileUpdateRequest
    ): Response<Unit>

    /**
     * Has the same shape as the profile edit: the associate to add is the body, and only the
     * status is read.
     */
    @POST("/gateway/office-home/{version}/service_providers/{serviceProviderId}/associates")
    suspend fun addServiceProviderAssociateCall(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Body request: AddSpAssociateRequest
    ): Response<Unit>

    /**
     * Unlike the other routes, there is no provider id in the path. The ids go as a repeated query
     * parameter, so ids 3 and 7 give serviceProviderIds=3&serviceProviderIds=7.
     */
    @GET("/gateway/office-home/{version}/service_provider/activities/new")
    suspend fun getNewActivitiesCall(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("serviceProviderIds") spIds: List<Long>
    ): Response<GetNewActivitiesResponse>

    /**
     * A GET with only path ids; the checklist comes back as the parsed body.
     */
    @GET("/gateway/office-home/{version}/service_providers/{serviceProviderId}/checklist")
    suspend fun getSPChecklistCall(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long
    ): Response<GetServiceProviderChecklistResponse>
}

/** The body of uploadSpCompanyLogoCall is the file name the caller gives. */
internal suspend fun OfficeHomeService.uploadSpCompanyLogoCall(
    endpointVersion: EndpointVersion,
    requestId: UUID,
    serviceProviderId: Long,
    fileName: String
): Response<UploadSpLogoResponse> =
    uploadSpCompanyLogo(endpointVersion, requestId, serviceProviderId, UploadSpLogoRequest(fileName))

/**
 * Wraps mediaIds in a DeleteShowcaseMediaRequest and sends it through deleteShowcaseMedia. The
 * list is not checked, so an empty list still makes the DELETE call.
 */
internal suspend fun OfficeHomeService.deleteShowcaseMediaCall(
    endpointVersion: EndpointVersion,
    requestId: UUID,
    serviceProviderId: Long,
    showcaseId: Long,
    mediaIds: List<Long>
): Response<Unit> =
    deleteShowcaseMedia(endpointVersion, requestId, serviceProviderId, showcaseId, DeleteShowcaseMediaRequest(mediaIds))
