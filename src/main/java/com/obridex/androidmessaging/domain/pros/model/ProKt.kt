@file:JvmName("ProKt")

package com.obridex.androidmessaging.domain.pros.model

// Latest booking by start date; falls back to the first booking when none has a date.
fun List<Pro.BookNowPro.Booking>.mostRecentOrNull(): Pro.BookNowPro.Booking? {
    // An empty list yields null; among equal start dates the earliest list entry wins.
    return filter { it.appointmentStartDateTime != null }.maxByOrNull { it.appointmentStartDateTime!! }
        ?: firstOrNull()
}

// Latest request by appointment date; falls back to the first request when none has a date.
@JvmName("mostRecentOrNull_2")
fun List<Pro.LeadPro.ServiceRequest>.mostRecentOrNull(): Pro.LeadPro.ServiceRequest? {
    // Same rule for appointment dates.
    return filter { it.appointmentDateTime != null }.maxByOrNull { it.appointmentDateTime!! }
        ?: firstOrNull()
}
