package com.norrino.pros.leaddetails

class NextStepsSheetExpand(
  private val presenter: LeadDetailsPresenter2.Default,
  private val expandEvent: String
) : () -> Unit {
  /**
   * Logs only the caller-supplied event name, with no Segment metric.
   */
  override fun invoke() {
    presenter.eventLogger.event(expandEvent)
  }
}
