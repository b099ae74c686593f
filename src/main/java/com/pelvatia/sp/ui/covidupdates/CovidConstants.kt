/*
 * Holds the keys for COVID-19 profile answers (work availability and its detail, masks and gloves,
 * sanitizing, exterior-only work, video calls, remote payment) and the text of the three
 * availability choices.
 */
package com.pelvatia.sp.ui.covidupdates

const val COVID_WORK_AVAILABILITY = "COVID-19-WorkAvailability"
const val COVID_AVAILABILITY_DETAIL = "COVID-19-AvailabilityDetail"

const val COVID_WORK_MASK_GLOVES = "COVID-19-WearMasksGloves"
const val COVID_WORK_SANITIZE_AREA = "COVID-19-SanitizeAreaTouched"
const val COVID_WORK_EXT_ONLY = "COVID-19-ExteriorWorkOnly"
const val COVID_WORK_VIDEO_CALL = "COVID-19-VideoCalling"
const val COVID_WORK_REMOTE_PAYMENT = "COVID-19-AcceptRemotePayment"

const val COVID_WORK_ACTIVELY = "Actively Performing Full Services"
const val COVID_WORK_LIMITED = "Offering Limited Services"
const val COVID_WORK_TEMP_CLOSED = "Temporarily Closed"
