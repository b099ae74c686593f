/*
 * Callback passing a fixed message-button label to the view model's trackLeadEvent when invoked.
 */
package com.norrino.pros.leaddetails.viewmodel

internal class MessageClickHandler(
    private val viewModel: LeadDetailsViewModel
) : () -> Unit {
    override fun invoke() = trackMessage()
    private fun trackMessage() = viewModel.trackLeadEvent("Lead Details: Message button")
}
