/*
 * Callback taking a lead that asks the presenter to decide which bottom sheet to show.
 */
package com.norrino.pros.leaddetails

import com.norrino.pros.data.SpLead

class DetermineBottomSheetOnNextStepsUpdated(private val presenter: LeadDetailsPresenter2.Default) : (SpLead) -> Unit {
    override fun invoke(updatedLead: SpLead) {
        presenter.determineWhichBottomSheetToShow()
    }
}
