package com.norrino.pros.leaddetails

internal object RefreshAllDataSections : (Array<Any>) -> List<LeadDetailsPresenter2.AdapterItem> {
    /**
     * Keeps only the visible items, then always appends a trailing EmptySpace.
     */
    override fun invoke(sections: Array<Any>) = sections
        .filterIsInstance<LeadDetailsPresenter2.AdapterItem>()
        .filter { it.shouldShow() }
        .plus(LeadDetailsPresenter2.AdapterItem.EmptySpace())
}
