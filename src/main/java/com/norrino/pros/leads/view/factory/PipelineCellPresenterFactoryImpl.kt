/*
 * Builds a new PipelineCellPresenterImpl for each cell view it is given and passes the caller's
 * collaborators through unchanged.
 */
package com.norrino.pros.leads.view.factory

import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.leads.LeadActions
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.view.PipelineCellView
import com.norrino.pros.leads.view.presenter.PipelineCellPresenter
import com.norrino.pros.leads.view.presenter.impls.PipelineCellPresenterImpl
import com.norrino.pros.utilities.di.ResourceProvider

class PipelineCellPresenterFactoryImpl : PipelineCellPresenterFactory {
    override fun createPresenter(leadClickHandler: LeadActions, view: PipelineCellView, leadDetailsManager: LeadDetailsManager, contextResourceProvider: ResourceProvider): PipelineCellPresenter {
        // Supplies a fresh DefaultSchedulerProvider per presenter so callers never choose threads;
        // constructing PipelineCellPresenterImpl directly is how another SchedulerProvider is
        // given.
        return PipelineCellPresenterImpl(leadClickHandler, view, leadDetailsManager, DefaultSchedulerProvider(), contextResourceProvider)
    }

}
