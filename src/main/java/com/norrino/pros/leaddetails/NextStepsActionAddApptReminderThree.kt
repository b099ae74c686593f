package com.norrino.pros.leaddetails

import com.norrino.pros.leaddetails.LeadDetailsPresenter2.BottomSheet.NextSteps.Variant

class NextStepsActionAddApptReminderThree(
  private val presenter: LeadDetailsPresenter2.Default,
  private val variant: Variant
) : () -> Unit {
  /**
   * Behaves the same as NextStepsActionAddApptReminder; only the class differs.
   */
  override fun invoke() {
    presenter.onNextStepsAddApptReminder(variant)
  }
}
