/*
 * Wraps viewModel.viewLicense as a one-argument function object, forwarding the tapped license
 * unchanged to the view model.
 */
package com.norrino.pros.profile.credentials

import com.norrino.pros.profile.models.SectionData

private class ViewLicenseReference(private val viewModel: ProfileCredentialsViewModel) :
    (SectionData.Credentials.License) -> Unit {
    override fun invoke(license: SectionData.Credentials.License) {
        viewModel.viewLicense(license)
    }
}
