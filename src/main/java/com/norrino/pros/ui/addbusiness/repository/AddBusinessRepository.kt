/*
 * Abstracts the add-business data layer with a single suspending reset operation.
 */
package com.norrino.pros.ui.addbusiness.repository

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface AddBusinessRepository {
    suspend fun reset()
}
