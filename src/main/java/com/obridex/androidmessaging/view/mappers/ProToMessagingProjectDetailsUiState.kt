/*
 * Builds the project-details state for a messaging screen from a pro's most recent service request
 * (for lead pros) or booking (for book-now pros). The state holds the task name, a formatted
 * appointment time and a click callback that receives that item's srOid. If there is no item, or
 * both the name and the time are blank, EMPTY is returned. Dates are shown in the device's default
 * zone using two formatters kept as fields. Any formatting error gives an empty time string
 * instead of failing the mapping.
 */
package com.obridex.androidmessaging.view.mappers

import com.obridex.androidmessaging.domain.AsyncMapper
import com.obridex.androidmessaging.domain.pros.model.Pro
import com.obridex.androidmessaging.domain.pros.model.mostRecentOrNull
import com.obridex.androidmessaging.view.state.MessagingProjectDetailsUiState
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import timber.log.Timber

/**
 * Maps a [Pro] to view state of the Messaging Project Details
 */
class ProToMessagingProjectDetailsUiState(private val onClick: (Long) -> Unit) :
    AsyncMapper<Pro, MessagingProjectDetailsUiState> {

    /**
     * Formats the date, a bullet and the start time, e.g. "Fri, Nov 22 • 7:30 AM".
     */
    private val appointmentDateTimePattern = DateTimeFormatter.ofPattern("$DATE_PATTERN $BULLET_POINT $TIME_PATTERN")
        .withZone(ZoneId.systemDefault())
    /**
     * Added after the start only when there is an end, e.g. " - 11:00 AM".
     */
    private val appointmentEndTimePattern = DateTimeFormatter.ofPattern(" - $TIME_PATTERN")
        .withZone(ZoneId.systemDefault())

    override suspend fun map(from: Pro): MessagingProjectDetailsUiState {
        val uiState = when (from) {
            is Pro.LeadPro -> {
                val serviceRequest = from.serviceRequests.mostRecentOrNull()
                if (serviceRequest == null) {
                    Timber.e("Mapping messaging project details failed: no service requests for pro=${from.spId}")
                    return MessagingProjectDetailsUiState.EMPTY
                }

                // The click lambda captures this request, so a tap reports the request's srOid.
                MessagingProjectDetailsUiState(
                    serviceRequest.task.name,
                    serviceRequest.appointmentDateTime?.let(::formatDateString) ?: "",
                    false,
                    onClick = { onClick(serviceRequest.srOid) },
                )
            }

            is Pro.BookNowPro -> {
                val booking = from.bookings.mostRecentOrNull()
                if (booking == null) {
                    Timber.e("Mapping messaging project details failed: no bookings for pro=${from.spId}")
                    return MessagingProjectDetailsUiState.EMPTY
                }

                // Only bookings pass an end time, which gives a time range. A missing start gives
                // an empty time string even if an end exists.
                MessagingProjectDetailsUiState(
                    booking.task.name,
                    booking.appointmentStartDateTime?.let { formatDateString(it, booking.appointmentEndDateTime) } ?: "",
                    false,
                    onClick = { onClick(booking.srOid) },
                )
            }
        }

        // For example, a blank task name with a null start time gives two blank fields, so EMPTY
        // is returned.
        return if (uiState.taskName.isBlank() && uiState.appointmentTime.isBlank()) MessagingProjectDetailsUiState.EMPTY else uiState
    }

    /**
     * e.g. Fri, Nov 22 • 7:30 AM - 11:00 AM
     */
    private fun formatDateString(startDateTime: Date, endDateTime: Date? = null): String =
        try {
            // Converts the Date to local wall-clock time through its Instant before the patterns
            // are applied.
            LocalDateTime.ofInstant(startDateTime.toInstant(), ZoneId.systemDefault())
                .format(appointmentDateTimePattern) +
                endDateTime?.let { LocalDateTime.ofInstant(endDateTime.toInstant(), ZoneId.systemDefault()).format(appointmentEndTimePattern) }.orEmpty()
        } catch (e: Exception) {
            Timber.w(e, "Error parsing messaging project details date")
            ""
        }

    private companion object {
        const val BULLET_POINT = "•"
        const val DATE_PATTERN = "EEE, MMM d"
        const val TIME_PATTERN = "h:mm a"
    }
}
