/*
 * Forwards spid and zipCode to the V4 service's getProfileFromAddress, with a new random UUID as
 * the first argument on every invocation.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.v4.ServiceProviderProfileServiceV4
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v4.ProfileV4
import retrofit2.Response
import java.util.UUID

internal suspend fun ServiceProviderProfileServiceV4.getProfileFromAddressV4(
    spid: Long,
    zipCode: String
): Response<ProfileV4.ServiceProvider> = getProfileFromAddress(
    UUID.randomUUID(),
    spid,
    zipCode
)
