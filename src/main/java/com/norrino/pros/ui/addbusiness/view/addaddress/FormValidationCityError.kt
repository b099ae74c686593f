package com.norrino.pros.ui.addbusiness.view.addaddress

import com.norrino.pros.ui.addbusiness.models.TextInputErrorFlow

/**
 * Shows the flow's message while it reports an error; null clears the error state.
 */
private fun AddBusinessAddressFragment.FormValidationCityError(flow: TextInputErrorFlow) {

        if (flow.error) {
            binding.accountSignupCityLayout.error = flow.errorMessageText
        } else {
            binding.accountSignupCityLayout.error = null
        }

}
