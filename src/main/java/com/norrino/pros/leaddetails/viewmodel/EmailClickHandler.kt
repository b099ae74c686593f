/*
 * Callback passing a fixed label to the view model's trackEvent on each invocation.
 */
package com.norrino.pros.leaddetails.viewmodel

internal class EmailClickHandler(
    private val viewModel: LeadDetailsViewModel
) : () -> Unit {
    override fun invoke() = trackEmail()
    private fun trackEmail() = viewModel.trackEvent("Lead Details: Email")
}
