/*
 * Presents the lead sort choices. It logs a screen metric when the view is created. When the user
 * picks a sort type, it builds a fresh search context, hands it to the view and logs an action
 * metric for the four named sort types. Clearing the view on destroy makes later clicks do
 * nothing.
 */
package com.norrino.pros.leads.view.presenter.impls

import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.leads.sort.LeadsSortAction
import com.norrino.pros.analytics.leads.sort.LeadsSortScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.ActiveLeadsFilter
import com.norrino.pros.leads.view.SortView
import com.norrino.pros.leads.view.presenter.SortViewPresenter
import com.norrino.pros.managerfactory.ManagerFactory

class DefaultSortViewPresenter(
        private var view: SortView?,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
        ) : SortViewPresenter {

    /**
     * Read once when the presenter is constructed and reused for the screen metric and every sort
     * action metric.
     */
    private val entityId = ManagerFactory.Util.getInstance().spInfoManager.requireSpInfo().entityId

    override fun onViewCreated() {
        segmentAnalyticsLogger.log(LeadsSortScreen().getScreenMetric(entityId))
    }

    override fun onViewPaused() {
        // do nothing
    }

    override fun onViewDestroyed() {
        view = null
    }

    override fun onUserClickedSortType(selectedSortType: SortType) {
        // The context is built, and the sort action logged, only while a view is still attached.
        if (view != null) {
            // Two view overloads run in order: first the one that receives the new context, then
            // the one with no arguments.
            view?.userClickedSort(setNewSortContext(selectedSortType))
            view!!.userClickedSort()
        }
    }

    /**
     * Always returns a new context rather than editing the current one, so any earlier page or
     * filter is reset and only the sort type carries over.
     */
    private fun setNewSortContext(selectedSortType: SortType) : LeadSearchContext {
        val newSearchContext = LeadSearchContext()
        // Starts at page 0 with 500 leads per page and the active-leads filter.
        newSearchContext.pageSize = 500
        newSearchContext.pageNum = 0
        newSearchContext.pipelineFilter = ActiveLeadsFilter()
        newSearchContext.sortType = selectedSortType
        // For example, NAME_ASC logs the A-to-Z item. Any other sort type still returns a context
        // but logs no action.
        when (selectedSortType) {
            SortType.NEWEST -> segmentAnalyticsLogger.log(LeadsSortAction(action = AnalyticsUserAction.LEADS_SORT_NEWEST_ITEM).getActionMetric(entityId))
            SortType.OLDEST -> segmentAnalyticsLogger.log(LeadsSortAction(action = AnalyticsUserAction.LEADS_SORT_OLDEST_ITEM).getActionMetric(entityId))
            SortType.NAME_ASC -> segmentAnalyticsLogger.log(LeadsSortAction(action = AnalyticsUserAction.LEADS_SORT_AZ_ITEM).getActionMetric(entityId))
            SortType.NAME_DESC -> segmentAnalyticsLogger.log(LeadsSortAction(action = AnalyticsUserAction.LEADS_SORT_ZA_ITEM).getActionMetric(entityId))
            else -> {}
        }
        return newSearchContext
    }

}
