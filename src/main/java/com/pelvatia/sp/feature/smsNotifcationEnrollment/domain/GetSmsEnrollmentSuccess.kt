/*
 * Holds one UserSmsEnrollment: a user id with an optional mobile number.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.domain

data class GetSmsEnrollmentSuccess(val enrollment: UserSmsEnrollment)
