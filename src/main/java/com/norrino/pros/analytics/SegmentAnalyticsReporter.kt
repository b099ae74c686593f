/*
 * Sends screen, event and item-tap analytics to Segment, fetching the Analytics instance from its
 * Provider on each call. The three calls that carry properties go through buildEventProperties,
 * which adds session, screen, description and spId fields to the caller's map and converts it to a
 * JsonObject. signOut, identify and reset pass straight to Segment with no added properties.
 */
package com.norrino.pros.analytics

import com.newrelic.agent.android.instrumentation.Instrumented
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.utilities.toJsonElement
import com.norrino.library.session.SessionManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.sharedcomponents.analytics.AnalyticsReporter
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
@Instrumented
class SegmentAnalyticsReporter @Inject constructor(
    private val segmentAnalytics: Provider<Analytics>,
    private val spInfoRepository: Provider<SpInfoRepository>,
    private val sessionManager: Provider<SessionManager>,
) : AnalyticsReporter {

    /**
     * The screen name is sent twice: unchanged as the Segment screen name, and lowercased as
     * activityLocation in the properties.
     */
    override fun trackScreen(screenName: String, additionalProperties: MutableMap<String, Any?>) {
        segmentAnalytics.get().screen(
            screenName,
            buildEventProperties(
                screenName = screenName,
                map = additionalProperties,
            ),
        )
    }

    override fun trackEvent(
        screenName: String?,
        eventName: String,
        additionalProperties: MutableMap<String, Any?>,
    ) {
        segmentAnalytics.get().track(
            name = eventName,
            properties = buildEventProperties(
                screenName = screenName,
                map = additionalProperties,
            ),
        )
    }

    /**
     * Always tracked under the fixed name "Item Tapped", so taps are told apart only by the
     * description property.
     */
    override fun trackItemTap(
        screenName: String,
        description: String,
        additionalProperties: MutableMap<String, Any?>,
    ) {
        segmentAnalytics.get().track(
            name = "Item Tapped",
            properties = buildEventProperties(
                screenName = screenName,
                description = description,
                map = additionalProperties,
            ),
        )
    }

    override fun signOut() {
        segmentAnalytics.get().track("Signed Out")
    }

    override fun identify(spId: String) {
        segmentAnalytics.get().identify(spId)
    }

    override fun reset() {
        segmentAnalytics.get().reset()
    }

    /**
     * Writes into the map it is given, so the caller's map keeps the added keys afterwards. Any
     * caller value under sessionId, activityLocation, description or spId is overwritten.
     */
    fun buildEventProperties(
        screenName: String? = null,
        description: String? = null,
        map: MutableMap<String, Any?> = mutableMapOf(),
    ): JsonObject {
        map["sessionId"] = sessionManager.get().getSessionId()
        screenName?.let {
            map["activityLocation"] = screenName
        }
        description?.let {
            map["description"] = description
        }
        // If getEntityId returns null, spId is -1. If it throws, the exception is only logged and
        // spId stays as it was in the map, which may mean absent.
        try {
            map["spId"] = spInfoRepository.get().getEntityId() ?: -1L
        } catch (e: Exception) {
            Timber.i("Could not gather entity id from spInfoRepository")
        }

        // String values are sent lowercased
        return JsonObject(map.map {
            // Example: activityLocation "Jobs List" becomes "jobs list", a Long spId stays
            // numeric, and a null value becomes JsonNull.
            val value = it.value
            if (value is String) {
                it.key to it.value.toString().lowercase().toJsonElement()
            } else
                it.key to (it.value?.toJsonElement() ?: JsonNull)
        }.toMap())
    }
}
