package com.norrino.pros.leaddetails

class NextStepsBottomSheetPageView(
  private val presenter: LeadDetailsPresenter2.Default,
  private val page: String
) : () -> Unit {

  /**
   * Records the stored page string as a page view on every invocation.
   */
  override fun invoke() {
    presenter.eventLogger.onPageView(page)
  }
}
