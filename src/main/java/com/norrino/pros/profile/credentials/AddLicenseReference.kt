/*
 * Wraps viewModel.addLicense as a no-argument function object for callbacks.
 */
package com.norrino.pros.profile.credentials

private class AddLicenseReference(private val viewModel: ProfileCredentialsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.addLicense()
    }
}
