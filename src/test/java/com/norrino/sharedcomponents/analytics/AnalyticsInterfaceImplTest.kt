/*
 * Checks that AnalyticsInterfaceImpl passes each call to every reporter in its list, in order. A
 * screen view is sent to each reporter as trackScreen and then logScreenView, unless its reporter
 * type is disabled for that call.
 */
package com.norrino.sharedcomponents.analytics

import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsInterfaceImplTest {

    /**
     * Turns each call into a string, so both the order and the arguments can be compared as a
     * list.
     */
    private class RecordingReporter : AnalyticsReporter {
        val calls = mutableListOf<String>()
        override fun trackEvent(screenName: String?, eventName: String, additionalProperties: MutableMap<String, Any?>) {
            calls += "event $screenName $eventName $additionalProperties"
        }
        override fun trackScreen(screenName: String, additionalProperties: MutableMap<String, Any?>) {
            calls += "screen $screenName"
        }
        override fun logScreenView(name: String, entities: List<SnowplowEntities>?) {
            calls += "view $name"
        }
    }

    private val first = RecordingReporter()
    private val second = RecordingReporter()
    private val analytics: AnalyticsInterface = AnalyticsInterfaceImpl(listOf(first, second))

    @Test
    fun sendsEachEventToEveryReporter() {
        analytics.trackEvent("Leads", "Lead Tapped", mapOf("leadId" to 7))

        assertEquals(listOf("event Leads Lead Tapped {leadId=7}"), first.calls)
        // The second reporter must receive exactly the same calls as the first.
        assertEquals(first.calls, second.calls)
    }

    @Test
    fun aScreenViewSkipsTheSnowplowViewWhenSnowplowIsDisabledForIt() {
        analytics.trackScreenView("Home")
        // Disabling SNOWPLOW for "Settings" leaves out only its logScreenView call; "Home" gets
        // both.
        analytics.trackScreenView("Settings", disabledReporters = setOf(AnalyticsReporterType.SNOWPLOW))

        assertEquals(listOf("screen Home", "view Home", "screen Settings"), first.calls)
    }
}
