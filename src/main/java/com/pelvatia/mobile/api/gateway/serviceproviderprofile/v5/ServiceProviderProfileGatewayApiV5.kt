/*
 * Defines the app-facing v5 profile lookup, which takes the same arguments as v4 but yields a
 * ProfileV5 provider.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.v5

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v5.ProfileV5
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** The service provider profile gateway's v5 endpoints. */
interface ServiceProviderProfileGatewayApiV5 {

    suspend fun getProfileFromAddress(serviceProviderId: Long, zipCode: String?): ApiResult<ProfileV5.ServiceProvider>
}
