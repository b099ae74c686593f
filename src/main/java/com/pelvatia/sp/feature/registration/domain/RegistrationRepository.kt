/*
 * Defines the data calls that registration uses: creating an account and logging in, searching for
 * existing service providers and claiming them, creating a new provider, recording a sales lead,
 * and setting up Square payments. Most calls return RxJava Single or Completable streams. The two
 * payment calls are suspend functions that return RepoTry, so callers run them from coroutines
 * rather than subscribing.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.api.gateway.platform.vo.LoginResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateUserResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Region
import com.pelvatia.sp.data.redux.session.PaymentProcessorsResponse
import com.pelvatia.sp.data.redux.session.SessionServiceProvider
import com.pelvatia.sp.util.RepoTry
import io.reactivex.Completable
import io.reactivex.Single

interface RegistrationRepository {
    fun claimServiceProvider(
        spId: Long
    ): Completable

    /**
     * The confirmation password and both consent flags are passed through as given; nothing in
     * this signature checks them.
     */
    fun createAccount(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        passwordConfirm: String,
        acceptAgreement: Boolean,
        enabledContractPreferences: Boolean
    ): Single<CreateUserResponse>

    /**
     * cid is the only nullable field, so every other lead field must be supplied, even if empty.
     */
    fun createAnonymousSalesforceLead(
        firstName: String,
        lastName: String,
        businessName: String,
        phoneNumber: String,
        businessZipCode: String,
        selectedCategory: Int,
        cid: String?
    ): Completable

    /**
     * authToken is passed in by the caller rather than held by the repository. The claim flag is
     * passed alongside the business details.
     */
    fun createServiceProvider(
        authToken: String,
        name: String,
        categoryId: Long,
        addressFirstLine: String,
        city: String,
        region: Region,
        postalCode: String,
        email: String,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        website: String?,
        referralSource: String?,
        claim: Boolean
    ): Single<CreateServiceProviderResult>

    suspend fun createSquareAccessToken(
        spId: Long,
        authCode: String?,
    ): RepoTry<CreateSquareAccessTokenResponse>

    fun fetchServiceProvider(
        authToken: String,
        id: Long
    ): Single<SessionServiceProvider>

    /**
     * Only name is required; each of the other search fields may be null.
     */
    fun findMatches(
        name: String,
        phone: String?,
        email: String?,
        addressFirst: String?,
        city: String?,
        region: String?,
        country: String?,
        postalCode: String?
    ): Single<List<MatchSearchResult>>

    fun login(
        email: String,
        password: String
    ): Single<Pair<LoginResponse, List<SessionServiceProvider>>>

    suspend fun setSpPrimaryPaymentProcessor(
        spId: Long,
        name: String?,
    ): RepoTry<PaymentProcessorsResponse>

    /**
     * Carries the new provider's id together with its status string.
     */
    data class CreateServiceProviderResult(
        val serviceProviderId: Long,
        val status: String
    )

    /**
     * isClaimed shows whether a matched provider already has an owner; the address fields may be
     * null.
     */
    data class MatchSearchResult(
        val id: Long,
        val name: String,
        val phoneNumber: String?,
        val addressFirstLine: String?,
        val addressSecondLine: String?,
        val city: String?,
        val region: String?,
        val postalCode: String?,
        val isClaimed: Boolean
    )
}
