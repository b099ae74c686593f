/*
 * Builds each leads-screen presenter by wiring the given view and collaborators into its default
 * implementation, creating a new presenter on every call. Most methods only forward their
 * arguments. The pipeline-cell method is the exception: it pulls the lead details manager and the
 * app from the ManagerFactory singleton, and it creates a fresh scheduler provider and resource
 * provider for each cell presenter. The filter and sort cell presenters take their parent screen
 * presenter, so the parent has to be created first and passed in.
 */
package com.norrino.pros.leads.view.factory

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DefaultSchedulerProvider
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
import com.norrino.pros.leads.view.presenter.impls.DefaultCustomDateFilterPresenter
import com.norrino.pros.leads.view.presenter.impls.DefaultFilterCellViewPresenter
import com.norrino.pros.leads.view.presenter.impls.DefaultFilterViewPresenter
import com.norrino.pros.leads.view.presenter.impls.DefaultLeadsPipelineCellViewPresenter
import com.norrino.pros.leads.view.presenter.impls.DefaultSortCellViewPresenter
import com.norrino.pros.leads.view.presenter.impls.DefaultSortViewPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.DateUtility
import com.norrino.pros.utilities.di.ContextResourceProvider

class DefaultLeadsPresenterFactory: LeadsPresenterFactory {

    /**
     * The manager is supplied by the caller here, unlike the pipeline cell presenter below, which
     * fetches its own manager from ManagerFactory.
     */
    override fun createCustomDateFilterPresenter(
        manager: LeadDetailsManager,
        view: CustomDateFilterView
    ): CustomDateFilterPresenter = DefaultCustomDateFilterPresenter(manager, view)

    /**
     * Each call allocates a new DefaultSchedulerProvider and ContextResourceProvider.
     * ManagerFactory.getInstance() must already be able to return both its app and its
     * leadDetailsManager when this runs.
     */
    override fun createLeadPipelineCellViewPresenter(
        leadClickHandler: LeadClickHandler,
        view: LeadsPipelineCellView
    ): LeadPipelineCellViewPresenter =
        DefaultLeadsPipelineCellViewPresenter(
            leadClickHandler,
            view,
            ManagerFactory.getInstance().leadDetailsManager,
            DefaultSchedulerProvider(),
            ContextResourceProvider(ManagerFactory.getInstance().app)
        )

    override fun createFilterViewPresenter(
        view: FilterView,
        eventLogger: EventLogger,
        segmentAnalyticsLogger: SegmentAnalyticsLogger
    ): FilterViewPresenter = DefaultFilterViewPresenter(view, eventLogger, segmentAnalyticsLogger)

    /**
     * dateUtility comes from the caller rather than being created here, so every filter cell can
     * share one instance.
     */
    override fun createFilterCellViewPresenter(
        parentViewPresenter: FilterViewPresenter,
        view: FilterCellView,
        dateUtility: DateUtility
    ): FilterCellViewPresenter = DefaultFilterCellViewPresenter(parentViewPresenter, view, dateUtility)

    override fun createSortViewPresenter(view: SortView, segmentAnalyticsLogger: SegmentAnalyticsLogger)
            : SortViewPresenter = DefaultSortViewPresenter(view, segmentAnalyticsLogger)

    /**
     * The sort cell takes an EventLogger, while the sort screen takes only a
     * SegmentAnalyticsLogger; this is the reverse of the filter pair, where the screen gets both
     * loggers.
     */
    override fun createSortCellViewPresenter(parentViewPresenter: SortViewPresenter, view: SortCellView, eventLogger: EventLogger)
            : SortCellViewPresenter = DefaultSortCellViewPresenter(parentViewPresenter, view, eventLogger)

}
