/*
 * Reads a user's primary mobile number from member management and enrolls the user for SMS by
 * updating that number and then saving a contact preference. Both calls return a Single of
 * UserSmsEnrollment.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.data

import com.pelvatia.mobile.api.gateway.membermanagement.RxMemberManagementGatewayApi
import com.pelvatia.mobile.api.gateway.membermanagement.vo.ContactInformation
import com.pelvatia.mobile.api.gateway.serviceprovider.RxServiceProviderGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.sp.feature.smsNotifcationEnrollment.domain.SmsEnrollmentRepository
import com.pelvatia.sp.feature.smsNotifcationEnrollment.domain.UserSmsEnrollment
import io.reactivex.Single
import javax.inject.Inject

class RealSmsEnrollmentRepository @Inject constructor(
    private val memberManagementGatewayApi: RxMemberManagementGatewayApi,
    private val serviceProviderGatewayApi: RxServiceProviderGatewayApi
) : SmsEnrollmentRepository {
    override fun getPrimaryMobileContactInfo(userId: Long): Single<UserSmsEnrollment> {
        return memberManagementGatewayApi.getUserById(userId).map {
            // A null primaryContactInformation gives an enrollment with a null number instead of
            // an error.
            UserSmsEnrollment(userId, it.primaryContactInformation?.mobilePhoneNumber)
        }
    }

    override fun enrollForSms(
        user: UserSmsEnrollment,
        mobilePhoneNumberToUpdate: String,
        contactPref: ContactPreference
    ): Single<UserSmsEnrollment> {
        return memberManagementGatewayApi.updateUser(
            user.userId, contactInfo = ContactInformation(
                mobilePhoneNumber = mobilePhoneNumberToUpdate
            )
        ).flatMap {
            serviceProviderGatewayApi.updateAssociateContactPreferences(
                user.userId, mutableListOf(contactPref)
            ).map {
                // The result carries the number that was sent, not a value read back from either
                // response.
                UserSmsEnrollment(
                    user.userId,
                    mobilePhoneNumberToUpdate
                )
            }
        }
    }
}
