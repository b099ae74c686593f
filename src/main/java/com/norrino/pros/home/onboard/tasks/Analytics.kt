/*
 * Pairs an event name with the analytics service it belongs to, decoded from its JSON string.
 */
package com.norrino.pros.home.onboard.tasks

data class Analytics(val service: Service, val event: String) {

    enum class Service(val jsonValue: String) {
        UNKNOWN(""),
        ADOBE("adobe"),
        SEGMENT("segment");

        companion object {
            fun fromString(string: String): Service {
                Service.values().forEach {
                    if (it.jsonValue == string)
                        return it
                }
                // Matching is case-sensitive; any unmatched string yields UNKNOWN.
                return UNKNOWN
            }
        }
    }
}
