package com.norrino.pros.leaddetails

class ContactBottomSheetText(
  private val presenter: LeadDetailsPresenter2.Default,
  private val showContactNow: Boolean
) : () -> Unit {
  /**
   * Forwards only a label. No Segment metric is logged for text.
   */
  override fun invoke() {
    presenter.onSendTextClicked(
      if (showContactNow) {
        "Guided Followup Contact Now Card: Text"
      } else {
        "Lead Details: Text"
      }
    )
  }
}
