/*
 * Same shape as the V4 wrapper, but bound to the V5 service and its ProfileV5 response type, with
 * a new random UUID first on each call.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.v5.ServiceProviderProfileServiceV5
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v5.ProfileV5
import retrofit2.Response
import java.util.UUID

internal suspend fun ServiceProviderProfileServiceV5.getProfileFromAddressV5(
    spid: Long,
    zipCode: String
): Response<ProfileV5.ServiceProvider> = getProfileFromAddress(
    UUID.randomUUID(),
    spid,
    zipCode
)
