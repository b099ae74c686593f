/*
 * Converts insurance kinds between numeric ids, enum constants and fixed English display names, in
 * both directions, with OTHER as the fallback for unknown input.
 */
package com.norrino.pros.profile.credentials.insurance

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ProfileInsuranceType(val value: Int) {
    GENERAL_LIABILITY(1),
    WORKERS_COMPENSATION(2),
    BONDING(3),
    OTHER(4),
    UMBRELLA_LIABILITY(5),
    AUTOMOTIVE(6),
    COMMERCIAL_PROPERTY(7),
    ERRORS_AND_OMISSIONS(8),
    GIG_ECONOMY_REQUIREMENT(9);

    /**
     * These strings are exactly what fromDisplayName matches, so a name changed here but not there
     * breaks the round trip.
     */
    override fun toString(): String = when (this) {
        GENERAL_LIABILITY -> "General Liability"
        WORKERS_COMPENSATION -> "Worker's Compensation"
        BONDING -> "Bonding"
        OTHER -> "Other"
        UMBRELLA_LIABILITY -> "Umbrella Liability"
        AUTOMOTIVE -> "Automotive"
        COMMERCIAL_PROPERTY -> "Commercial Property"
        ERRORS_AND_OMISSIONS -> "Errors & Omissions"
        GIG_ECONOMY_REQUIREMENT -> "Gig Economy Requirement"
    }

    companion object {
        /**
         * Any id outside 1 to 9, such as 0 or 10, returns OTHER instead of failing, so an unknown
         * id cannot be told apart from id 4.
         */
        fun fromId(id: Int): ProfileInsuranceType = when (id) {
            1 -> GENERAL_LIABILITY
            2 -> WORKERS_COMPENSATION
            3 -> BONDING
            4 -> OTHER
            5 -> UMBRELLA_LIABILITY
            6 -> AUTOMOTIVE
            7 -> COMMERCIAL_PROPERTY
            8 -> ERRORS_AND_OMISSIONS
            9 -> GIG_ECONOMY_REQUIREMENT
            else -> OTHER
        }

        /**
         * Matching is exact and case-sensitive, so "general liability" or a name with extra spaces
         * returns OTHER.
         */
        fun fromDisplayName(type: String): ProfileInsuranceType = when (type) {
            "General Liability" -> GENERAL_LIABILITY
            "Worker's Compensation" -> WORKERS_COMPENSATION
            "Bonding" -> BONDING
            "Other" -> OTHER
            "Umbrella Liability" -> UMBRELLA_LIABILITY
            "Automotive" -> AUTOMOTIVE
            "Commercial Property" -> COMMERCIAL_PROPERTY
            "Errors & Omissions" -> ERRORS_AND_OMISSIONS
            "Gig Economy Requirement" -> GIG_ECONOMY_REQUIREMENT
            else -> OTHER
        }
    }
}
