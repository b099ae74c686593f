package com.norrino.pros.leaddetails

import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.leaddetails.LeadDetailsContactNowAction
import com.norrino.pros.analytics.segment.getActionMetric

class ContactBottomSheetCall(
  private val presenter: LeadDetailsPresenter2.Default,
  private val showContactNow: Boolean
) : () -> Unit {

  override fun invoke() {
    // requireSpInfo runs before the call handler, so a missing SP info stops the call too.
    presenter.segmentAnalyticsLogger.log(
      LeadDetailsContactNowAction(userActionDetail = AnalyticsUserAction.CALL).getActionMetric(presenter.spInfoManager.requireSpInfo().entityId, presenter.postGatherInfoProperties)
    )
    // The label depends on showContactNow.
    presenter.onCallClicked(
      if (showContactNow) {
        "Guided Followup Contact Now Card: Call"
      } else {
        "Lead Details: Call"
      }
    )
  }
}
