/*
 * Contract for an analytics logger, split by event kind, plus a shared default method that
 * converts a plain map into Segment Properties.
 */
package com.norrino.pros.analytics

import com.segment.analytics.Properties

interface AnalyticsLoggable {

    fun <ActionEventType : LoggableAnalyticsUserActionEvent> log(event: ActionEventType)
    fun <ScreenViewEventType : LoggableAnalyticsScreenViewEvent> log(event: ScreenViewEventType)
    fun <ActionEventType : CustomTrackLogger> logCustomTrack(event: ActionEventType)
    fun logUser(spId: Int, sessionId: String)
    fun <ActionEventType : DeepLinkEventLogger> logDeepLinkEvent(deepLinkEvent: ActionEventType)

    /**
     * A null map yields empty Properties; String values are lowercased and other values are kept
     * as they are, so {name=Foo, spId=5} becomes name=foo, spId=5.
     */
    fun fromMapToProperties(map: Map<String, Any>?) : Properties {
        return if (map != null) {
            val properties = Properties()
            map.entries.forEach {
                if (it.value is String) {
                    properties.put(it.key, it.value.toString().lowercase())
                } else {
                    properties.put(it.key, it.value)
                }
            }
            properties
        } else Properties()
    }
}
