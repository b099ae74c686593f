/*
 * Lists the calls the credentials presenter makes on its screen: showing or hiding an update
 * indicator, drawing the credential lists, reporting an error, finishing with an optional updated
 * profile, and opening the add or detail screens.
 */
package com.norrino.pros.profile.credentials

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData

interface ProfileCredentialsView : BottomNavView {
    fun showUpdating()
    fun hideUpdating()
    fun setCredentials(data: SectionData.Credentials?)
    fun showError()
    fun finishAndReturn(updatedProfile: ProfileModel?)
    fun navigateToAddLicense()
    fun navigateToAddInsurance()
    fun navigateToViewLicense(license: SectionData.Credentials.License)
    fun navigateToViewInsurance(insurance: SectionData.Credentials.Insurance)
}
