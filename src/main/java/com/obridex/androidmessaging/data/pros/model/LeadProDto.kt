/*
 * Carries a lead pro's id and phone, plus an optional nested rating and service request.
 */
package com.obridex.androidmessaging.data.pros.model

import java.util.Date

data class LeadProDto(
    val spId: String,
    val phoneNumber: String?,
    val rating: RatingDto?,
    val serviceRequest: ServiceRequestDto?
) {
    data class RatingDto (
        val score: Float,
        val totalReviewCount: Int
    )

    /**
     * Links the pro to a request and task; the appointment time may be null.
     */
    data class ServiceRequestDto (
        val srOid: Long,
        val taskId: Long,
        val taskName: String,
        val appointmentDateTime: Date?
    )
}
