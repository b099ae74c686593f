/*
 * Wraps a flow of call-tracking types so that collecting it yields phone-and-map-result pairs.
 * Every value goes through a new ContactInfoPhoneCollector that carries the given map result.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.connectednumbers.repo.LeadCallTrackingType
import com.norrino.pros.utilities.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactInfoPhoneFlow(
    private val source: Flow<LeadCallTrackingType>,
    private val model: LeadDetailsNewViewModel,
    private val leadData: LeadData,
    private val mapResult: Result<*, *>
) : Flow<Pair<String, Result<*, *>>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, Result<*, *>>>) {
        source.collect(ContactInfoPhoneCollector(collector, model, leadData, mapResult))
    }
}
