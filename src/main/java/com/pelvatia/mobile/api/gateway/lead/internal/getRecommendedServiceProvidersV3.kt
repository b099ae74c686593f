/*
 * Breaks a contact-info object into the separate address, name, email and phone arguments that the
 * V3 recommendation endpoint takes. It tags the call with a fresh random request ID and returns
 * the response untouched.
 */
package com.pelvatia.mobile.api.gateway.lead.internal

import com.pelvatia.mobile.api.gateway.lead.internal.v3.LeadServiceV3
import com.pelvatia.mobile.api.gateway.lead.vo.RecommendationRequestContactInfo
import com.pelvatia.mobile.api.gateway.lead.vo.v3.ServiceProviderV3
import java.util.UUID
import retrofit2.Response

internal suspend fun getRecommendedServiceProvidersV3(
    service: LeadServiceV3,
    contactInfo: RecommendationRequestContactInfo,
    categoryId: Long,
    postalCode: String,
    excludedServiceProviderIds: List<Long>,
    limit: Int,
    includeHAPros: Boolean,
    reservedHASlots: Int?
): Response<ServiceProviderV3.ServiceProviderRecommendations> {
    val requestId = UUID.randomUUID()
    // The argument order must match the service method's positional parameters. reservedHASlots
    // may be null and is passed on as null, with no default.
    return service.getRecommendedServiceProviders(
        requestId,
        categoryId,
        postalCode,
        contactInfo.addressFirstLine,
        contactInfo.addressSecondLine,
        contactInfo.city,
        contactInfo.region,
        excludedServiceProviderIds,
        limit,
        includeHAPros,
        contactInfo.email,
        contactInfo.firstName,
        contactInfo.lastName,
        contactInfo.phoneNumber,
        reservedHASlots
    )
}
