/*
 * Holds a provider id and a create-or-edit request for one showcase call, and returns the raw
 * Retrofit response, so the caller checks success and the body.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.officehome.vo.v1.CreateOrEditShowcaseRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.CreateOrEditShowcaseResponse
import java.util.UUID
import retrofit2.Response

internal class CreateOrEditShowcase(
    private val api: RealOfficeHomeGatewayApi.RealOfficeHomeGatewayApiV1,
    private val serviceProviderId: Long,
    private val request: CreateOrEditShowcaseRequest
) {
    /**
     * Each call generates its own random UUID; the same request object is reused if the instance
     * is invoked again.
     */
    suspend operator fun invoke(): Response<CreateOrEditShowcaseResponse> = api.service.createOrEditShowcase(UUID.randomUUID(), serviceProviderId, request)
}
