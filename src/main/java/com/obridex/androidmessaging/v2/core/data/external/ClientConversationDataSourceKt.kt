/*
 * Picks the service request with the latest appointment start, else the list's first request, else
 * null.
 */
@file:JvmName("ClientConversationDataSourceKt")

package com.obridex.androidmessaging.v2.core.data.external

fun List<ServiceRequestDto>.mostRecentOrNull(): ServiceRequestDto? {
    // Null start times are filtered out first, so the `!!` never throws; an empty list returns
    // null.
    return this
        .filter { it.appointmentStartDateTime != null }
        .maxByOrNull { serviceRequest -> serviceRequest.appointmentStartDateTime!! }
        ?: this.firstOrNull()
}
