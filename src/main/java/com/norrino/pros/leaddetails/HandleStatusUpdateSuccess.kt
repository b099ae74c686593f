package com.norrino.pros.leaddetails

import com.norrino.pros.data.SpLead

internal class HandleStatusUpdateSuccess(private val presenter: LeadDetailsPresenter2.Default) : (SpLead) -> Unit {

    /**
     * updatedLead goes unused; the view reads presenter.statusInfo, then the bottom sheet choice
     * is redone.
     */
    override fun invoke(updatedLead: SpLead) {
        presenter.view?.updateStatusSuccess(presenter.statusInfo)
        presenter.determineWhichBottomSheetToShow()
    }
}
