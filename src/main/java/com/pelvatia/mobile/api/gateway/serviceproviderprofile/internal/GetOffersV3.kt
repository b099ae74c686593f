/*
 * Extension on the V3 service that forwards the offer paging and postal code arguments in order,
 * with a new random UUID put first.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.v3.ServiceProviderProfileServiceV3
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v3.OfferV3
import retrofit2.Response
import java.util.UUID

/**
 * limit and offset go through unchecked, so zero or negative values reach getOffers as given.
 */
internal suspend fun ServiceProviderProfileServiceV3.getOffersV3(
    spid: Long,
    limit: Int,
    offset: Int,
    postalCode: String
): Response<OfferV3.GetOffersResponse> = getOffers(
    UUID.randomUUID(),
    spid,
    limit,
    offset,
    postalCode
)
