/*
 * Wraps viewModel.viewInsurance as a one-argument function object, forwarding the tapped insurance
 * unchanged to the view model.
 */
package com.norrino.pros.profile.credentials

import com.norrino.pros.profile.models.SectionData

private class ViewInsuranceReference(private val viewModel: ProfileCredentialsViewModel) :
    (SectionData.Credentials.Insurance) -> Unit {
    override fun invoke(insurance: SectionData.Credentials.Insurance) {
        viewModel.viewInsurance(insurance)
    }
}
