/*
 * Ignores the throwable and forwards every value of resumeLeadsFlow for the model into this
 * collector.
 */
package com.norrino.pros.settings.manageleadvolume

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun <T> FlowCollector<T>.transformResumeLeads(throwable: Throwable, model: ManageLeadFlowViewModel) =
    emitAll(resumeLeadsFlow(model))
