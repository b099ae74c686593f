package com.norrino.pros.leaddetails

/** Blocks until the contact key for the lead is available. */
internal class ContactKeyLookup(
    private val presenter: LeadDetailsPresenter2.Default
) : () -> String {
    override fun invoke(): String {
        // Waits on the calling thread until the key arrives; a failure throws here.
        return presenter.contactKeyForLead.blockingGet()
    }
}
