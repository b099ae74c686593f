/*
 * Maps an upstream Boolean flow into HeaderSections for one lead by wrapping each downstream
 * collector in a HeaderSectionCollector.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.leaddetails.data.HeaderSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HeaderSectionFlow(
    f: Flow<Boolean>,
    ldnvm: LeadDetailsNewViewModel,
    ld: LeadData
) : Flow<HeaderSection> {
    private val upstream: Flow<Boolean> = f
    private val model: LeadDetailsNewViewModel = ldnvm
    private val leadData: LeadData = ld

    /**
     * Each collect call subscribes to the upstream again with a new wrapper.
     */
    override suspend fun collect(hsc: FlowCollector<HeaderSection>) {
        upstream.collect(HeaderSectionCollector(hsc, model, leadData))
    }
}
