/*
 * Wraps the V1 service's business highlight types call so callers pass nothing.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.v1.ServiceProviderProfileServiceV1
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v1.ServiceProviderProfileV1
import retrofit2.Response
import java.util.UUID

/**
 * A new random UUID is generated on every call, so no two invocations send the same first
 * argument.
 */
internal suspend fun ServiceProviderProfileServiceV1.getBusinessHighlightTypesV1():
        Response<ServiceProviderProfileV1.GetBusinessHighlightTypesResponse> = getBusinessHighlightTypes(
    UUID.randomUUID()
)
