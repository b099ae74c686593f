/*
 * Declares the SMS data calls. One looks up a user's primary mobile contact, and the other enrolls
 * that user with a number and ContactPreference; each emits one UserSmsEnrollment.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.domain

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import io.reactivex.Single

interface SmsEnrollmentRepository {
    fun getPrimaryMobileContactInfo(userId: Long): Single<UserSmsEnrollment>

    fun enrollForSms(
        user: UserSmsEnrollment,
        mobilePhoneNumberToUpdate: String,
        contactPref: ContactPreference
    ): Single<UserSmsEnrollment>
}
