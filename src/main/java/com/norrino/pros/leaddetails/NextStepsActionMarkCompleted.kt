package com.norrino.pros.leaddetails

object NextStepsActionMarkCompleted {
  /**
   * Each call returns a new lambda; invoking it marks the lead completed.
   */
  operator fun invoke(presenter: LeadDetailsPresenter2.Default) = {
    presenter.onNextStepsMarkCompleted()
  }
}
