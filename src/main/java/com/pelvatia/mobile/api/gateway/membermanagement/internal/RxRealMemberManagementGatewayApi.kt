package com.pelvatia.mobile.api.gateway.membermanagement.internal

import com.pelvatia.mobile.api.gateway.membermanagement.MemberManagementGatewayInterceptor
import com.pelvatia.mobile.api.gateway.membermanagement.RxMemberManagementGatewayApi
import com.pelvatia.mobile.api.gateway.membermanagement.vo.ContactInformation
import com.pelvatia.mobile.api.gateway.membermanagement.vo.CreateMemberResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.FetchMemberInfoByUserIdResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.GetFavoritesResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.NewMemberAddress
import com.pelvatia.mobile.api.gateway.membermanagement.vo.UpdateUserResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.UserAddress
import com.pelvatia.mobile.api.gateway.util.apiResultToRxCompletable
import com.pelvatia.mobile.api.gateway.util.apiResultToRxSingle
import com.pelvatia.mobile.api.gateway.util.toVoidResult
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.Authenticator
import okhttp3.OkHttpClient

/**
 * Delegates every call to coroutineApi, which is built from the same constructor arguments, and
 * converts each result into an Rx Single or Completable.
 */
internal class RxRealMemberManagementGatewayApi(
    gatewayBaseUrl: String,
    interceptor: MemberManagementGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder
) : RxMemberManagementGatewayApi {

    // Errors reach callers through the Rx streams, so the coroutine API gets a handler of its own.
    val coroutineApi = RealMemberManagementGatewayApi(
        gatewayBaseUrl,
        interceptor,
        authenticator,
        gsonBuilder,
        clientBuilder,
        object : GatewayErrorHandler {}
    )

    /**
     * Arguments are passed by position, and several neighbouring String? parameters would swap
     * without a compile error if either signature were reordered.
     */
    override fun createMember(email: String, password: String?, firstName: String?, lastName: String?, phoneNumber: String?, address: NewMemberAddress?, acceptMembershipAgreement: Boolean, optInNotifications: Boolean, source: String, createLegacyMembersip: Boolean?): Single<CreateMemberResponse> = apiResultToRxSingle { coroutineApi.createMember(email, password, firstName, lastName,phoneNumber, address, acceptMembershipAgreement, optInNotifications, source, createLegacyMembersip) }

    /**
     * Gets the user's favorite service providers. <br/>
     * <br/>
     * Be sure to assign the Rx Subscribers Disposable to its respective CompositeDisposable object so it can be properly disposed when necessary (e.g. on Activity.onDestroy()).
     * @return Rx Subscriber to GetFavoritesResponse if Response is OK
     * @see GetFavoritesResponse
     */
    override fun getFavorites(): Single<GetFavoritesResponse> = apiResultToRxSingle { coroutineApi.getFavorites() }

    /**
     * The return type is inferred, so changing what coroutineApi.updateUser returns also changes
     * this override's type.
     */
    override fun updateUser(userId: Long, firstName: String?, lastName: String?, contactInfo: ContactInformation?, address: UserAddress?) =
            apiResultToRxSingle { coroutineApi.updateUser(userId, firstName, lastName, contactInfo, address) }

    /**
     * A Completable carries no value, so the result goes through toVoidResult before conversion
     * and only success or failure reaches the subscriber.
     */
    override fun acceptMemberAgreement(): Completable = apiResultToRxCompletable { coroutineApi.acceptMemberAgreement().toVoidResult() }

    /**
     * The return type is inferred from coroutineApi.getUserById, as with updateUser.
     */
    override fun getUserById(userId: Long) =
            apiResultToRxSingle { coroutineApi.getUserById(userId) }
}
