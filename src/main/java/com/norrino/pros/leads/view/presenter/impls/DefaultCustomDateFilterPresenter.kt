/*
 * Validates a user-picked start and end date and turns them into a lead search request for the
 * view. Each pick stores the calendar, shows it on the view, then runs checkDatesForErrors. That
 * check flags a start date later than today and an end date not strictly after the start. It
 * enables apply only when both dates are set and neither is flagged. Apply hands the view a
 * first-page, 500-item, newest-first context carrying a CustomDateFilter over the stored dates.
 * After onViewDestroyed clears the view, every user callback does nothing.
 */
package com.norrino.pros.leads.view.presenter.impls

import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.CustomDateFilter
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.view.CustomDateFilterView
import com.norrino.pros.leads.view.presenter.CustomDateFilterPresenter
import com.norrino.pros.utilities.Utility
import java.util.Calendar

class DefaultCustomDateFilterPresenter(private val manager: LeadDetailsManager,
    private var view: CustomDateFilterView?) : CustomDateFilterPresenter {

  private var startDateCalendar: Calendar? = null
  private var endDateCalendar: Calendar? = null

  /**
   * Each flag is updated only when its check has the dates it needs, so it keeps its last value
   * until then and starts false.
   */
  private var startDateError: Boolean = false
  private var endDateError: Boolean = false

  override fun onViewCreated() {}

  override fun onViewPaused() {}

  override fun onViewDestroyed() {
    view = null
  }

  override fun userSelectedStartDate(startDate: Calendar) {
    if (view != null) {
      startDateCalendar = startDate
      view!!.setStartDate(startDate)
      checkDatesForErrors()
    }
  }

  override fun userSelectedEndDate(endDate: Calendar) {
    if (view != null) {
      endDateCalendar = endDate
      view!!.setEndDate(endDate)
      checkDatesForErrors()
    }
  }

  override fun userSelectedApply() {
    if (view != null) {
      val searchContext = LeadSearchContext()
      searchContext.pageSize = 500
      searchContext.pageNum = 0
      searchContext.setPipelineFilter(
          CustomDateFilter(startDateCalendar, endDateCalendar))
      searchContext.sortType = SortType.NEWEST
      view!!.customDateFilterSet(searchContext)
    }
  }

  private fun checkDatesForErrors() {
    checkStartDateForErrors()
    checkEndDateForErrors()
    checkEnableApply()
  }

  private fun checkEndDateForErrors() {
    // Until both dates are picked, no end-date check runs, so a start picked first can only raise
    // the start-date error.
    if (startDateCalendar != null && endDateCalendar != null) {
      // after is strict, so an end equal to the start is an error; picking the same instant for
      // both disables apply.
      if (endDateCalendar!!.after(startDateCalendar)) {
        view!!.removeErrorOnEndDate()
        endDateError = false
      } else {
        endDateError = true
        view!!.setErrorOnEndDate()
      }
    }
  }

  private fun checkStartDateForErrors() {
    // A start that falls after the calendar Utility returns for today is flagged, while today
    // itself or earlier clears the flag.
    val today = Utility.initializeCalendarForToday()
    if (startDateCalendar != null) {
      if (startDateCalendar!!.after(today)) {
        view!!.setErrorOnStartDate()
        startDateError = true
      } else {
        view!!.removeErrorOnStartDate()
        startDateError = false
      }
    }
  }

  private fun checkEnableApply() {
    if (!startDateError && !endDateError && startDateCalendar != null
        && endDateCalendar != null) {
      view!!.enableApplyMenuItem()
    } else {
      view!!.disableApplyMenuItem()
    }
  }
}
