/*
 * Declares the v3 recommendation endpoint, which sends every search input as a GET query
 * parameter.
 */
package com.pelvatia.mobile.api.gateway.lead.internal.v3

import com.pelvatia.mobile.api.gateway.lead.vo.v3.ServiceProviderV3
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface LeadServiceV3 {

    /**
     * Retrofit omits every null query value, so unset address, contact and reservedHASlots fields
     * are not sent. excludedServiceProviderIds goes as one repeated parameter per id and is left
     * out when null. Only categoryId, limit and includeHAPros are always present.
     */
    @GET("/gateway/lead/v3/serviceproviders/suggestion")
    suspend fun getRecommendedServiceProviders(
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
        @Query("reservedHASlots") reservedHASlots: Int?
    ): Response<ServiceProviderV3.ServiceProviderRecommendations>
}
