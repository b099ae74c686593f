package com.norrino.pros.ui.addbusiness.view.addaddress

/**
 * A single space puts the layout into its error state without showing any message text.
 */
private fun AddBusinessAddressFragment.FormValidationPasswordError(valid: Boolean) {
    if (valid) {
        binding.accountSignupPasswordLayout.error = null
    } else {
        binding.accountSignupPasswordLayout.error = " "
    }
}
