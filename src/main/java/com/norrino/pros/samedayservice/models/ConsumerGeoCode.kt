package com.norrino.pros.samedayservice.models

/**
 * The consumer's location as the same-day-service lead details give it, or as geocoded from the
 * consumer's address.
 */
data class ConsumerGeoCode(
    val latitude: Double,
    val longitude: Double
)
