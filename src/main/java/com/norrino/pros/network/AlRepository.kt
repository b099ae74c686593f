/*
 * Signs a pro in and out, refreshes tokens, and answers questions about the signed-in user by
 * combining the auth web service with a local data store and reading claims from the stored access
 * token's JWT. Sign-in calls the service, saves the returned authentication, then reads that saved
 * token back through multiOrSingleLeadIds to decide whether to store a company id. Most read
 * methods are flows built on observeAuth, so they follow whatever authentication the data store
 * currently holds. Methods with a catch turn a missing or undecodable token into false or into no
 * value, while the others pass such errors to the collector.
 */
package com.norrino.pros.network

import android.content.res.Resources
import com.auth0.android.jwt.JWT
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.network.almodels.AccountRecoveryBody
import com.norrino.pros.network.almodels.AuthRequestBody
import com.norrino.pros.network.almodels.BusinessesBody
import com.norrino.pros.network.almodels.RefreshTokenBody
import com.norrino.pros.network.errors.GeneralNetworkException
import com.norrino.pros.network.errors.MigratedAccountException
import com.norrino.pros.network.errors.UnauthorizedException
import com.norrino.pros.utility.TimeUtility
import com.norrino.pros.utility.datastore.AlDataStoreUtil
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.AuthTypeChange
import com.norrino.sharedcomponents.split.SplitRepository
import com.belnomex.angipropreferences.permissions.UserAttributeService
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

@Singleton
@Instrumented
class AlRepository @Inject constructor(
    private val webservice: AuthService,
    private val dataStore: AlDataStoreUtil,
    private val timeUtility: TimeUtility,
    private val json: Json,
    private val permissionsRepository: Provider<UserAttributeService>,
    private val splitRepository: SplitRepository,
    private val analyticsInterface: AnalyticsInterface,
) {

    companion object {
        private const val ADS_CLAIM = "ads"
        private const val LEADS_CLAIM = "leads"
        private const val LEADS_ADMIN_TOKEN = "AngiLeadsAdmin"
        private const val LEADS_ASSOCIATE_TOKEN = "AngiLeadsAssociate"
        private const val SUB_CLAIM = "sub"
        private const val PRO_IS_MIGRATED = "pro_is_migrated"
        private const val MUST_USE_NEW_CREDENTIALS = "Must use new credentials"
        /**
         * Company id stored when the token carries no leads claim.
         */
        private const val ERROR_ID = -1L
    }

    suspend fun storeUserCompany(userId: Long, companyName: String? = null) {
        dataStore.saveUserCompany(userId, companyName)
    }

    /**
     * Emits true once after a successful sign-in. Failures are thrown to the collector: 401 gives
     * UnauthorizedException, a 403 carrying the migrated error body gives
     * MigratedAccountException, and every other failure gives GeneralNetworkException, each with
     * the status code as its message.
     */
    fun auth(username: String, password: String) = flow {
        val response = webservice.auth(
            authRequestBody = AuthRequestBody(
                username = username,
                password = password,
            ),
        )

        if (!response.isSuccessful) {
            when (response.code()) {
                401 -> throw UnauthorizedException(response.code().toString())

                403 -> {
                    val errorBody =
                        response.errorBody()?.string()
                            ?: throw GeneralNetworkException(response.code().toString())
                    // A 403 whose decoded body is not the migrated pair falls through to the
                    // general exception below.
                    val errorResponseBody = json.decodeFromString<ErrorResponseBody>(errorBody)
                    if (errorResponseBody.isMigratedError()) {
                        throw MigratedAccountException(response.code().toString())
                    }
                }
            }

            throw GeneralNetworkException(response.code().toString())
        }

        // Must come before multiOrSingleLeadIds, which reads the token back from the data store
        // rather than from this response.
        dataStore.saveAuthentication(response.body()!!)

        // Without leads roles in the token, store the business from the leads claim
        if (!multiOrSingleLeadIds().first()) {
            val jwt = JWT(response.body()!!.accessToken)
            val leadClaim: LeadsEntitlements? = jwt.getClaim(LEADS_CLAIM)
                .asObject(LeadsEntitlements::class.java)
            // Picks the first business where the user is leads admin or associate. If the claim
            // lists businesses but none has either role, first throws and the flow fails before
            // emitting.
            val bizId = leadClaim?.business_access?.first { business ->
                LEADS_ADMIN_TOKEN in business.roles || LEADS_ASSOCIATE_TOKEN in business.roles
            }?.id ?: ERROR_ID
            storeUserCompany(bizId)
        }

        emit(true)
    }

    /**
     * The contact is sent as the email field; any non-2xx response is rethrown as HttpException
     * carrying the response.
     */
    fun findAccountV2(contact: String) = flow {
        val response = webservice.findAccountV2(
            accountRecoveryBody = AccountRecoveryBody(
                email = contact,
            ),
        )

        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        emit(true)
    }

    /**
     * Null when nothing is stored or the stored flow completes without a value.
     */
    suspend fun getAccessToken() = dataStore.observeAuthentication().firstOrNull()?.accessToken

    fun observeAuth(): Flow<Authentication?> = dataStore.observeAuthentication()

    /**
     * Only businesses whose proType is exactly "Leads" are kept; a non-2xx response is thrown as
     * HttpException.
     */
    fun getBusinessList(): Flow<List<BusinessesBody>> = flow {
        val response = webservice.businessListV4()

        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        // Keep only leads businesses
        emit(response.body()!!.getServiceProviderList().filter { it.proType == "Leads" })
    }

    fun observeUserId(): Flow<Long> = dataStore.observeUserId()

    /**
     * Emits the sub claim for each stored authentication. A null authentication or an undecodable
     * token ends the flow without a value, because the catch emits nothing.
     */
    fun getSub() = dataStore.observeAuthentication()
        .map { authentication -> JWT(authentication?.accessToken!!).getClaim(SUB_CLAIM).asString() }
        .catch { }

    /**
     * HTTP failures are emitted as Result.failure instead of thrown. For example, ids [5, 9] with
     * entityId 9 count one hit and give success, while entityId 7 counts zero and gives the "Not
     * accessible" failure. A null body also counts as zero.
     */
    fun hasAccessToBusiness(entityId: Long): Flow<Result<Any>> = flow {
        val response = webservice.businessListV4()

        if (response.isSuccessful) {
            val numberOfHits =
                response.body()?.getServiceProviderList()?.count { it.id == entityId } ?: 0
            if (numberOfHits > 0) {
                emit(Result.success(Any()))
            } else {
                emit(Result.failure(Exception("Not accessible")))
            }
        } else {
            emit(Result.failure(HttpException(response)))
        }
    }

    fun observeSessionValid() = dataStore.observeSessionValid()

    /**
     * A data store error becomes a single false, and the flow then completes.
     */
    fun isAdsRealmUser(): Flow<Boolean> = flow {
        emitAll(dataStore.observeAdsRealmUser().catch { emit(false) })
    }

    fun isLeadsRealmUser(): Flow<Boolean> = flow {
        emitAll(dataStore.observeLeadsRealmUser().catch { emit(false) })
    }

    /** The server refuses the token: it has expired or was already ended. */
    private fun Response<*>.isInvalidTokenError() = code() == 401

    /**
     * Both fields must match exactly. Because they default to "", a body missing either field
     * never matches.
     */
    private fun ErrorResponseBody.isMigratedError() =
        this.error == PRO_IS_MIGRATED &&
            this.errorDescription == MUST_USE_NEW_CREDENTIALS

    /**
     * Compares the token's sub claim to userId. A null authentication or an undecodable token
     * emits false.
     */
    fun isSameUser(
        userId: String,
    ) = observeAuth().map { uaaAuth ->
        JWT(uaaAuth!!.accessToken).getClaim(SUB_CLAIM).asString() == userId
    }.catch { emit(false) }

    @Throws(Resources.NotFoundException::class)
    fun isTokenExpired() = dataStore.observeTokenExpiration().map { timeUtility.isExpired(it) }

    /**
     * Uses only the first stored authentication. Revocation counts as done on success or 401. Any
     * other failure, and any exception, is swallowed by the catch, so local data is purged either
     * way.
     */
    suspend fun logOut() {
        observeAuth()
            .map {
                if (it != null) {
                    val responseBody: Response<Unit> =
                        webservice.logout(refreshTokenBody = RefreshTokenBody(it.refreshToken))
                    if (responseBody.isSuccessful || responseBody.isInvalidTokenError()) {
                        Timber.d("revokeToken network success or invalid token error response")
                    } else {
                        throw Exception("revokeToken network failure")
                    }
                }
            }
            .catch { }
            .firstOrNull()

        // Runs whatever the revoke outcome was.
        purgeAuth()

        // log out event
        analyticsInterface.trackSnowplowEvent(
            AuthTypeChange(
                AuthenticationType.NONE.authTypeAnalytics,
                AuthenticationType.OIDC.authTypeAnalytics,
            ),
        )
    }

    private suspend fun purgeAuth() {
        dataStore.clearAuthentication()
        dataStore.clearUserData()
    }

    /**
     * True when the roles claim contains leads admin or leads associate. A null authentication
     * throws a NullPointerException to the collector.
     */
    fun multiOrSingleLeadIds(): Flow<Boolean> = observeAuth().map {
        val roles = JWT(it!!.accessToken).getClaim("roles").asList(String::class.java)
        (Role.LEADS_ADMIN in roles) || (Role.LEADS_ASSOCIATE in roles)
    }

    /**
     * For each stored authentication it calls refresh and saves any returned body. It gives
     * success(false) only on 401, success(true) for every other status, and failure when the call
     * itself threw, including a null authentication.
     */
    fun refreshToken(): Flow<Result<Boolean>> = observeAuth().map {
        val responseBody: Result<Response<Authentication>?> = runCatching {
            webservice.refresh(refreshTokenBody = RefreshTokenBody(it!!.refreshToken))
                .also { response -> response.body()?.let { auth -> dataStore.saveAuthentication(auth) } }
        }
        if (responseBody.isSuccess) {
            if (responseBody.getOrNull()!!.isInvalidTokenError().not()) {
                Result.success(true)
            } else {
                Result.success(false)
            }
        } else {
            Result.failure(responseBody.exceptionOrNull()!!)
        }
    }

    /**
     * Decoded from a 403 body. The defaults let a body that lacks a field still decode.
     */
    @Serializable
    data class ErrorResponseBody(
        val error: String = "",
        @SerialName("error_description")
        val errorDescription: String = "",
    )
}
