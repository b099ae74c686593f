/*
 * Declares the Retrofit call for the v5 profile endpoint, which matches v4 except for the path
 * version and response type.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.v5

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v5.ProfileV5
import java.util.UUID
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ServiceProviderProfileServiceV5 {

    /**
     * A null zipCode leaves postalCode out of the query entirely.
     */
    @GET("/gateway/service-provider-profile/v5/serviceprovider/{spid}/profile")
    suspend fun getProfileFromAddress(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Query("postalCode") zipCode: String?
    ): Response<ProfileV5.ServiceProvider>
}
