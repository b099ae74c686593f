package com.obridex.androidmessaging.view.viewmodel

import com.obridex.androidmessaging.domain.pros.model.Pro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps pro fetch results to rating and task ID updates
 */
internal class ProRatingFlow(
    private val flow: Flow<Result<List<Pro>>>,
    private val viewModel: MessagingViewModel,
    private val scope: CoroutineScope,
    private val id: String
) : Flow<Unit> {
    /**
     * Each collect subscribes to the upstream flow again. Downstream gets one Unit per pro fetch
     * result.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(ProRatingCollector(collector, viewModel, scope, id))
    }
}
