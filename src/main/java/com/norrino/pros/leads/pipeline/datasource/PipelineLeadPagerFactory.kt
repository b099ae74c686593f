/*
 * Builds Paging 3 pagers over pipeline leads for one search context. The pager calls its factory
 * lambda whenever it needs a source, so each generation gets a new PipelineLeadPagingSource
 * sharing this singleton's lead manager and analytics.
 */
package com.norrino.pros.leads.pipeline.datasource

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Instrumented
class PipelineLeadPagerFactory @Inject constructor(
    private val leadDetailsManager: LeadDetailsManager,
    private val analyticsInterface: AnalyticsInterface
) {
    /**
     * With placeholders off, the list holds only loaded leads; the first load uses PagingConfig's
     * default of three pages, so 60 when pageSize is 20.
     */
    fun createPager(pageSize: Int, leadSearchContext: LeadSearchContext): Pager<Int, PipelineLead> {
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                PipelineLeadPagingSource(
                    leadDetailsManager, leadSearchContext, analyticsInterface
                )
            }
        )
    }
}
