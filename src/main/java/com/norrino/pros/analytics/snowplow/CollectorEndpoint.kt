/*
 * Supplies analytics collector addresses: an injected singleton reads the endpoint the tracker is
 * currently configured with, and a companion function maps an app environment to a collector URL.
 * The companion function needs no instance.
 */
package com.norrino.pros.analytics.snowplow

import com.norrino.pros.settings.environment.EnvironmentManager
import com.snowplowanalytics.snowplow.controller.TrackerController
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CollectorEndpoint @Inject constructor(
    private val snowplowTracker: TrackerController
) {

    /**
     * Yields an empty string instead of null when the tracker has no network configuration or no
     * endpoint.
     */
    fun currentEndpoint(): String =
        snowplowTracker.network?.endpoint.orEmpty()

    companion object {
        private const val PROD_COLLECTOR_URL = "t.collector.example"
        private const val REMOTE_DEV_COLLECTOR_URL = "https://dev1.collector.example"
        private const val QA_COLLECTOR_URL = "https://qa1.collector.example"

        // Prod reports to the production collector, the dev environments to the dev one, and any
        // other environment to the QA one.
        fun collectorUrlFor(environment: EnvironmentManager.Environment): String {
            return when (environment) {
                EnvironmentManager.Environment.Prod -> PROD_COLLECTOR_URL
                EnvironmentManager.Environment.DevBravo, EnvironmentManager.Environment.DevVictor -> REMOTE_DEV_COLLECTOR_URL
                else -> QA_COLLECTOR_URL
            }
        }
    }
}
