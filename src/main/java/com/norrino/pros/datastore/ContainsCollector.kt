/*
 * Passes each preference snapshot downstream as a single Boolean that tells whether the fixed key
 * is present in it.
 */
package com.norrino.pros.datastore

import androidx.datastore.preferences.core.Preferences
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
 class ContainsCollector internal constructor(
    private val collector: FlowCollector<Boolean>,
    private val key: Preferences.Key<*>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Emits once per snapshot, so repeated identical answers still reach the downstream
        // collector.
        collector.emit(value.contains(key))
    }
}
