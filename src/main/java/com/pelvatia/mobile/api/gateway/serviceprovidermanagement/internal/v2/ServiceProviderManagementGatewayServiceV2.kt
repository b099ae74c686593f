/*
 * Declares the Retrofit calls behind ServiceProviderManagementGatewayApiV2 for saving trade
 * licenses. Both calls take a request-id UUID header, return the raw Response and send the same
 * AddOrUpdateTradeLicenseInfoRequest body; they differ only in HTTP method and in whether a
 * licenseId is in the path.
 */
package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.internal.v2

import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoRequest
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoResponse
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit endpoints of the service provider management gateway, version 2. */
interface ServiceProviderManagementGatewayServiceV2 {

    /**
     * A POST to the licenses collection adds a license; when submitVerification is null, Retrofit
     * leaves that query parameter out of the URL entirely.
     */
    @POST("/gateway/service-provider-management/v2/service_providers/{serviceProviderId}/licenses")
    suspend fun addServiceProviderLicense(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Query("submitVerification") submitVerification: Boolean?,
        @Body request: AddOrUpdateTradeLicenseInfoRequest
    ): Response<AddOrUpdateTradeLicenseInfoResponse>

    /**
     * A PUT to one licenseId sends new data for that license; submitVerification follows the same
     * rule as the add call, so null omits it.
     */
    @PUT("/gateway/service-provider-management/v2/service_providers/{serviceProviderId}/licenses/{licenseId}")
    suspend fun updateServiceProviderLicense(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Path("licenseId") licenseId: Long,
        @Query("submitVerification") submitVerification: Boolean?,
        @Body request: AddOrUpdateTradeLicenseInfoRequest
    ): Response<AddOrUpdateTradeLicenseInfoResponse>
}
