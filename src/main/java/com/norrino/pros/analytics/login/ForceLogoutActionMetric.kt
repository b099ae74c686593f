/*
 * Describes a custom-tracked event named Conversion whose only property is spId, which is 0 when
 * the caller passes none.
 */
package com.norrino.pros.analytics.login

import com.norrino.pros.analytics.CustomTrackLogger

class ForceLogoutActionMetric(val spId: Long = 0L) : CustomTrackLogger {
    override val eventName: String = "Conversion"
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "spId" to spId
    )
}
