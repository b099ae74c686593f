/*
 * Lists appointment states with ids and display strings. Moshi maps the display strings, and
 * fromName accepts them too.
 */
package com.norrino.pros.data

import com.squareup.moshi.Json

enum class AppointmentState(val id: Int, val value: String) {
    @Json(name = "Not Confirmed")
    NOT_CONFIRMED(1, "Not Confirmed"),

    @Json(name = "Confirmed")
    CONFIRMED(2, "Confirmed"),

    @Json(name = "Cancelled")
    CANCELLED(3, "Cancelled"),

    @Json(name = "Blocked Time") BLOCKED_TIME(4, "Blocked Time");

    companion object {
        fun fromName(name: String): AppointmentState? {
            for (state in values()) {
                // Ignores case, so "not confirmed" and "NOT_CONFIRMED" both give NOT_CONFIRMED.
                // Any other name gives null.
                if (state.value.equals(name, ignoreCase = true) || state.toString().equals(
                                name, ignoreCase = true)) return state
            }
            return null
        }
    }
}
