/*
 * Wraps viewModel.addInsurance as a no-argument function object for callbacks.
 */
package com.norrino.pros.profile.credentials

private class AddInsuranceReference(private val viewModel: ProfileCredentialsViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.addInsurance()
    }
}
