/*
 * Holds the provider id and request for one call that adds an associate to a service provider,
 * sending them when the instance is invoked.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.officehome.vo.v1.AddSpAssociateRequest
import java.util.UUID
import retrofit2.Response

internal class AddServiceProviderAssociate(
        private val api: RealOfficeHomeGatewayApi.RealOfficeHomeGatewayApiV1,
        private val serviceProviderId: Long,
        private val request: AddSpAssociateRequest
) {
    /**
     * Each invocation makes a new random UUID, so invoking twice sends two different UUIDs.
     */
    suspend operator fun invoke(): Response<Unit> = api.service.addServiceProviderAssociate(UUID.randomUUID(), serviceProviderId, request)
}
