/*
 * Every call is a suspend function that returns RepoTry, so callers run it in a coroutine and
 * inspect the result. Writes name the provider through serviceProviderId. The lookups for states,
 * organizations and organization fields take no provider id. Organizations are looked up by a Long
 * state id, and fields by a String organization id.
 */
package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoRequest
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoResponse
import com.pelvatia.sp.util.RepoTry

/** Reads and edits the parts of the SP's profile that the profile-details screens show. */
interface ProfileEditRepository {
    /**
     * Fetching the profile needs a zip code as well as the provider id.
     */
    suspend fun getProfileFromAddress(serviceProviderId: Long, zipCode: String): RepoTry<ProfileResult>

    suspend fun setServicesOffered(serviceProviderId: Long, servicesOffered: String, servicesNotOffered: String): RepoTry<Unit>

    suspend fun setLicensingBondedInsured(serviceProviderId: Long, bonded: Boolean, insured: Boolean): RepoTry<Unit>

    suspend fun setGeneralInformation(
        serviceProviderId: Long,
        acceptedPayments: List<String>,
        ecoFriendlyAccreditations: List<String>,
        memberOfferings: List<String>,
        seniorDiscount: String
    ): RepoTry<Unit>

    /**
     * Takes the same request type as updateLicense. submitVerification is nullable, so a caller
     * may leave it unset.
     */
    suspend fun addLicense(
        serviceProviderId: Long,
        submitVerification: Boolean?,
        request: AddOrUpdateTradeLicenseInfoRequest
    ): RepoTry<AddOrUpdateTradeLicenseInfoResponse>

    /**
     * Updating also needs the stored licenseId, which a license that has not been saved yet does
     * not have.
     */
    suspend fun updateLicense(
        serviceProviderId: Long,
        licenseId: Long,
        submitVerification: Boolean?,
        request: AddOrUpdateTradeLicenseInfoRequest
    ): RepoTry<AddOrUpdateTradeLicenseInfoResponse>

    /**
     * The delete calls return RepoTry<Void>, so a success carries no usable payload.
     */
    suspend fun deleteLicense(serviceProviderId: Long, licenseId: Long): RepoTry<Void>

    suspend fun getStates(): RepoTry<States>

    suspend fun getOrganizationsByState(stateId: Long): RepoTry<GetOrganizationsByStateResponse>

    suspend fun getFieldsByOrganization(orgId: String): RepoTry<OrgFields>

    /**
     * Deleting the provider takes the provider's first and last name as well as the id.
     */
    suspend fun deleteServiceProvider(
        serviceProviderId: Long,
        serviceProviderFirstName: String,
        serviceProviderLastName: String
    ): RepoTry<Void>
}
