/*
 * Builds the new-photo chat message from the presenter's string resources, filling in the lead
 * consumer's first name.
 */
package com.norrino.pros.leaddetails

import com.norrino.pros.utilities.kotlinextensions.defaultIfNullOrEmpty
import com.norrino.pros.R

internal class ChatSectionMessage(
    private val presenter: LeadDetailsPresenter2.Default
) : () -> String {

    override fun invoke(): String {
        // The first name goes through defaultIfNullOrEmpty, with HomeownerFallback supplying the
        // homeowner string as the default.
        return presenter.resourceProvider.getString(
            R.string.pipeline_new_photo_message,
            presenter.leadData.lead.consumerFirstName
                .defaultIfNullOrEmpty(HomeownerFallback(presenter))
        )
    }
}
