package com.norrino.pros.leaddetails

import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.leaddetails.LeadDetailsContactNowAction
import com.norrino.pros.analytics.segment.getActionMetric

class ContactBottomSheetEmail(
  private val presenter: LeadDetailsPresenter2.Default,
  private val showContactNow: Boolean
) : () -> Unit {

  override fun invoke() {
    // requireSpInfo is evaluated first. If it throws, neither the metric nor the email action
    // happens.
    presenter.segmentAnalyticsLogger.log(
      LeadDetailsContactNowAction(userActionDetail = AnalyticsUserAction.EMAIL).getActionMetric(presenter.spInfoManager.requireSpInfo().entityId, presenter.postGatherInfoProperties)
    )
    // The label depends on showContactNow.
    presenter.onSendEmailClicked(
      if (showContactNow) {
        "Guided Followup Contact Now Card: Email"
      } else {
        "Lead Details: Email"
      }
    )
  }
}
