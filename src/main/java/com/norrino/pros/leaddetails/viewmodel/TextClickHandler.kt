/*
 * Callback handing a fixed label to the view model's trackPhoneCallEvent whenever invoked.
 */
package com.norrino.pros.leaddetails.viewmodel

internal class TextClickHandler(
    private val viewModel: LeadDetailsViewModel
) : () -> Unit {
    override fun invoke() = trackText()
    private fun trackText() = viewModel.trackPhoneCallEvent("Lead Details: Text")
}
