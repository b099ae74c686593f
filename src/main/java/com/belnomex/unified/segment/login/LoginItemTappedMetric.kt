/*
 * Track event named "Item Tapped" whose three fixed string properties, built once at construction,
 * are the same for every instance.
 */
package com.belnomex.unified.segment.login

import com.norrino.pros.analytics.CustomTrackLogger

class LoginItemTappedMetric(val serviceProviderId: Long = 0) : CustomTrackLogger {

    override val eventName: String = "Item Tapped"

    override val properties: Map<String, Any> = mutableMapOf<String, String>().apply {
        put("activityLocation", "log in")
        put("description", "tapped log in")
        put("app_name", "angi leads for pros")
    }
}
