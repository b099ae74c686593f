package com.pelvatia.mobile.api.gateway.membermanagement

import com.pelvatia.mobile.api.gateway.membermanagement.vo.ContactInformation
import com.pelvatia.mobile.api.gateway.membermanagement.vo.CreateMemberResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.FetchMemberInfoByUserIdResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.GetFavoritesResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.NewMemberAddress
import com.pelvatia.mobile.api.gateway.membermanagement.vo.UpdateUserResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.UserAddress

import io.reactivex.Completable
import io.reactivex.Single

/**
 * RxJava counterpart of MemberManagementGatewayApi with the same operations. There is no ApiResult
 * wrapper here: a subscriber receives either the response value or an error signal.
 * acceptMemberAgreement has no response body, so it returns a Completable where the coroutine
 * version returns ApiResult<Unit>.
 */
interface RxMemberManagementGatewayApi {

    /**
     * Gets the ContactInformation for the user with the provided id
     *
     * @param userId member id of member to get.
     * @return Single emitting result: [FetchMemberInfoByUserIdResponse]
     */
    fun getUserById(userId: Long): Single<FetchMemberInfoByUserIdResponse>

    /**
     * Updates a user's information based on the properties specified in the model.
     *
     * @param userId      member id of member to update.
     * @param firstName   updated first name (if any) of the member.
     * @param lastName    updated last name (if any) of the member.
     * @param contactInfo updated contact information of the member.
     * @param address     address entity that contains the best way to contact you.
     * @return Single emitting result: [UpdateUserResponse]
     */
    fun updateUser(
        userId: Long,
        firstName: String? = null,
        lastName: String? = null,
        contactInfo: ContactInformation? = null,
        address: UserAddress? = null
    ): Single<UpdateUserResponse>

    /**
     * Creates a new Angi Member.
     *
     * @param email                    The email to associate with the member.
     * @param password                 An optional password
     * @param firstName                First name for the member.
     * @param lastName                 Last name for the member.
     * @param phoneNumber              Phone number for the member.
     * @param address                  Address information for the member.
     * @param acceptMembershipAgreement True if member is accepting agreement, false otherwise.
     * @param optInNotifications       True if opting into notifications, false otherwise.
     * @param source                   The endpoint for creating this member.
     * @return Create member api result.
     */
    @Throws
    fun createMember(
        email: String,
        password: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        phoneNumber: String? = null,
        address: NewMemberAddress? = null,
        acceptMembershipAgreement: Boolean,
        optInNotifications: Boolean,
        source: String,
        createLegacyMembersip: Boolean? = null
    ): Single<CreateMemberResponse>

    /**
     * Accept's a member's agreement to Angi's terms of service.
     *
     * @return Accept member agreement api result.
     */
    @Throws
    fun acceptMemberAgreement(): Completable

    /**
     * Retrieves the list of pro's the user marked favorite for a list of pro categories
     *
     * @return a list of FavoritesResponse
     */
    @Throws
    fun getFavorites(): Single<GetFavoritesResponse>
}
