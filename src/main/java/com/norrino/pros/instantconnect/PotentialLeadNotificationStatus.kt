/*
 * Lead notification states, each with a fixed integer id; a nullable name maps back to its
 * constant.
 */
package com.norrino.pros.instantconnect

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class PotentialLeadNotificationStatus(val id: Int) {
    NA(0),
    NOT_NOTIFIED(1),
    NOTIFIED(2),
    ACCEPTED(3),
    DECLINED(4),
    TOO_SLOW(5),
    EXPIRED(6),
    NO_ACTION_TAKEN(7);

    companion object {
        fun fromName(name: String?): PotentialLeadNotificationStatus {
            // A null name yields NA; any other name without a matching constant makes valueOf
            // throw IllegalArgumentException.
            return PotentialLeadNotificationStatus.valueOf(name ?: "NA")
        }
    }
}
