/*
 * Track event named "Login Success" whose properties hold the service provider id, which defaults
 * to zero, and a fixed event description string.
 */
package com.belnomex.unified.segment.login

import com.norrino.pros.analytics.CustomTrackLogger

class LoginSuccessActionMetric(val serviceProviderId: Long = 0) : CustomTrackLogger {

    override val eventName: String = "Login Success"

    override val properties: Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("serviceProviderId", serviceProviderId)
        put("event", "log in successful")
    }
}
