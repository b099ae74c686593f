/*
 * Declares how pipeline cell presenters are built from a click handler, cell view, details manager
 * and resource provider, with one shared factory reachable through the companion.
 */
package com.norrino.pros.leads.view.factory

import com.norrino.pros.leads.LeadActions
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.view.PipelineCellView
import com.norrino.pros.leads.view.presenter.PipelineCellPresenter
import com.norrino.pros.utilities.di.ResourceProvider

interface PipelineCellPresenterFactory {

    fun createPresenter(leadClickHandler: LeadActions,
                        view: PipelineCellView,
                        leadDetailsManager: LeadDetailsManager,
                        contextResourceProvider: ResourceProvider): PipelineCellPresenter

    companion object {
        /**
         * Created once when the companion initializes; getInstance returns this same object on
         * every call.
         */
        private val instance: PipelineCellPresenterFactory = PipelineCellPresenterFactoryImpl()

        fun getInstance(): PipelineCellPresenterFactory {
            return instance
        }
    }
}
