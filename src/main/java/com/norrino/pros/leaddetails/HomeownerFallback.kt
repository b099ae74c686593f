/*
 * Supplies the localized homeowner string, which ChatSectionMessage uses as the default for the
 * consumer's first name.
 */
package com.norrino.pros.leaddetails

import com.norrino.pros.R

internal class HomeownerFallback(
    private val presenter: LeadDetailsPresenter2.Default
) : () -> String {

    override fun invoke(): String {
        return presenter.resourceProvider.getString(R.string.homeowner)
    }
}
