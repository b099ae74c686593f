package com.norrino.pros.ui.addbusiness.view.addaddress

import androidx.core.content.ContextCompat
import com.norrino.pros.R
import com.norrino.pros.ui.addbusiness.models.TextInputErrorFlow

private fun AddBusinessAddressFragment.FormValidationOneLetterRequirement(
    flow: TextInputErrorFlow
) {

    // Both branches set the same label, so only the icon and colour change: red with the error
    // icon when unmet, teal with the check when met.
    if (flow.error) {
        binding.accountSignupReqOneLetter.text = getString(R.string.account_signup_password_one_letter_dynamic)
        // Only the left drawable is set; top, right and bottom are cleared.
        binding.accountSignupReqOneLetter.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_error_16),
            null,
            null,
            null,
        )
        binding.accountSignupReqOneLetter.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
    } else {
        binding.accountSignupReqOneLetter.text = getString(R.string.account_signup_password_one_letter_dynamic)
        binding.accountSignupReqOneLetter.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_check_16),
            null,
            null,
            null,
        )
        binding.accountSignupReqOneLetter.setTextColor(ContextCompat.getColor(requireContext(), R.color.angi_teal))
    }

}
