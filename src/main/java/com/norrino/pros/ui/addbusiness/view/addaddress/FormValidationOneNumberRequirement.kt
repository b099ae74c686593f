package com.norrino.pros.ui.addbusiness.view.addaddress

import androidx.core.content.ContextCompat
import com.norrino.pros.R
import com.norrino.pros.ui.addbusiness.models.TextInputErrorFlow

private fun AddBusinessAddressFragment.FormValidationOneNumberRequirement(
    flow: TextInputErrorFlow
) {

    // Both branches set the same label, so only the icon and colour change: red with the error
    // icon when unmet, teal with the check when met.
    if (flow.error) {
        binding.accountSignupReqOneNumber.text = getString(R.string.account_signup_password_one_number_dynamic)
        // Only the left drawable is set; top, right and bottom are cleared.
        binding.accountSignupReqOneNumber.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_error_16),
            null,
            null,
            null,
        )
        binding.accountSignupReqOneNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
    } else {
        binding.accountSignupReqOneNumber.text = getString(R.string.account_signup_password_one_number_dynamic)
        binding.accountSignupReqOneNumber.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_check_16),
            null,
            null,
            null,
        )
        binding.accountSignupReqOneNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.angi_teal))
    }

}
