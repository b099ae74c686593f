package com.pelvatia.sp.feature.smsNotifcationEnrollment.domain

/** The signed-in user and the mobile number SMS notifications go to, if any. */
data class UserSmsEnrollment(
    val userId: Long,
    val mobilePhoneNumber: String?
)
