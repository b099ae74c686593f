/*
 * Abstraction over creating the leads-screen presenters. Callers ask for a presenter by naming the
 * view it drives and the collaborators it needs, instead of naming a concrete class. The companion
 * instance is the shared default: a single DefaultLeadsPresenterFactory, created when the
 * companion is first used, which builds a new presenter on each call.
 */
package com.norrino.pros.leads.view.factory

import com.norrino.library.logging.EventLogger
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.leads.LeadClickHandler
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.view.CustomDateFilterView
import com.norrino.pros.leads.view.FilterCellView
import com.norrino.pros.leads.view.FilterView
import com.norrino.pros.leads.view.LeadsPipelineCellView
import com.norrino.pros.leads.view.SortCellView
import com.norrino.pros.leads.view.SortView
import com.norrino.pros.leads.view.presenter.CustomDateFilterPresenter
import com.norrino.pros.leads.view.presenter.FilterCellViewPresenter
import com.norrino.pros.leads.view.presenter.FilterViewPresenter
import com.norrino.pros.leads.view.presenter.LeadPipelineCellViewPresenter
import com.norrino.pros.leads.view.presenter.SortCellViewPresenter
import com.norrino.pros.leads.view.presenter.SortViewPresenter
import com.norrino.pros.utilities.DateUtility

interface LeadsPresenterFactory {

    fun createCustomDateFilterPresenter(
        manager: LeadDetailsManager,
        view: CustomDateFilterView
    ): CustomDateFilterPresenter

    fun createLeadPipelineCellViewPresenter(
        leadClickHandler: LeadClickHandler,
        view: LeadsPipelineCellView
    ): LeadPipelineCellViewPresenter

    fun createFilterViewPresenter(
        view: FilterView,
        eventLogger: EventLogger,
        segmentAnalyticsLogger: SegmentAnalyticsLogger
    ): FilterViewPresenter

    /**
     * Cell-level factories need the parent screen presenter, so the screen presenter has to be
     * created before its rows.
     */
    fun createFilterCellViewPresenter(
        parentViewPresenter: FilterViewPresenter,
        view: FilterCellView,
        dateUtility: DateUtility
    ): FilterCellViewPresenter

    fun createSortViewPresenter(
        view: SortView,
        segmentAnalyticsLogger: SegmentAnalyticsLogger
    ): SortViewPresenter

    fun createSortCellViewPresenter(
        parentViewPresenter: SortViewPresenter,
        view: SortCellView,
        eventLogger: EventLogger
    ): SortCellViewPresenter

    companion object {
        /**
         * Created once, when the companion object is first accessed. The val cannot be reassigned,
         * so anyone who needs another implementation must construct it and pass it around
         * directly.
         */
        val instance: LeadsPresenterFactory = DefaultLeadsPresenterFactory()
    }

}
