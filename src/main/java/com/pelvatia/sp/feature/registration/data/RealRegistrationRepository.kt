/*
 * Implements the registration repository by forwarding each call to one of several gateway APIs.
 * Most methods return RxJava Single or Completable values, and the two suspend methods return
 * RepoTry results. Some methods add fixed source labels, and some reshape gateway responses into
 * domain types such as MatchSearchResult, CreateServiceProviderResult and SessionServiceProvider.
 * The class holds no state beyond its injected gateways, so each call stands alone.
 */
package com.pelvatia.sp.feature.registration.data

import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.platform.PlatformGatewayApi
import com.pelvatia.mobile.api.gateway.platform.RxPlatformGatewayApi
import com.pelvatia.mobile.api.gateway.platform.vo.LoginResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.RxServiceProviderGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateUserResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Region
import com.pelvatia.sp.api.gateway.authenticateObs
import com.pelvatia.sp.data.redux.session.PaymentProcessorsResponse
import com.pelvatia.sp.data.redux.session.SessionServiceProvider
import com.pelvatia.sp.data.redux.session.toEntity
import com.pelvatia.sp.data.redux.session.toSessionServiceProvider
import com.pelvatia.sp.feature.registration.domain.CreateSquareAccessTokenResponse
import com.pelvatia.sp.feature.registration.domain.RegistrationRepository
import com.pelvatia.sp.util.RepoTry
import com.pelvatia.sp.util.toRepoTry
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Two platform gateways are injected: the Rx one is used only by login, and the coroutine one only
 * by createSquareAccessToken.
 */
class RealRegistrationRepository @Inject constructor(
    val officeHomeGatewayApi: RxOfficeHomeGatewayApi,
    val serviceProviderGatewayApi: RxServiceProviderGatewayApi,
    val platformGatewayApi: RxPlatformGatewayApi,
    val platformGatewayApiCoroutine: PlatformGatewayApi,
    val bmtGatewayApi: BmtGatewayApi
) : RegistrationRepository {

    override fun createAnonymousSalesforceLead(
        firstName: String,
        lastName: String,
        businessName: String,
        phoneNumber: String,
        businessZipCode: String,
        selectedCategory: Int,
        cid: String?
    ): Completable {
        // The leading arguments are positional, so their order must follow the gateway's signature
        // rather than this method's parameter order. The lead is always tagged with the same
        // refSource label.
        return officeHomeGatewayApi.createAnonymousSalesforceLead(
            firstName,
            lastName,
            phoneNumber,
            businessName,
            businessZipCode,
            selectedCategory,
            refSource = "Self Registration - Pro App",
            cid = cid
        )
    }

    override fun createAccount(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        passwordConfirm: String,
        acceptAgreement: Boolean,
        enabledContractPreferences: Boolean
    ): Single<CreateUserResponse> {
        return serviceProviderGatewayApi.createUser(
            firstName,
            lastName,
            email,
            password,
            passwordConfirm,
            acceptAgreement,
            enabledContractPreferences
        )
    }

    override fun login(
        email: String,
        password: String
    ): Single<Pair<LoginResponse, List<SessionServiceProvider>>> {

        // Authentication goes through the shared authenticateObs helper with the Rx platform and
        // office home gateways. It emits the login response paired with the session providers.
        return authenticateObs(
            email,
            password,
            platformGatewayApi,
            officeHomeGatewayApi
        )
    }

    override fun findMatches(
        name: String,
        phone: String?,
        email: String?,
        addressFirst: String?,
        city: String?,
        region: String?,
        country: String?,
        postalCode: String?
    ): Single<List<RegistrationRepository.MatchSearchResult>> {
        // The final argument is always true for every search from this repository.
        return serviceProviderGatewayApi.searchServiceProviders(
            name,
            phone,
            email,
            addressFirst,
            city,
            region,
            country,
            postalCode,
            true
        ).map { serviceProviderSearchResults ->
            serviceProviderSearchResults.serviceProviders.map {
                // Picks the first primary address and otherwise falls back to the first address of
                // any kind. For example, [A, B(primary)] gives B, [A, C] with no primary gives A,
                // and an empty list gives null, which leaves every address field of the result
                // null.
                val address = it.addresses.filter { it.isPrimary }.firstOrNull()
                    ?: it.addresses?.firstOrNull()
                // If any returned provider has a null isClaimed, the non-null assertion throws
                // inside map. That error ends the whole search Single instead of skipping the one
                // entry.
                RegistrationRepository.MatchSearchResult(
                    it.id,
                    it.name,
                    it.contactInfo?.primaryPhone,
                    address?.firstLine,
                    address?.secondLine,
                    address?.city,
                    address?.region,
                    address?.postalCode,
                    it.isClaimed!!
                )
            }
        }
    }

    override fun createServiceProvider(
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
    ): Single<RegistrationRepository.CreateServiceProviderResult> {
        // The fixed "Pro Android" value fills the argument slot between website and
        // referralSource. Only the new provider's id and status are kept from the response.
        return serviceProviderGatewayApi.createServiceProvider(
            name,
            categoryId,
            addressFirstLine,
            city,
            region,
            postalCode,
            email,
            firstName,
            lastName,
            phoneNumber,
            website,
            "Pro Android",
            referralSource,
            claim
        ).map { createServiceProviderResponse ->
            RegistrationRepository.CreateServiceProviderResult(
                createServiceProviderResponse.serviceProviderId,
                createServiceProviderResponse.status
            )
        }
    }

    /**
     * The token is sent with the v4 provider information request. The matched provider is
     * converted with toSessionServiceProvider before it is emitted.
     */
    override fun fetchServiceProvider(
        authToken: String,
        id: Long
    ): Single<SessionServiceProvider> =

        officeHomeGatewayApi.v4.getServiceProviderInformation(
            listOf(id),
            authToken
        ).map {
            // Only one id is requested, but the result is still matched by id. A response without it
            // ends the Single with an error, as a Single cannot emit null.
            it.serviceProviders.first { it.id == id }
                .toSessionServiceProvider()
        }

    /**
     * The two middle arguments are always null, and the claim carries the same source label used
     * for anonymous leads.
     */
    override fun claimServiceProvider(spId: Long): Completable =
        serviceProviderGatewayApi.claimServiceProvider(
            spId,
            null,
            null,
            "Self Registration - Pro App"
        )

    /**
     * A suspend call on the coroutine platform gateway; toRepoTry wraps the outcome and converts a
     * response with toEntity. The nullable authCode is passed by name.
     */
    override suspend fun createSquareAccessToken(
        spId: Long,
        authCode: String?
    ): RepoTry<CreateSquareAccessTokenResponse> =
        platformGatewayApiCoroutine.v1.createSquareAccessToken(
            spId,
            authCode = authCode
        ).toRepoTry { it.toEntity() }

    /**
     * Same pattern as createSquareAccessToken, but through the business management gateway. A null
     * name is passed on to the gateway unchanged.
     */
    override suspend fun setSpPrimaryPaymentProcessor(
        spId: Long,
        name: String?
    ): RepoTry<PaymentProcessorsResponse> {
        return bmtGatewayApi.setSpPrimaryPaymentProcessor(
            spId,
            name
        ).toRepoTry { it.toEntity() }
    }
}
