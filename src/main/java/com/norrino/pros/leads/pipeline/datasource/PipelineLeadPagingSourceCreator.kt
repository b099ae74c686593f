package com.norrino.pros.leads.pipeline.datasource

import androidx.paging.PagingData

import com.norrino.pros.data.PipelineLead
import com.norrino.pros.database.LeadSearchContext

import io.reactivex.Flowable

/**
 * A simple interface to facilitate offering up an appropriate [PipelineLead] paging data source.
 */
interface PipelineLeadPagingSourceCreator {

    /**
     * Generates a [PipelineLead] paging data source.
     */
    fun createPipelineLeadPagingSource(
        pageSize: Int,
        leadSearchContext: LeadSearchContext
    ): Flowable<PagingData<PipelineLead>>
}
