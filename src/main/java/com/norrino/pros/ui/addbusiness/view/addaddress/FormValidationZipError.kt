package com.norrino.pros.ui.addbusiness.view.addaddress

import com.norrino.pros.ui.addbusiness.models.TextInputErrorFlow

/**
 * Shows the flow's message while it reports an error; null clears the error state.
 */
private fun AddBusinessAddressFragment.FormValidationZipError(flow: TextInputErrorFlow) {

        if (flow.error) {
            binding.accountSignupZipLayout.error = flow.errorMessageText
        } else {
            binding.accountSignupZipLayout.error = null
        }

}
