/*
 * Models a pro as one of two sealed variants sharing spId, an optional phoneNumber and an optional
 * Rating. BookNowPro holds Booking entries with optional start and end dates, and LeadPro holds
 * ServiceRequest entries with one optional appointment date. The mostRecentOrNull extensions pick
 * among these entries by those dates.
 */
package com.obridex.androidmessaging.domain.pros.model

import java.util.Date

/**
 * Sealed, so a when over Pro can cover BookNowPro and LeadPro without an else branch.
 */
sealed class Pro {
    abstract val spId: String
    abstract val phoneNumber: String?
    abstract val rating: Rating?

    data class BookNowPro(
        override val spId: String,
        override val phoneNumber: String?,
        override val rating: Rating?,
        val bookings: List<Booking>
    ) : Pro() {
        // Dates default to null. Undated bookings are skipped when picking the most recent, unless
        // no booking has a start date.
        data class Booking(
            val srOid: Long,
            val task: Task,
            val appointmentStartDateTime: Date? = null,
            val appointmentEndDateTime: Date? = null
        )
    }

    data class LeadPro(
        override val spId: String,
        override val phoneNumber: String?,
        override val rating: Rating?,
        val serviceRequests: List<ServiceRequest>
    ) : Pro() {
        data class ServiceRequest(
            val srOid: Long,
            val task: Task,
            val appointmentDateTime: Date? = null
        )
    }

    data class Task(val id: Long, val name: String)
    /**
     * totalRatings defaults to null, so a rating can be built from its value alone.
     */
    data class Rating(
        val value: Float,
        val totalRatings: Int? = null
    )
}
