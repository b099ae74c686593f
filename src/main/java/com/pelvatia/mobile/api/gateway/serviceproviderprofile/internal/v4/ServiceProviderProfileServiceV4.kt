/*
 * Declares the Retrofit call for the v4 profile endpoint, returning the raw Response with the
 * request id in a header.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.v4

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v4.ProfileV4
import java.util.UUID
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ServiceProviderProfileServiceV4 {

    /**
     * Only the postal code is sent, and a null zipCode leaves the postalCode parameter off the
     * URL.
     */
    @GET("/gateway/service-provider-profile/v4/serviceprovider/{spid}/profile")
    suspend fun getProfileFromAddress(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Query("postalCode") zipCode: String?
    ): Response<ProfileV4.ServiceProvider>
}
