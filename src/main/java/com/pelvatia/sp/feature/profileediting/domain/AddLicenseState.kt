/*
 * Holds the add and edit license form as immutable state. It covers the license being edited, its
 * verification flags, the chosen categories and signature, and one EditTextState per input, each
 * keyed to AddLicenseScreen and a view id. It also holds the state and certifying-organization
 * lists for the pickers, the organization's fields, and the loading and error flags. Every change
 * is a copy with new values.
 */
package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.profileediting.ui.licensing.VerificationStatus
import com.pelvatia.sp.feature.profileediting.ui.licensing.addlicense.AddLicenseScreen
import com.pelvatia.sp.util.LicenseSignature

/**
 * The add/edit-license form. A license that is verified or awaiting verification is not editable;
 * a null tradeLicenseInformationId means the license has not been stored yet.
 */
data class AddLicenseState(
    val license: TradeLicenseInformation? = null,
    val requiresVerification: Boolean = true,
    val isVerified: Boolean = false,
    val verificationStatus: VerificationStatus? = null,
    val categories: List<ServiceProviderCategory> = emptyList(),
    val licenseSignature: LicenseSignature? = null,
    val tradeLicenseInformationId: Long? = null,
    val licenseNameInput: EditTextState = EditTextState(AddLicenseScreen, R.id.add_license_license_name_input),
    val firstNameInput: EditTextState = EditTextState(AddLicenseScreen, R.id.add_license_first_name_input),
    val lastNameInput: EditTextState = EditTextState(AddLicenseScreen, R.id.add_license_last_name_input),
    val companyNameInput: EditTextState = EditTextState(AddLicenseScreen, R.id.add_license_company_name_input),
    val licenseNumberInput: EditTextState = EditTextState(AddLicenseScreen, R.id.add_license_license_number_input),
    val stateInput: EditTextState = EditTextState(AddLicenseScreen, R.id.add_license_state_input),
    val licenseAuthorityInput: EditTextState = EditTextState(AddLicenseScreen, R.id.add_license_license_authority_input),
    val licenseExpiration: EditTextState = EditTextState(AddLicenseScreen, R.id.add_license_license_expiration_input),
    val certifyingOrganization: EditTextState = EditTextState(AddLicenseScreen, R.id.add_license_certifying_organization_input),
    val states: List<State> = emptyList(),
    val certifyingOrgs: List<CertifyingOrg> = emptyList(),
    val orgFields: OrgFields = OrgFields(),
    val isLoading: Boolean = false,
    val hasError: Boolean = false
) {
    // Computed on each read from requiresVerification alone. That flag defaults to true, so a
    // fresh AddLicenseState() is editable whatever isVerified or verificationStatus hold.
    val isEditable: Boolean get() = requiresVerification
}
