/*
 * Track event named "Conversion" whose properties carry the service provider id under spId, which
 * is zero when none is passed.
 */
package com.belnomex.unified.segment.login

import com.norrino.pros.analytics.CustomTrackLogger

class ForceLogoutActionMetric(val serviceProviderId: Long = 0) : CustomTrackLogger {

    override val eventName: String = "Conversion"

    override val properties: Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("spId", serviceProviderId)
    }
}
