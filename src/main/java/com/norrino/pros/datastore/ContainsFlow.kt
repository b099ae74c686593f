/*
 * Wraps a preferences flow so that collecting it yields, for each upstream snapshot, whether one
 * key is present; ContainsCollector does the check and is built fresh for each collect.
 */
package com.norrino.pros.datastore

import androidx.datastore.preferences.core.Preferences
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
 class ContainsFlow internal constructor(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<*>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ContainsCollector(collector, key))
    }
}
