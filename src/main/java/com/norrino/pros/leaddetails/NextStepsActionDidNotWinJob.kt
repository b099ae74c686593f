package com.norrino.pros.leaddetails

object NextStepsActionDidNotWinJob {
  /**
   * Returns a fresh lambda per call; the presenter handler runs later, on invoke.
   */
  operator fun invoke(presenter: LeadDetailsPresenter2.Default) = {
    presenter.onNextStepsDidNotWinJob()
  }
}
