package com.pelvatia.mobile.api.gateway.lead.vo

import org.threeten.bp.LocalDateTime

/**
 * Represents an assigned service provider.
 *
 * @property serviceProviderId the member service provider id
 * @property serviceProviderType the [ServiceProviderType]
 * @property name the service provider name
 * @property address the [Address] of the service provider
 * @property memberStatus the service provider's member status
 * @property costEstimate an estimated cost for the service provider (if provided)
 * @property availableStartDate date time of the start of service (if provided)
 * @property estimatedDuration duration estimate (if provided)
 * @property memberNotes notes provided by the member
 * @property logo the service provider's logo [Media]
 * @property email provider's email address
 * @property phoneNumber provider's phone number
 */
data class AssignedServiceProvider(
    val serviceProviderId: Long,
    val serviceProviderType: ServiceProviderType,
    val name: String,
    val address: Address,
    val memberStatus: String,
    val costEstimate: Double?,
    val availableStartDate: LocalDateTime?,
    val estimatedDuration: String?,
    val memberNotes: String?,
    val logo: Media?,
    val email: String?,
    val phoneNumber: PhoneNumber?
)
