/*
 * Maps each preference snapshot to the value stored under one key, typed Any? because the key's
 * value type is a wildcard.
 */
package com.norrino.pros.datastore

import androidx.datastore.preferences.core.Preferences
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class GetCollector internal constructor(
    private val collector: FlowCollector<Any?>,
    private val key: Preferences.Key<*>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A snapshot without the key emits null rather than being skipped.
        collector.emit(value[key])
    }
}
