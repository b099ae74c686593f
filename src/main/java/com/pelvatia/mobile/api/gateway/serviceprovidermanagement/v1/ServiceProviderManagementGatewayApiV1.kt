/*
 * Gives suspend functions for the management gateway's first version. Unlike the Retrofit service,
 * it takes no request id, so an implementation has to create one for each call. It also takes
 * plain values where the service wants wrapped bodies, so the implementation must build those
 * bodies too.
 */
package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.v1

import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.GetAtlasFieldsByOrganizationResponse
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.GetAtlasOrganizationsByStateResponse
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.GetAtlasStatesResponse
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.ServiceProviderDisplayPreference
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.ServiceProviderDisplayPreferenceResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** Version 1 endpoints of the service provider management gateway. */
interface ServiceProviderManagementGatewayApiV1 {
    suspend fun getServiceProviderDisplayPreferences(serviceProviderId: Long): ApiResult<ServiceProviderDisplayPreferenceResponse>
    /**
     * The plain list must be wrapped in a SetServiceProviderDisplayPreferenceRequest before the
     * PUT is sent.
     */
    suspend fun setServiceProviderDisplayPreferences(
        serviceProviderId: Long,
        preferences: List<ServiceProviderDisplayPreference>
    ): ApiResult<ServiceProviderDisplayPreferenceResponse>
    /**
     * Both ids end up in the DELETE path; the Void result carries no body.
     */
    suspend fun deleteServiceProviderLicense(serviceProviderId: Long, licenseId: Long): ApiResult<Void>
    suspend fun getStates(): ApiResult<GetAtlasStatesResponse>
    suspend fun getOrganizationsByState(stateId: Long): ApiResult<GetAtlasOrganizationsByStateResponse>
    suspend fun getFieldsByOrganization(orgId: String): ApiResult<GetAtlasFieldsByOrganizationResponse>
    /**
     * First and last name arrive separately, but DeleteServiceProviderBody has a single
     * serviceProviderName, so the two must become that one string.
     */
    suspend fun deleteServiceProvider(
        serviceProviderId: Long,
        serviceProviderFirstName: String,
        serviceProviderLastName: String
    ): ApiResult<Void>
}
