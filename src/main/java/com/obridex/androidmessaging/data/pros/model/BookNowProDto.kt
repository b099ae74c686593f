package com.obridex.androidmessaging.data.pros.model

import java.util.Date

/**
 * @param spId - pro id
 * @param phoneNumber - pro phone number
 * @param rating - pro lifetime rating
 */
data class BookNowProDto(
    val spId: String,
    val phoneNumber: String?,
    val rating: RatingDto?,
    val booking: BookingDto?
) {
    data class RatingDto (
        val lifeTimeRating: Float
    )

    /**
     * Start and end times are each nullable, so a booking may lack either appointment bound.
     */
    data class BookingDto (
        val srOid: Long,
        val taskId: Long,
        val taskName: String,
        val appointmentStartDateTime: Date?,
        val appointmentEndDateTime: Date?
    )
}
