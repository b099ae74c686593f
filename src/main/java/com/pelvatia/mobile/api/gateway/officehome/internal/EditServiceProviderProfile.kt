/*
 * Holds a provider id and a profile update request for one call that edits that service provider's
 * profile.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.officehome.vo.v1.ProfileUpdateRequest
import java.util.UUID
import retrofit2.Response

internal class EditServiceProviderProfile(
    private val api: RealOfficeHomeGatewayApi.RealOfficeHomeGatewayApiV1,
    private val serviceProviderId: Long,
    private val request: ProfileUpdateRequest
) {
    /**
     * A fresh random UUID is generated for every call, ahead of the id and request.
     */
    suspend operator fun invoke(): Response<Unit> = api.service.editServiceProviderProfile(UUID.randomUUID(), serviceProviderId, request)
}
