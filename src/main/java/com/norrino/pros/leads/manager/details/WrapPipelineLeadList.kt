/*
 * Re-wraps a pipeline lead list in a new PipelineLeadList that carries over only filteredLeadCount
 * and leadList, and emits it in a Single.
 */
package com.norrino.pros.leads.manager.details

import com.norrino.pros.data.PipelineLeadList
import io.reactivex.Single

internal object WrapPipelineLeadList : (PipelineLeadList) -> Single<out PipelineLeadList> {
    override fun invoke(pipelineLeadList: PipelineLeadList): Single<out PipelineLeadList> =
        Single.just(
            PipelineLeadList(
                filteredLeadCount = pipelineLeadList.filteredLeadCount,
                leadList = pipelineLeadList.leadList
            )
        )
}
