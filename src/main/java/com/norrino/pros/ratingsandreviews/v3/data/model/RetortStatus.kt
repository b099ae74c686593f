/*
 * Maps response-comment statuses between numeric codes and text names; both lookups return null
 * when nothing matches.
 */
package com.norrino.pros.ratingsandreviews.v3.data.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class RetortStatus(val statusCode: Long, val response: String) {
    DEFAULT(0, "DEFAULT"),
    PENDING(1, "PENDING"),
    APPROVED(2, "APPROVED"),
    DECLINED(3, "DECLINED"),
    DECLINED_INAPPROPRIATE(4, "DECLINED_INAPPROPRIATE"),
    DECLINED_DISPUTE_IN_PROGRESS(5, "DECLINED_DISPUTE_IN_PROGRESS"),
    AUTO_REJECTED(6, "AUTO_REJECTED"),
    INACTIVE(7, "INACTIVE"),
    REMOVED(8, "REMOVED"),
    ENQUEUED(9, "ENQUEUED"),
    UNKNOWN(-1, "UNKNOWN");

    companion object {
        /**
         * Null input and unlisted codes such as 10 both give null, not UNKNOWN; 2 gives APPROVED.
         */
        fun findByStatusCode(status: Long?): RetortStatus? {
            return values().firstOrNull { status != null && it.statusCode == status }
        }

        /**
         * Exact, case-sensitive match, so "approved" or null gives null.
         */
        fun findByResponse(status: String?): RetortStatus? {
            return values().firstOrNull { it.response == status }
        }
    }
}
