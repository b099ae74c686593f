package com.norrino.pros.leaddetails

object NextStepsActionDidNotReachHomeowner {
  /**
   * Each call builds a new lambda; the handler runs only when it is invoked.
   */
  operator fun invoke(presenter: LeadDetailsPresenter2.Default) = {
    presenter.onNextStepsDidNotReachHomeowner()
  }
}
