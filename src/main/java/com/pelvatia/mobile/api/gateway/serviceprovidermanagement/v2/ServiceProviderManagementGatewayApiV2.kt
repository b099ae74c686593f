/*
 * Gives suspend functions for the license saves; as in v1, the request id and the call to the
 * Retrofit service are left to the implementation.
 */
package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.v2

import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoRequest
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** Version 2 endpoints of the service provider management gateway (trade licenses). */
interface ServiceProviderManagementGatewayApiV2 {
    /**
     * Adds a license; a null submitVerification means no such query parameter is sent.
     */
    suspend fun addServiceProviderLicense(
        serviceProviderId: Long,
        submitVerification: Boolean?,
        request: AddOrUpdateTradeLicenseInfoRequest
    ): ApiResult<AddOrUpdateTradeLicenseInfoResponse>
    /**
     * Updates the license named by licenseId for that provider, using the same body type as the
     * add call.
     */
    suspend fun updateServiceProviderLicense(
        serviceProviderId: Long,
        licenseId: Long,
        submitVerification: Boolean?,
        request: AddOrUpdateTradeLicenseInfoRequest
    ): ApiResult<AddOrUpdateTradeLicenseInfoResponse>
}
