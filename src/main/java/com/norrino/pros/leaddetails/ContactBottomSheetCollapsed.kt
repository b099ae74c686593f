package com.norrino.pros.leaddetails

import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.leaddetails.LeadDetailsContactNowAction
import com.norrino.pros.analytics.segment.getActionMetric

class ContactBottomSheetCollapsed(
  private val presenter: LeadDetailsPresenter2.Default,
  private val showContactNow: Boolean
) : () -> Unit {

  override fun invoke() {
    // Both the Segment metric and the event fire on every collapse; no presenter action runs.
    presenter.segmentAnalyticsLogger.log(
      LeadDetailsContactNowAction(userActionDetail = AnalyticsUserAction.LEADS_CONTACT_NOW_COLLAPSE).getActionMetric(presenter.spInfoManager.requireSpInfo().entityId, presenter.postGatherInfoProperties)
    )
    // The non-card label reads "Dismissed", not "Collapsed".
    presenter.eventLogger.event(
      if (showContactNow) {
        "Guided Followup Contact Now Card: Collapsed"
      } else {
        "Lead Details: Contact Now Sheet Dismissed"
      }
    )
  }
}
