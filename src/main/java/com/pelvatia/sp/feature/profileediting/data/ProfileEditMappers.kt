/*
 * Converts gateway response objects into the profile-editing domain types. Mapping a profile keeps
 * only string and boolean properties. It matches license signatures and verification statuses
 * against the app's enums and copies the licensing authority's extra fields as name and value
 * pairs. The state, organization and field lookup responses map one to one into States,
 * GetOrganizationsByStateResponse and OrgFields. Fields from a profile carry a value and no
 * options, while fields from the organization lookup carry options and keep the default value. A
 * verification status matches an enum constant when its name or its status text is equal, ignoring
 * case.
 */
package com.pelvatia.sp.feature.profileediting.data

import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.GetAtlasFieldsByOrganizationResponse
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.GetAtlasOrganizationsByStateResponse
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.GetAtlasStatesResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v5.ProfileV5
import com.pelvatia.sp.feature.profileediting.domain.BooleanProperty
import com.pelvatia.sp.feature.profileediting.domain.Category
import com.pelvatia.sp.feature.profileediting.domain.CertifyingOrg
import com.pelvatia.sp.feature.profileediting.domain.GetOrganizationsByStateResponse
import com.pelvatia.sp.feature.profileediting.domain.LicensingInformation
import com.pelvatia.sp.feature.profileediting.domain.OrgField
import com.pelvatia.sp.feature.profileediting.domain.OrgFieldOption
import com.pelvatia.sp.feature.profileediting.domain.OrgFields
import com.pelvatia.sp.feature.profileediting.domain.Property
import com.pelvatia.sp.feature.profileediting.domain.ServiceProvider
import com.pelvatia.sp.feature.profileediting.domain.State
import com.pelvatia.sp.feature.profileediting.domain.States
import com.pelvatia.sp.feature.profileediting.domain.StringProperty
import com.pelvatia.sp.feature.profileediting.domain.TradeLicenseInformation
import com.pelvatia.sp.feature.profileediting.ui.licensing.VerificationStatus
import com.pelvatia.sp.util.LicenseSignature

/** The profile in the domain form: its name, services, properties and trade licenses. */
fun ProfileV5.ServiceProvider.toEntity(): ServiceProvider = ServiceProvider(
    name = name,
    servicesOffered = servicesOffered,
    properties = properties.mapNotNull { it.toEntity() },
    licenseInformation = LicensingInformation(licenseInformation.tradeLicenseInformation.map { it.toEntity() })
)

/** Properties of a kind the app does not know are dropped. */
fun ProfileV5.ServiceProviderProperty.toEntity(): Property? = when (this) {
    is ProfileV5.StringServiceProviderProperty -> StringProperty(name, value)
    is ProfileV5.BooleanServiceProviderProperty -> BooleanProperty(name, value)
    else -> null
}

/**
 * The license's signature and first verification status are matched to the app's values; one the
 * app does not know becomes null. The licensing authority's extra fields become its org fields.
 */
fun ProfileV5.TradeLicenseInformation.toEntity(): TradeLicenseInformation = TradeLicenseInformation(
    tradeLicenseInformationId = tradeLicenseInformationId,
    licenseSignature = LicenseSignature.values().firstOrNull { it.licenseSignature == licenseSignature },
    firstName = firstName,
    lastName = lastName,
    companyName = companyName,
    categoryIds = categories.map { Category(it.categoryId, it.categoryName) },
    number = number,
    licenseName = licenseName,
    locale = locale,
    authority = authority,
    expiration = expiration,
    verificationStatus = verificationStatuses.firstOrNull()?.let { status ->
        VerificationStatus.values().firstOrNull { it.name.equals(status, true) || it.status.equals(status, true) }
    },
    licensingAuthorityExternalId = licensingAuthorityExternalId,
    orgFields = OrgFields(fields = licensingAuthorityAdditionalFields.map { OrgField(name = it.name, value = it.value) })
)

/** A license's category as the add-categories screen takes it; the profile's counts are not known here. */
fun toServiceProviderCategory(category: Category): ServiceProviderCategory = ServiceProviderCategory(
    id = category.categoryId,
    name = category.categoryName,
    numberOfReviews = 0,
    hasCoupons = false,
    ratings = emptyList(),
    counts = emptyList(),
    isFeatured = false
)

/**
 * Each state keeps its id and name, in the order the response lists them. An empty response gives
 * a States whose list is empty, not null.
 */
fun GetAtlasStatesResponse.toEntity(): States = States(states.map { State(id = it.id, name = it.name) })

/**
 * Organization ids stay strings, which matches the String orgId that getFieldsByOrganization
 * takes. Names are copied unchanged, and the response order is kept.
 */
fun GetAtlasOrganizationsByStateResponse.toEntity(): GetOrganizationsByStateResponse =
    GetOrganizationsByStateResponse(organizations.map { CertifyingOrg(id = it.id, name = it.name) })

/**
 * Each field keeps its name and gets one OrgFieldOption per option, so a field with options A→a
 * and B→b yields two options whose names are A and B and whose values are a and b. Value, input
 * and inputState keep their defaults, and OrgFields.loaded stays false.
 */
fun GetAtlasFieldsByOrganizationResponse.toEntity(): OrgFields = OrgFields(
    fields = fields.map { field ->
        OrgField(name = field.name, options = field.options.map { OrgFieldOption(name = it.name, value = it.value) })
    }
)
