/*
 * Wraps the V1 highlight update: the plain string list is packed into an
 * UpdateBusinessHighlightsRequest, and a new random UUID is put before it.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.v1.ServiceProviderProfileServiceV1
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v1.ServiceProviderProfileV1
import retrofit2.Response
import java.util.UUID

/**
 * The Unit response body carries no data, and an empty list is sent unchanged.
 */
internal suspend fun ServiceProviderProfileServiceV1.updateBusinessHighlightsV1(
    serviceProviderId: Long,
    businessHighlights: List<String>
): Response<Unit> = updateBusinessHighlights(
    UUID.randomUUID(),
    serviceProviderId,
    ServiceProviderProfileV1.UpdateBusinessHighlightsRequest(
        businessHighlights
    )
)
