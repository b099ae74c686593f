package com.norrino.pros.leaddetails

import com.norrino.pros.leaddetails.LeadDetailsPresenter2.BottomSheet.NextSteps.Variant

class NextStepsActionAddApptReminder(
  private val presenter: LeadDetailsPresenter2.Default,
  private val variant: Variant
) : () -> Unit {
  /**
   * Forwards the stored variant unchanged to the appointment reminder handler.
   */
  override fun invoke() {
    presenter.onNextStepsAddApptReminder(variant)
  }
}
