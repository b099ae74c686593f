/*
 * Defines the one-time events the credentials code emits: finishing with an optional updated
 * profile, showing an error message, and opening add or view flows for a license or insurance
 * entry.
 */
package com.norrino.pros.profile.credentials

import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData

/**
 * Sealed, so a `when` over these events can be exhaustive without an else branch.
 */
sealed class CredentialsEvent {

    // One-time events
    data class FinishAndReturnEvent(val updatedProfile: ProfileModel?) : CredentialsEvent()

    data class ShowErrorToast(val errorMessage: String) : CredentialsEvent()

    data object NavigateToAddLicenseEvent : CredentialsEvent()
    data object NavigateToAddInsuranceEvent : CredentialsEvent()
    data class NavigateToViewLicenseEvent(val license: SectionData.Credentials.License) :
        CredentialsEvent()

    data class NavigateToViewInsuranceEvent(val insurance: SectionData.Credentials.Insurance) :
        CredentialsEvent()
}
