/*
 * Private FlowCollector extension that logs a failure from a location tap through Timber.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.utilities.geolocator.LocationResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

@Instrumented
private suspend fun FlowCollector<LocationResult>.logLocationTapFailure(e: Throwable) {
    // Emits no LocationResult, so collectors receive nothing for the failure.
    Timber.e(e)
}
