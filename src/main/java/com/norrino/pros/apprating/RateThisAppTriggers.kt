/*
 * Lists the events that can make the rating prompt eligible, with NONE meaning no trigger is
 * pending.
 */
package com.norrino.pros.apprating

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class RateThisAppTriggers {
    NONE,
    RECENT_GOOD_REVIEWS,
    STATUS_JOB_WON,
    APPOINTMENT_CONFIRMED,
    SERVICE_LOCATION,
    SERVICE_OFFERED,
    SEND_INVOICE;

    /** The trigger as the rating prompt's events name it, e.g. "Service Offered". */
    val eventContext: String
        get() = name.split('_').joinToString(" ") { it.lowercase().replaceFirstChar(Char::titlecase) }

    companion object {
        /**
         * Ordinals follow declaration order, so reordering or inserting entries changes which
         * trigger a stored number maps back to. Any unknown ordinal, whether negative or past the
         * last entry, falls back to NONE instead of throwing.
         */
        fun fromOrdinal(value: Int): RateThisAppTriggers {
            return entries.firstOrNull { it.ordinal == value } ?: NONE
        }
    }
}
