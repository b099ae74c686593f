package com.pelvatia.mobile.api.gateway.membermanagement

import com.pelvatia.mobile.api.gateway.membermanagement.v2.MemberManagementGatewayApiV2
import com.pelvatia.mobile.api.gateway.membermanagement.vo.ContactInformation
import com.pelvatia.mobile.api.gateway.membermanagement.vo.CreateMemberResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.FetchMemberInfoByUserIdResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.GetFavoritesResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.NewMemberAddress
import com.pelvatia.mobile.api.gateway.membermanagement.vo.UpdateUserResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.UserAddress
import com.pelvatia.mobile.api.gateway.util.ApiResult

/**
 * Coroutine counterpart of RxMemberManagementGatewayApi. Every call returns its response wrapped
 * in ApiResult instead of a bare value or stream.
 */
interface MemberManagementGatewayApi {

    /**
     * Gets the ContactInformation for the user with the provided id
     *
     * @param userId member id of member to get.
     * @return [ApiResult] of [FetchMemberInfoByUserIdResponse]
     */
    @Throws
    suspend fun getUserById(userId: Long): ApiResult<FetchMemberInfoByUserIdResponse>

    /**
     * Updates a user's information based on the properties specified in the model.
     *
     * @param userId      member id of member to update.
     * @param firstName   updated first name (if any) of the member.
     * @param lastName    updated last name (if any) of the member.
     * @param contactInfo updated contact information of the member.
     * @param address     address entity that contains the best way to contact you.
     * @return Member api result.
     */
    @Throws
    suspend fun updateUser(
        userId: Long,
        firstName: String? = null,
        lastName: String? = null,
        contactInfo: ContactInformation? = null,
        address: UserAddress? = null
    ): ApiResult<UpdateUserResponse>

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
    suspend fun createMember(
        email: String,
        password: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        phoneNumber: String? = null,
        address: NewMemberAddress? = null,
        acceptMembershipAgreement: Boolean,
        optInNotifications: Boolean,
        source: String,
        createLegacyMembership: Boolean? = null
    ): ApiResult<CreateMemberResponse>

    /**
     * Accept's a member's agreement to Angi's terms of service.
     *
     * @return Accept member agreement api result.
     */
    @Throws
    suspend fun acceptMemberAgreement(): ApiResult<Unit>

    /**
     * Retrieves the list of pro's the user marked favorite for a list of pro categories
     *
     * @return a list of FavoritesResponse
     */
    @Throws
    suspend fun getFavorites(): ApiResult<GetFavoritesResponse>

    /**
     * Gives access to the V2 endpoints through the same object, so callers can reach both versions
     * from a single instance.
     */
    val v2: MemberManagementGatewayApiV2
}
