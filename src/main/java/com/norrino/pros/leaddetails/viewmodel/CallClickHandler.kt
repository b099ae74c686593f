/*
 * Callback that passes a fixed label to the view model's handleContactEvent when invoked.
 */
package com.norrino.pros.leaddetails.viewmodel

internal class CallClickHandler(
    private val viewModel: LeadDetailsViewModel
) : () -> Unit {
    override fun invoke() = trackCall()
    private fun trackCall() = viewModel.handleContactEvent("Lead Details: Call")
}
