/*
 * Names the appointment kinds. fromName matches only the display string, ignoring case, and
 * returns null otherwise.
 */
package com.norrino.pros.data

enum class AppointmentType(val value: String) {
    SERVICE("Service"),
    ESTIMATE("Estimate"), BLOCKED_TIME("Blocked Time");

    companion object {
        fun fromName(name: String): AppointmentType? {
            for (type in values()) {
                if (type.value.equals(name, ignoreCase = true)) return type
            }
            return null
        }
    }
}
