/*
 * Wraps an auth web service and a local data store so callers get login, token refresh, logout and
 * business-selection results, mostly as flows. Tokens saved by auth or refreshToken are read back
 * from the store and decoded as JWTs. Their "leads" claim lists business-access entries with
 * roles, and entries holding the admin role decide whether a business is picked automatically and
 * which id is stored as the selected user. Flows built with flow {} make no network call until
 * collected. logOut contacts the server before purgeAuth clears the stored tokens and the
 * selection.
 */
package com.belnomex.unified.network

import android.content.res.Resources
import com.belnomex.unified.network.almodels.AccountRecoveryBody
import com.belnomex.unified.network.almodels.AuthRequestBody
import com.belnomex.unified.network.almodels.RefreshTokenBody
import com.belnomex.unified.network.errors.UnauthorizedException
import com.belnomex.unified.utility.TimeUtility
import com.belnomex.unified.utility.datastore.AlDataStoreUtil
import com.auth0.android.jwt.JWT
import com.norrino.sharedcomponents.UnifiedEnvironment
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException
import timber.log.Timber

@Singleton
class AlRepository @Inject constructor(
    internal val webservice: AlWebservice,
    internal val dataStore: AlDataStoreUtil,
    internal val timeUtility: TimeUtility,
    private val unifiedEnvironment: UnifiedEnvironment
) {
    /**
     * The "leads" and "sub" names are JWT claim keys; the admin role string is matched exactly
     * against each entry's roles.
     */
    companion object {
        private const val LEADS_CLAIM = "leads"
        private const val LEADS_ADMIN_TOKEN = "AngiLeadsAdmin"
        private const val SUB_CLAIM = "sub"
        private const val ERROR_ID = -1L
    }

    fun auth(username: String, password: String) = flow {
        val resp = webservice.auth(AuthRequestBody(username, password))
        if (resp.isSuccessful) {
            // Auth must be stored before multipleLeadIds runs, because that method reads the token
            // back from the data store, not from this response.
            dataStore.storeAuth(resp.body()!!)
            // With a single admin business, select it right away
            if (!multipleLeadIds().first()) {
                val jwt = JWT(resp.body()!!.accessToken)
                val claim = jwt.getClaim(LEADS_CLAIM).asObject(LeadsEntitlements::class.java)

                // Example: entries [{id 5, roles [x]}, {id 9, roles [AngiLeadsAdmin]}] give 9. If
                // the claim or its list is null, ERROR_ID (-1) is stored instead.
                val firstValueId = claim?.business_access?.first { ba ->
                    ba.roles.indexOfFirst { roleName ->
                        roleName == LEADS_ADMIN_TOKEN
                    } != -1
                }?.id ?: ERROR_ID

                setUserId(firstValueId)
            }
            emit(true)
        } else {
            // A 401 maps to UnauthorizedException so callers can tell bad credentials apart; any
            // other failure throws a plain Exception.
            if (resp.code() == 401) {
                throw UnauthorizedException()
            }
            throw Exception()
        }
    }

    suspend fun multipleLeadIds() = dataStore.getAuth().map { auth ->
        val login = auth?.accessToken ?: ""

        val jwt = JWT(login)
        val claim = jwt.getClaim(LEADS_CLAIM).asObject(LeadsEntitlements::class.java)
        // Counts only entries holding the admin role. Two such entries give true (the user must
        // choose); one or none give false.
        val count = claim?.business_access?.count { ba -> ba.roles.indexOfFirst { roleName ->
            roleName == LEADS_ADMIN_TOKEN
        } != -1 } ?: 0
        count > 1
    }

    suspend fun getSub() = dataStore.getAuth().map { auth ->
        val login = auth?.accessToken ?: ""
        val jwt = JWT(login)
        // Emits an empty string when the token carries no sub claim.
        jwt.getClaim(SUB_CLAIM).asString() ?: ""
    }

    suspend fun setUserId(userId: Long) {
        dataStore.storeUserId(userId)
    }

    suspend fun getSelectedUserId(): Flow<Long> = dataStore.getUserId()

    suspend fun hasUserAuthedWithAl(): Flow<Boolean> = dataStore.hasUserAuthedWithAl()

    suspend fun refreshToken() = dataStore.getAuth().map { auth ->
        val refresh = auth?.refreshToken ?: ""
        // Every value emitted by the stored-auth flow triggers one refresh call with the stored
        // refresh token. A failed response throws inside the flow.
        val resp = webservice.refresh(RefreshTokenBody(refresh))
        if (resp.isSuccessful) {
            dataStore.storeAuth(resp.body()!!)
            true
        } else {
            throw Exception()
        }
    }

    suspend fun logOut() {
        // firstOrNull collects only the first stored value, so the server logout runs at most
        // once. catch logs its errors, so purgeAuth still runs when the call fails.
        dataStore.getAuth().map { auth ->
            when (val refresh = auth?.refreshToken) {
                // With no refresh token there is nothing to revoke, so the server is skipped.
                null, "" -> Unit
                else -> webservice.logout(RefreshTokenBody(refresh))
            }
        } .catch {
            Timber.d("Error in logout call")
        }.firstOrNull()

        purgeAuth()
    }

    fun getAuth(): Flow<Authentication?> = dataStore.getAuth()

    private suspend fun purgeAuth() {
        dataStore.purgeAuth()
        dataStore.purgeSelectedUser()
    }

    @Throws(Resources.NotFoundException::class)
    fun isTokenExpired(): Flow<Boolean> = dataStore.getTokenExpiry().map { expiry ->
        expiry < timeUtility.getCurrentTimeInSeconds()
    }

    fun findAccountV2(contact: String) = flow {
        val resp = webservice.findAccountV2(AccountRecoveryBody(contact))
        if (!resp.isSuccessful) {
            throw HttpException(resp)
        }
        emit(true)
    }

    suspend fun selectFirstBusinessId() = dataStore.getAuth().map { auth ->
        val login = auth?.accessToken ?: ""
        val jwt = JWT(login)
        val claim = jwt.getClaim(LEADS_CLAIM).asObject(LeadsEntitlements::class.java)
        // Picks the first admin-role entry, stores it as the selected user and emits its id.
        // Unlike auth, it has no -1 fallback.
        val firstValueId = claim?.business_access?.filter { ba ->
            ba.roles.indexOfFirst { roleName ->
                roleName == LEADS_ADMIN_TOKEN
            } != -1
        }?.first()?.id!!
        setUserId(firstValueId)
        firstValueId
    }

    fun getBusinessList() = flow {
        val resp = webservice.businessListV3()
        if (!resp.isSuccessful) {
            throw HttpException(resp)
        }
        emit(resp.body()!!)
    }

    suspend fun isAdsUser() = flow {
        // Emits a single snapshot of the stored flag, not later changes.
        emit(dataStore.isAdsUser().first())
    }


    suspend fun hasAccessToBusiness(entityId: Long) = flow {
        val resp = webservice.businessListV3()
        if (resp.isSuccessful) {
            // A null body or list counts as zero matches. Example: providers with ids [3, 7] and
            // entityId 7 give access.
            val hasAccess = (resp.body()?.serviceProviders?.filter { provider ->
                provider.id == entityId
            }?.size ?: 0) > 0

            if (hasAccess) {
                // Outcomes are wrapped in Result rather than thrown, so collectors must check
                // isSuccess.
                emit(Result.success(Any()))
            } else {
                emit(Result.failure(Exception("Not accessible")))
            }
        } else {
            emit(Result.failure(HttpException(resp)))
        }
    }
}
