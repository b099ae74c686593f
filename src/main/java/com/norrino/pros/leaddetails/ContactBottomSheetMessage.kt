package com.norrino.pros.leaddetails

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.utils.Action

class ContactBottomSheetMessage(
  private val presenter: LeadDetailsPresenter2.Default,
  private val showContactNow: Boolean
) : () -> Unit {

  override fun invoke() {
    // The Segment metric is logged before the presenter handler runs. Unlike the other contact
    // actions, it keys on presenter.spId instead of the SP info entity id.
    presenter.segmentAnalyticsLogger.log(
      Action(AnalyticsScreenLocation.LEADS_CONTACT_NOW, AnalyticsUserAction.MESSAGE).getActionMetric(presenter.spId,
        presenter.postGatherInfoProperties)
    )
    // showContactNow picks the card label or the lead-details label.
    presenter.onSendMessageClicked(
      if (showContactNow) {
        "Guided Followup Contact Now Card: Message"
      } else {
        "Lead Details: Message button"
      }
    )
  }
}
