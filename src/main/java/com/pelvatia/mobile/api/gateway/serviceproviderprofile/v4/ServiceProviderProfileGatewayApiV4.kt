/*
 * Defines the app-facing v4 profile lookup by provider id and optional postal code, returning an
 * ApiResult.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.v4

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v4.ProfileV4
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** The service provider profile gateway's v4 endpoints. */
interface ServiceProviderProfileGatewayApiV4 {

    suspend fun getProfileFromAddress(serviceProviderId: Long, zipCode: String?): ApiResult<ProfileV4.ServiceProvider>
}
