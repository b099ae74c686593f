/*
 * Implements the profile-editing repository over three injected gateway clients. Profile reads go
 * to the profile API, partial profile writes go to the office-home API, and license changes plus
 * state, organization and field lookups go to the management API. Every method makes exactly one
 * gateway call and wraps its response with toRepoTry, so the only state held is the three clients.
 * Profile writes all build a ProfileUpdateRequest in which each field carries an operation: the
 * fields being edited get UpdateOperation or DeleteOperation and every other field gets
 * IgnoreOperation, so one request changes only one group of fields.
 */
package com.pelvatia.sp.feature.profileediting.data

import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.DeleteOperation
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.IgnoreOperation
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.ProfileUpdateRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.UpdateOperation
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.ServiceProviderManagementGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.ServiceProviderProfileGatewayApi
import com.pelvatia.sp.feature.profileediting.domain.ProfileEditRepository
import com.pelvatia.sp.feature.profileediting.domain.ProfileResult
import com.pelvatia.sp.util.RepoTry
import com.pelvatia.sp.util.toRepoTry
import javax.inject.Inject

/**
 * Calls go to fixed API versions: v5 for profile reads, v1 for profile edits, lookups and deletes,
 * and v2 for adding and updating licenses.
 */
class RealServicesOfferedRepository @Inject constructor(
    private val spProfileApi: ServiceProviderProfileGatewayApi,
    private val officeHomeGatewayApi: OfficeHomeGatewayApi,
    private val spManagementGatewayApi: ServiceProviderManagementGatewayApi
) : ProfileEditRepository {

    /**
     * The response is converted with toEntity and wrapped in ProfileResult; zipCode is passed to
     * the gateway unchanged.
     */
    override suspend fun getProfileFromAddress(serviceProviderId: Long, zipCode: String): RepoTry<ProfileResult> =
        spProfileApi.v5.getProfileFromAddress(serviceProviderId, zipCode).toRepoTry { ProfileResult(it.toEntity()) }

    /**
     * servicesOffered is always sent as an update, even when empty, but an empty
     * servicesNotOffered becomes DeleteOperation. For example, "" produces DeleteOperation() and
     * "Roofing" produces UpdateOperation("Roofing"). serviceProviderId appears both as the call
     * argument and inside the request body. licenseSignature is null here, as in every request
     * built in this class. The empty toRepoTry lambda discards the response body so the result is
     * RepoTry<Unit>.
     */
    override suspend fun setServicesOffered(
        serviceProviderId: Long,
        servicesOffered: String,
        servicesNotOffered: String
    ): RepoTry<Unit> =
        officeHomeGatewayApi.v1.editServiceProviderProfile(
            serviceProviderId,
            ProfileUpdateRequest(
                serviceProviderId = serviceProviderId,
                name = IgnoreOperation(),
                inBusinessSince = IgnoreOperation(),
                description = IgnoreOperation(),
                primaryAddress = IgnoreOperation(),
                primaryContactInfo = IgnoreOperation(),
                hours = IgnoreOperation(),
                servicesOffered = UpdateOperation(servicesOffered),
                servicesNotOffered = if (servicesNotOffered.isEmpty()) DeleteOperation() else UpdateOperation(servicesNotOffered),
                licenseSignature = null,
                licenses = IgnoreOperation(),
                bonded = IgnoreOperation(),
                insured = IgnoreOperation(),
                acceptedPayments = IgnoreOperation(),
                ecoFriendlyAccreditations = IgnoreOperation(),
                memberOfferings = IgnoreOperation(),
                seniorDiscount = IgnoreOperation()
            )
        ).toRepoTry { }

    /**
     * Sends only bonded and insured as updates; licenses stays IgnoreOperation, so existing
     * licenses are left unchanged and licenses are edited through addLicense, updateLicense and
     * deleteLicense instead. Both flags are always sent together, so callers must pass the current
     * value of the flag they are not changing.
     */
    override suspend fun setLicensingBondedInsured(
        serviceProviderId: Long,
        bonded: Boolean,
        insured: Boolean
    ): RepoTry<Unit> =
        officeHomeGatewayApi.v1.editServiceProviderProfile(
            serviceProviderId,
            ProfileUpdateRequest(
                serviceProviderId = serviceProviderId,
                name = IgnoreOperation(),
                inBusinessSince = IgnoreOperation(),
                description = IgnoreOperation(),
                primaryAddress = IgnoreOperation(),
                primaryContactInfo = IgnoreOperation(),
                hours = IgnoreOperation(),
                servicesOffered = IgnoreOperation(),
                servicesNotOffered = IgnoreOperation(),
                licenseSignature = null,
                licenses = IgnoreOperation(),
                bonded = UpdateOperation(bonded),
                insured = UpdateOperation(insured),
                acceptedPayments = IgnoreOperation(),
                ecoFriendlyAccreditations = IgnoreOperation(),
                memberOfferings = IgnoreOperation(),
                seniorDiscount = IgnoreOperation()
            )
        ).toRepoTry { }

    /**
     * All four values are always sent as UpdateOperation, empty lists and an empty seniorDiscount
     * included. They never become DeleteOperation the way servicesNotOffered does, so callers must pass
     * the full current value of every field, not just the edited one.
     */
    override suspend fun setGeneralInformation(
        serviceProviderId: Long,
        acceptedPayments: List<String>,
        ecoFriendlyAccreditations: List<String>,
        memberOfferings: List<String>,
        seniorDiscount: String
    ): RepoTry<Unit> = officeHomeGatewayApi.v1.editServiceProviderProfile(
        serviceProviderId,
        ProfileUpdateRequest(
            serviceProviderId = serviceProviderId,
            name = IgnoreOperation(),
            inBusinessSince = IgnoreOperation(),
            description = IgnoreOperation(),
            primaryAddress = IgnoreOperation(),
            primaryContactInfo = IgnoreOperation(),
            hours = IgnoreOperation(),
            servicesOffered = IgnoreOperation(),
            servicesNotOffered = IgnoreOperation(),
            licenseSignature = null,
            licenses = IgnoreOperation(),
            bonded = IgnoreOperation(),
            insured = IgnoreOperation(),
            acceptedPayments = UpdateOperation(acceptedPayments),
            ecoFriendlyAccreditations = UpdateOperation(ecoFriendlyAccreditations),
            memberOfferings = UpdateOperation(memberOfferings),
            seniorDiscount = UpdateOperation(seniorDiscount)
        )
    ).toRepoTry { }


    /**
     * Uses the v2 management API. submitVerification is nullable and is passed through as given.
     * The response is returned unmapped.
     */
    override suspend fun addLicense(serviceProviderId: Long, submitVerification: Boolean?, request: AddOrUpdateTradeLicenseInfoRequest) =
        spManagementGatewayApi.v2.addServiceProviderLicense(serviceProviderId, submitVerification, request).toRepoTry { it }

    /**
     * Identifies the license by licenseId and otherwise mirrors addLicense, including the v2 API
     * and the nullable submitVerification flag.
     */
    override suspend fun updateLicense(serviceProviderId: Long, licenseId: Long, submitVerification: Boolean?, request: AddOrUpdateTradeLicenseInfoRequest) =
        spManagementGatewayApi.v2.updateServiceProviderLicense(serviceProviderId, licenseId, submitVerification, request).toRepoTry { it }

    /**
     * Uses the v1 management API, unlike add and update, and returns the response unmapped.
     */
    override suspend fun deleteLicense(serviceProviderId: Long, licenseId: Long) =
        spManagementGatewayApi.v1.deleteServiceProviderLicense(serviceProviderId, licenseId).toRepoTry { it }

    /**
     * This lookup and the two below each map their response with toEntity. A stateId obtained from
     * getStates is meant to feed getOrganizationsByState, and an orgId from that call feeds
     * getFieldsByOrganization.
     */
    override suspend fun getStates() =
        spManagementGatewayApi.v1.getStates().toRepoTry { it.toEntity() }

    override suspend fun getOrganizationsByState(stateId: Long) =
        spManagementGatewayApi.v1.getOrganizationsByState(stateId).toRepoTry { it.toEntity() }

    override suspend fun getFieldsByOrganization(orgId: String) =
        spManagementGatewayApi.v1.getFieldsByOrganization(orgId).toRepoTry { it.toEntity() }

    /**
     * The provider's first and last name are sent alongside the id, and the response is returned
     * unmapped.
     */
    override suspend fun deleteServiceProvider(serviceProviderId: Long, serviceProviderFirstName: String, serviceProviderLastName: String) =
        spManagementGatewayApi.v1.deleteServiceProvider(serviceProviderId, serviceProviderFirstName, serviceProviderLastName).toRepoTry { it }
}
