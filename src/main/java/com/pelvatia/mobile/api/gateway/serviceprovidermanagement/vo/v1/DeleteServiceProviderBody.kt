/*
 * POST body that names the provider to delete by its id and one name string.
 */
package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1

data class DeleteServiceProviderBody(
    val serviceProviderId: Long,
    val serviceProviderName: String
)
