package com.norrino.pros.leaddetails

internal class RefreshLeadInfoSectionApply(
    private val presenter: LeadDetailsPresenter2.Default
) : (LeadDetailsPresenter2.AdapterItem.InfoSection) -> Unit {
    override fun invoke(section: LeadDetailsPresenter2.AdapterItem.InfoSection) {
        // Publishing here re-renders through the combined section stream.
        presenter.asyncInfoSection.accept(section)
    }
}
