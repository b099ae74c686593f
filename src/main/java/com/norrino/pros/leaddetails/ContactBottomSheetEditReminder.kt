package com.norrino.pros.leaddetails

class ContactBottomSheetEditReminder(
  private val presenter: LeadDetailsPresenter2.Default
) : () -> Unit {

  /**
   * No analytics and no showContactNow flag; it just delegates to the presenter.
   */
  override fun invoke() {
    presenter.onEditFollowUpReminderClicked()
  }
}
