package com.norrino.pros.leaddetails

import com.norrino.pros.leaddetails.LeadDetailsPresenter2.BottomSheet.NextSteps.Variant

class NextStepsActionAddFollowUpReminderTwo(
  private val presenter: LeadDetailsPresenter2.Default,
  private val variant: Variant
) : () -> Unit {
  /**
   * Behaves the same as NextStepsActionAddFollowUpReminder; only the class differs.
   */
  override fun invoke() {
    presenter.onNextStepsAddFollowUpReminder(variant)
  }
}
