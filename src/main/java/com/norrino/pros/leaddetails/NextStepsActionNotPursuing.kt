package com.norrino.pros.leaddetails

object NextStepsActionNotPursuing {
  /**
   * Each call returns a new lambda that calls onNextStepsNotPursuing when invoked.
   */
  operator fun invoke(presenter: LeadDetailsPresenter2.Default) = {
    presenter.onNextStepsNotPursuing()
  }
}
