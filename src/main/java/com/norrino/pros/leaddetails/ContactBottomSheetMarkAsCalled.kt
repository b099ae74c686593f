package com.norrino.pros.leaddetails

import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.leaddetails.LeadDetailsContactNowAction
import com.norrino.pros.analytics.segment.getActionMetric

class ContactBottomSheetMarkAsCalled(
  private val presenter: LeadDetailsPresenter2.Default,
  private val showContactNow: Boolean
) : () -> Unit {

  override fun invoke() {
    // Metric first, then the presenter handler. If requireSpInfo throws, nothing is logged or
    // marked.
    presenter.segmentAnalyticsLogger.log(
      LeadDetailsContactNowAction(userActionDetail = AnalyticsUserAction.LEADS_CONTACT_NOW_MARK_AS_CALLED).getActionMetric(presenter.spInfoManager.requireSpInfo().entityId, presenter.postGatherInfoProperties)
    )
    // Note the label casing differs: "Mark as Called" versus "Mark as called".
    presenter.onClickMarkAsCalled(
      if (showContactNow) {
        "Guided Followup Contact Now Card: Mark as Called"
      } else {
        "Lead Details: Mark as called"
      }
    )
  }
}
