package com.norrino.pros.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
 class BulkRemoveCollector internal constructor(
    private val collector: FlowCollector<List<Preferences>>,
    private val prefixes: List<String>,
    private val dataStoreImpl: DataStoreImpl
) : FlowCollector<Preferences> {

    /**
     * When nothing matches, or prefixes is empty, an empty list is still emitted. Each matching
     * key costs a separate edit, so three matches mean three writes and three snapshots.
     */
    override suspend fun emit(value: Preferences) {
            // Keys whose name starts with any of the prefixes
            val keys = value.asMap().keys.filter { key ->
                prefixes.isNotEmpty() && prefixes.any { key.name.startsWith(it) }
            }

            // Each key is removed in its own edit; the resulting snapshots are emitted together
            collector.emit(keys.map { key -> dataStoreImpl.dataStorePref.edit { preferences -> preferences.remove(key) } })
    }
}
