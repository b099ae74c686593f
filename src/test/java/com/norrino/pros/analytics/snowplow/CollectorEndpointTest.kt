/*
 * Checks, under Robolectric, what CollectorEndpoint.collectorUrlFor returns for three
 * environments. Prod yields a bare host with no scheme, while QA3 and DevBravo each yield a full
 * https address of their own collector.
 */
package com.norrino.pros.analytics.snowplow

import com.norrino.pros.settings.environment.EnvironmentManager.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectorEndpointTest {

    @Test
    fun aQaOrDevEnvironmentReportsToItsOwnCollector() {
        assertEquals("t.collector.example", CollectorEndpoint.collectorUrlFor(Environment.Prod))
        assertEquals("https://qa1.collector.example", CollectorEndpoint.collectorUrlFor(Environment.QA3))
        assertEquals("https://dev1.collector.example", CollectorEndpoint.collectorUrlFor(Environment.DevBravo))
    }
}
