package com.norrino.pros.leaddetails

import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.leaddetails.LeadDetailsContactNowAction
import com.norrino.pros.analytics.segment.getActionMetric

class ContactBottomSheetExpanded(
  private val presenter: LeadDetailsPresenter2.Default,
  private val showContactNow: Boolean
) : () -> Unit {

  override fun invoke() {
    // Both the Segment metric and the event fire on every expand, in this order.
    presenter.segmentAnalyticsLogger.log(
      LeadDetailsContactNowAction(userActionDetail = AnalyticsUserAction.LEADS_CONTACT_NOW_EXPAND).getActionMetric(presenter.spInfoManager.requireSpInfo().entityId, presenter.postGatherInfoProperties)
    )
    // Only logs; unlike the button actions, no presenter action runs.
    presenter.eventLogger.event(
      if (showContactNow) {
        "Guided Followup Contact Now Card: Expanded"
      } else {
        "Lead Details: Contact Now Sheet Expanded"
      }
    )
  }
}
