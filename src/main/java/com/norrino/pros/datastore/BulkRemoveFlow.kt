/*
 * Turns a flow of preference snapshots into a flow of removal results: for each upstream snapshot,
 * every key matching a prefix is removed and the resulting snapshots are emitted as one list.
 */
package com.norrino.pros.datastore

import androidx.datastore.preferences.core.Preferences
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class BulkRemoveFlow internal constructor(
    private val upstream: Flow<Preferences>,
    private val prefixes: List<String>,
    private val dataStoreImpl: DataStoreImpl
) : Flow<List<Preferences>> {

    override suspend fun collect(collector: FlowCollector<List<Preferences>>) {
            // Each collect starts its own upstream collection with a new collector.
            upstream.collect(BulkRemoveCollector(collector, prefixes, dataStoreImpl))
        }
    }
