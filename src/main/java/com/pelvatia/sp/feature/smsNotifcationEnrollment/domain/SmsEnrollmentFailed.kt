/*
 * Wraps an optional error from a failed SMS enrollment; throwable defaults to null.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.domain

data class SmsEnrollmentFailed(val throwable: Throwable? = null)
