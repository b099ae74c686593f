/*
 * Adapts a flow of phone-and-map-result pairs into contact info sections; each collect call
 * subscribes to the source again and maps every pair through a new ContactInfoMapCollector.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.leaddetails.data.ContactInfoSection
import com.norrino.pros.utilities.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactInfoFlow(
    private val source: Flow<Pair<String, Result<*, *>>>,
    private val leadData: LeadData,
    private val model: LeadDetailsNewViewModel
) : Flow<ContactInfoSection> {

    override suspend fun collect(collector: FlowCollector<ContactInfoSection>) {
        source.collect(ContactInfoMapCollector(collector, leadData, model))
    }
}
