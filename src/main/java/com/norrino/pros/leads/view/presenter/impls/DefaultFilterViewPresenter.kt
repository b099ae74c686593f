/*
 * Turns a tapped lead filter into a lead search context for the view and records the tap with two
 * loggers. onUserClickedFilter hands the view a context from setNewSearchContext. That method
 * starts every context as a 500-item first page sorted newest with the active-leads filter, then
 * swaps in the filter for the FilterType and, for many types, logs a Segment metric and an
 * EventLogger event. The message types then log a second Segment action. The custom date entry
 * only forwards the click to the view and logs an action, and every Segment metric carries the
 * entity id read at construction.
 */
package com.norrino.pros.leads.view.presenter.impls

import com.norrino.library.logging.EventLogger
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.leads.filter.LeadsFilterAction
import com.norrino.pros.analytics.leads.filter.LeadsFilterScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.data.LeadStatusFilter
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.FilterType
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.ActiveLeadsFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.AllAppointmentLeadFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.AllMessageLeadFilterCCP
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.AllStatusesFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.DaysAgoFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.JobStatusesLeadFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.NewAppointmentLeadFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.NewLeadsFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.NewMessageLeadFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.StatusesLeadFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.UncontactedFilter
import com.norrino.pros.leads.view.FilterView
import com.norrino.pros.leads.view.presenter.FilterViewPresenter
import com.norrino.pros.managerfactory.ManagerFactory

class DefaultFilterViewPresenter(private var view: FilterView?,
    private val eventLogger: EventLogger,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger) : FilterViewPresenter {

  /**
   * Resolved once when the presenter is built and reused as the entity id on every Segment metric
   * this class logs.
   */
  private val entityId: Long =
      ManagerFactory.Util.getInstance()
          .spInfoManager
          .requireSpInfo()
          .entityId

  /**
   * Logs the filter screen metric each time the view is created.
   */
  override fun onViewCreated() {
    segmentAnalyticsLogger.log(LeadsFilterScreen().getScreenMetric(entityId))
  }

  override fun onViewPaused() {
  }

  override fun onViewDestroyed() {
    // Once cleared, later clicks no longer reach the view, though the logging that does not need
    // it still runs.
    view = null
  }

  override fun onUserClickedFilter(filterType: FilterType) {
    if (view != null) {
      // The context is built only while a view is attached, so without a view the per-filter
      // logging inside setNewSearchContext is skipped too.
      view!!.userClickedFilter(setNewSearchContext(filterType))
    }
    // Runs with or without a view; for NEW_MSG with a view attached, setNewSearchContext logs
    // LEADS_FILTER_NEW_MESSAGES_ITEM and then this logs LEADS_FILTER_NEW_MESSAGE, so one tap gives
    // two actions.
    when (filterType) {
      FilterType.NEW_MSG -> logFilterSelection(AnalyticsUserAction.LEADS_FILTER_NEW_MESSAGE)
      FilterType.ALL_MSG -> logFilterSelection(AnalyticsUserAction.LEADS_FILTER_ALL_MESSAGES)
      else -> {
      }
    }
  }

  private fun logFilterSelection(action: AnalyticsUserAction) {
    segmentAnalyticsLogger.log(LeadsFilterAction(action = action).getActionMetric(entityId))
  }

  /**
   * Only forwards the click here; no search context is built for the custom range in this class.
   */
  override fun onUserClickedCustomDateFilter() {
    if (view != null) {
      view!!.userClickedCustomDateFilter()
    }

    // Logged whether or not a view is attached.
    segmentAnalyticsLogger.log(
        LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_CUSTOM_DATE_RANGE_ITEM)
            .getActionMetric(entityId))
  }

  /**
   * Every setting except the pipeline filter is fixed for all branches below, so a type with no
   * branch of its own still gets a usable active-leads context.
   */
  private fun setNewSearchContext(filter: FilterType): LeadSearchContext {
    val searchContext = LeadSearchContext()
    searchContext.pageSize = 500
    searchContext.pageNum = 0
    // Default filter, so both ACTIVE_PIPELINE and the else branch end with ActiveLeadsFilter.
    searchContext.setPipelineFilter(ActiveLeadsFilter())
    searchContext.sortType = SortType.NEWEST
    // Each branch replaces the default filter; which loggers fire differs per type, so a new
    // branch must add its own logging calls.
    when (filter) {
      FilterType.ACTIVE_PIPELINE -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_ALL_ACTIVE_ITEM)
                                       .getActionMetric(entityId))
        eventLogger.event("Lead Pipeline Filter: Active")
        searchContext.setPipelineFilter(ActiveLeadsFilter())
      }
      FilterType.NEW -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_NEW_ITEM)
                                       .getActionMetric(entityId))
        eventLogger.event("Lead Pipeline Filter: New")
        searchContext.setPipelineFilter(NewLeadsFilter())
      }
      FilterType.UNCONTACTED -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_UNCONTACTED_ITEM)
                                       .getActionMetric(entityId))
        eventLogger.event("Lead Pipeline Filter: Uncontacted")
        searchContext.setPipelineFilter(UncontactedFilter())
      }
      // Appointment types log only an EventLogger event, with no Segment metric.
      FilterType.NEW_APPT -> {
        eventLogger.event("Lead Pipeline Filter: New Appointments")
        searchContext.setPipelineFilter(NewAppointmentLeadFilter())
      }
      FilterType.ALL_APPT -> {
        eventLogger.event("Lead Pipeline Filter: All Appointments")
        searchContext.setPipelineFilter(AllAppointmentLeadFilter())
      }
      // The three date types share one event text and differ only in Segment action and day count;
      // DATE_LAST_30, for example, gives DaysAgoFilter(30).
      FilterType.DATE_LAST_7 -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_LAST_7_DAYS_ITEM)
                                       .getActionMetric(entityId))
        eventLogger.event("Lead Pipeline Filter: By Date")
        searchContext.setPipelineFilter(DaysAgoFilter(7))
      }
      FilterType.DATE_LAST_30 -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_LAST_30_DAYS_ITEM)
                                       .getActionMetric(entityId))
        eventLogger.event("Lead Pipeline Filter: By Date")
        searchContext.setPipelineFilter(DaysAgoFilter(30))
      }
      FilterType.DATE_LAST_60 -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_LAST_60_DAYS_ITEM)
                                       .getActionMetric(entityId))
        eventLogger.event("Lead Pipeline Filter: By Date")
        searchContext.setPipelineFilter(DaysAgoFilter(60))
      }
      // STATUS_NONE maps to the UNASSIGNED status filter.
      FilterType.STATUS_NONE -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_NOT_SET_ITEM)
                                       .getActionMetric(entityId))
        eventLogger.event("Lead Pipeline Filter: Not Set")
        searchContext.setPipelineFilter(StatusesLeadFilter(LeadStatusFilter.UNASSIGNED))
      }
      FilterType.STATUS_INITIAL -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_INITIAL_ITEM)
                                       .getActionMetric(entityId))
        eventLogger.event("Lead Pipeline Filter: Initial")
        searchContext.setPipelineFilter(StatusesLeadFilter(LeadStatusFilter.INITIAL))
      }
      FilterType.STATUS_CONTACT -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_CONTACT_ITEM)
                                       .getActionMetric(entityId))
        eventLogger.event("Lead Pipeline Filter: Contact")
        searchContext.setPipelineFilter(StatusesLeadFilter(LeadStatusFilter.CONTACT))
      }
      FilterType.STATUS_SELLING -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_SELLING_ITEM)
                                                      .getActionMetric(entityId))
        eventLogger.event("Lead Pipeline Filter: Selling")
        searchContext.setPipelineFilter(StatusesLeadFilter(LeadStatusFilter.SELLING))
      }
      FilterType.STATUS_IN_PROGRESS -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_IN_PROGRESS_ITEM)
                                       .getActionMetric(entityId))
        eventLogger.event("Lead Pipeline Filter: In Progress - Won Job")
        searchContext.setPipelineFilter(StatusesLeadFilter(LeadStatusFilter.IN_PROGRESS))
      }
      // These three status types set a StatusesLeadFilter without logging anything.
      FilterType.STATUS_ESTIMATE_SENT -> searchContext.setPipelineFilter(
          StatusesLeadFilter(LeadStatusFilter.ESTIMATE_SENT))
      FilterType.STATUS_INVOICE_SENT -> searchContext.setPipelineFilter(
          StatusesLeadFilter(LeadStatusFilter.INVOICE_SENT))
      FilterType.STATUS_PAYMENT_RECEIVED -> searchContext.setPipelineFilter(
          StatusesLeadFilter(LeadStatusFilter.PAYMENT_RECEIVED))
      FilterType.STATUS_CLOSED_WON -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_CLOSED_JOB_ITEM)
                                       .getActionMetric(entityId))
        eventLogger.event("Lead Pipeline Filter: Closed - Won Job")
        searchContext.setPipelineFilter(StatusesLeadFilter(LeadStatusFilter.CLOSED_901))
      }
      FilterType.STATUS_CLOSED_LOST -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_CLOSED_JOB_NOT_WON_ITEM)
                                       .getActionMetric(entityId))
        eventLogger.event("Lead Pipeline Filter: Closed - Did Not Win Job")
        searchContext.setPipelineFilter(StatusesLeadFilter(LeadStatusFilter.CLOSED_902))
      }
      // All statuses logs only an EventLogger event.
      FilterType.STATUS_ALL_STATUSES -> {
        eventLogger.event("Lead Pipeline Filter: All Statuses")
        searchContext.setPipelineFilter(AllStatusesFilter())
      }
      // JobStatusesLeadFilter takes the FilterType along with a status; this branch names the type
      // directly, while the later ones pass filter, which in each branch equals the matched type.
      FilterType.STATUS_IN_PROGRESS_ACCEPTED -> {
        eventLogger.event("Lead Pipeline Filter: In Progress - Accepted")
        searchContext.setPipelineFilter(
            JobStatusesLeadFilter(FilterType.STATUS_IN_PROGRESS_ACCEPTED,
                                  LeadStatusFilter.IN_PROGRESS))
      }
      FilterType.STATUS_IN_PROGRESS_INVOICE -> {
        eventLogger.event("Lead Pipeline Filter: In Progress - Invoice Sent")
        searchContext.setPipelineFilter(
            JobStatusesLeadFilter(filter, LeadStatusFilter.INVOICE_SENT))
      }
      FilterType.STATUS_CLOSED_PAYMENT -> {
        eventLogger.event("Lead Pipeline Filter: Closed - Payment Received")
        searchContext.setPipelineFilter(
            JobStatusesLeadFilter(filter, LeadStatusFilter.PAYMENT_RECEIVED))
      }
      FilterType.STATUS_CLOSED_CANCELED -> {
        eventLogger.event("Lead Pipeline Filter: Closed - Canceled")
        searchContext.setPipelineFilter(
            JobStatusesLeadFilter(filter, LeadStatusFilter.CLOSED_905))
      }
      // ALL_MSG logs a Segment action but no EventLogger event, unlike NEW_MSG below.
      FilterType.ALL_MSG -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_ALL_MESSAGES_ITEM)
                                       .getActionMetric(entityId))
        searchContext.setPipelineFilter(AllMessageLeadFilterCCP())
      }
      FilterType.NEW_MSG -> {
        segmentAnalyticsLogger.log(LeadsFilterAction(action = AnalyticsUserAction.LEADS_FILTER_NEW_MESSAGES_ITEM)
                                       .getActionMetric(entityId))
        eventLogger.event("Lead Pipeline Filter: New Messages")
        searchContext.setPipelineFilter(NewMessageLeadFilter()) }
      else -> searchContext.setPipelineFilter(ActiveLeadsFilter())
    }
    // A fresh context is built on every tap; nothing is cached between calls.
    return searchContext
  }

}
