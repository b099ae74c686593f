/*
 * Groups into one immutable value what a license entry form shows: lookup lists of states and
 * certifying organizations, an input state for each field, display texts, and Int visibility
 * values for the progress bar, the form, and the verified and unverified containers.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing.addlicense

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.feature.profileediting.domain.CertifyingOrg
import com.pelvatia.sp.feature.profileediting.domain.OrgFields
import com.pelvatia.sp.feature.profileediting.domain.State
import com.pelvatia.sp.feature.profileediting.ui.licensing.VerificationStatus

/**
 * As a data class it compares by value and offers copy, so any change yields a new instance;
 * verificationStatus is the only field that may be null.
 */
data class AddLicenseViewModel(
    val isEditable: Boolean,
    val isVerified: Boolean,
    val verificationStatus: VerificationStatus?,
    val progressBarVisibility: Int,
    val states: List<State>,
    val certifyingOrgs: List<CertifyingOrg>,
    val orgFields: OrgFields,
    val toolbarHeaderText: String,
    val verifyLicenseVisibility: Int,
    val categoryText: String,
    val licenseSignature: String,
    val licenseFormVisibility: Int,
    val licenseNameInput: EditTextState,
    val firstNameInput: EditTextState,
    val lastNameInput: EditTextState,
    val companyNameInput: EditTextState,
    val licenseNumberInput: EditTextState,
    val stateInput: EditTextState,
    val unverifiedContainerVisibility: Int,
    val licenseAuthorityInput: EditTextState,
    val licenseExpirationInput: EditTextState,
    val verifiedContainerVisibility: Int,
    val certifyingOrganizationInput: EditTextState,
    val certifyingOrganizationVisibility: Int,
    val actionButtonText: String
)
