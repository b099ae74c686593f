/*
 * Serializable wrapper pairing a list of service providers with the sort value that came with it.
 */
package com.norrino.pros.network.almodels

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
data class BusinessListWrapper(
    private val sortedBy: String,
    private val serviceProviders: List<BusinessesBody>
) {
    /**
     * The constructor properties are private, so other code reads them only through these two
     * getters.
     */
    fun getServiceProviderList() = serviceProviders
    fun getSortedByValue() = sortedBy
}
