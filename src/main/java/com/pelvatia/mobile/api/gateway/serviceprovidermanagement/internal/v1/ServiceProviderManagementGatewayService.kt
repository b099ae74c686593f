/*
 * Declares the Retrofit calls behind ServiceProviderManagementGatewayApiV1. Each is a suspend
 * function that takes a per-call request-id UUID header and returns the raw Retrofit Response, so
 * an HTTP error status comes back inside the Response and the caller must check it. Every path
 * begins with a slash, so Retrofit resolves it from the host root, not from any path on the base
 * URL.
 */
package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.internal.v1

import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.DeleteServiceProviderBody
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.GetAtlasFieldsByOrganizationResponse
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.GetAtlasOrganizationsByStateResponse
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.GetAtlasStatesResponse
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.ServiceProviderDisplayPreferenceResponse
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.SetServiceProviderDisplayPreferenceRequest
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** Retrofit endpoints of the service provider management gateway, version 1. */
interface ServiceProviderManagementGatewayService {

    /**
     * Reads the display preferences; Retrofit writes the Long id into the path in its string form.
     */
    @GET("/gateway/service-provider-management/v1/service_providers/{serviceProviderId}/display_preferences")
    suspend fun getServiceProviderDisplayPreferences(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long
    ): Response<ServiceProviderDisplayPreferenceResponse>

    /**
     * Uses the same path as the read but with PUT; the list travels wrapped in a
     * SetServiceProviderDisplayPreferenceRequest body, and the answer has the same type as the
     * read.
     */
    @PUT("/gateway/service-provider-management/v1/service_providers/{serviceProviderId}/display_preferences")
    suspend fun setServiceProviderDisplayPreferences(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Body request: SetServiceProviderDisplayPreferenceRequest
    ): Response<ServiceProviderDisplayPreferenceResponse>

    /**
     * Deletes one license, addressed by both ids; the Void type means no response body is decoded.
     */
    @DELETE("/gateway/service-provider-management/v1/service_providers/{serviceProviderId}/licenses/{licenseId}")
    suspend fun deleteServiceProviderLicense(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Path("licenseId") licenseId: Long
    ): Response<Void>

    /**
     * Starts the Atlas lookups. The Long state ids returned here match the stateId of
     * getOrganizationsByState, and its String organization ids match the orgId of
     * getFieldsByOrganization.
     */
    @GET("/gateway/service-provider-management/v1/atlas/states")
    suspend fun getStates(
        @Header("X-ANGI-RequestID") requestId: UUID
    ): Response<GetAtlasStatesResponse>

    /**
     * stateId goes into the path as a Long; the answer lists organizations with String ids.
     */
    @GET("/gateway/service-provider-management/v1/atlas/states/{stateId}/organizations")
    suspend fun getOrganizationsByState(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("stateId") stateId: Long
    ): Response<GetAtlasOrganizationsByStateResponse>

    /**
     * orgId is a String, so Retrofit percent-encodes any reserved characters in it before placing
     * it in the path.
     */
    @GET("/gateway/service-provider-management/v1/atlas/organizations/{orgId}/fields")
    suspend fun getFieldsByOrganization(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("orgId") orgId: String
    ): Response<GetAtlasFieldsByOrganizationResponse>

    /**
     * Deletion is a POST to a fixed delete path that carries the id and one name in the body, not
     * an HTTP DELETE on the provider's own path.
     */
    @POST("/gateway/service-provider-management/v1/service_providers/delete")
    suspend fun deleteServiceProvider(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body body: DeleteServiceProviderBody
    ): Response<Void>
}
