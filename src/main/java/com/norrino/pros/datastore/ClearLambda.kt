/*
 * Edit block that empties the mutable preferences it receives, so an edit using it removes every
 * stored key.
 */
package com.norrino.pros.datastore

import androidx.datastore.preferences.core.MutablePreferences
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ClearLambda internal constructor() : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(value: MutablePreferences) {
        value.clear()
    }
}
