/*
 * Describes one service provider: ids, name, type, address, logo, phone and email. Only
 * serviceProviderId is non-null.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class ServiceProviderDetailsResponse(
    val serviceProviderId: Long,
    val alId: Long?,
    val name: String?,
    val serviceProviderType: ServiceProviderType?,
    val address: Address?,
    val logo: Media?,
    val phoneNumber: PhoneNumber?,
    val email: String?
)
