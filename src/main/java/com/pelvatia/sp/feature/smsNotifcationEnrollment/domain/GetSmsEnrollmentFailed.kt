/*
 * Wraps an optional error from a failed enrollment lookup; throwable defaults to null.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.domain

data class GetSmsEnrollmentFailed(val throwable: Throwable? = null)
