/*
 * Keeps the session tokens in a typed DataStore and the picked business id and company name in a
 * Preferences DataStore. Each write builds an updater object and calls it on the current data
 * inside the store's transaction. Each read maps the store's data flow, so a collector gets a new
 * value on every change. An empty access token stands for no session, and the realm and expiry
 * checks decode the access token as a JWT on each emission.
 */
package com.norrino.pros.utility.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.auth0.android.jwt.JWT
import com.belnomex.datastore.Authentication
import com.norrino.pros.network.Authentication as Authentication2
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The AL session (tokens) and the business that the user picked, kept in data stores.
 */
@Singleton
class AlDataStoreUtil @Inject constructor(
    private val authenticationDataStore: DataStore<Authentication>,
    private val userDataStore: DataStore<Preferences>
) {

    suspend fun saveAuthentication(authentication: Authentication2) {
        // updateData hands in the stored value and keeps whatever the updater returns as the new
        // one.
        authenticationDataStore.updateData { AlDataStoreUtilStoreAuth(authentication)(it) }
    }

    suspend fun clearAuthentication() {
        authenticationDataStore.updateData { AlDataStoreUtilPurgeAuth()(it) }
    }

    /** The stored tokens, or null when no one is signed in. */
    fun observeAuthentication(): Flow<Authentication2?> = authenticationDataStore.data.map { auth ->
        if (auth.accessToken.isEmpty()) null else Authentication2(
            auth.accessToken,
            auth.expiresIn,
            auth.refreshExpiresIn,
            auth.refreshToken,
            auth.tokenType,
            auth.idToken,
            auth.notBeforePolicy,
            auth.sessionState,
            auth.scope
        )
    }

    /** True while a session is stored (an expired access token is refreshed on use). */
    fun observeSessionValid(): Flow<Boolean> = authenticationDataStore.data.map {
        // Both tokens must be non-empty; neither expiry is checked here.
        it.accessToken.isNotEmpty() && it.refreshToken.isNotEmpty()
    }

    fun observeAdsRealmUser(): Flow<Boolean> = authenticationDataStore.data.map {
        // The ads realm is found by a substring match on the iss claim; a token without iss gives
        // false.
        it.accessToken.isNotEmpty() && (JWT(it.accessToken).getClaim("iss").asString()?.contains(REALMS_ADS_USER) ?: false)
    }

    fun observeLeadsRealmUser(): Flow<Boolean> = authenticationDataStore.data.map {
        // Only the presence of the leads claim counts, not its value.
        it.accessToken.isNotEmpty() && JWT(it.accessToken).claims.containsKey(LEADS_CLAIM)
    }

    /** The access token's expiry, in seconds since the epoch; fails when the token has none. */
    fun observeTokenExpiration(): Flow<Long> = authenticationDataStore.data.map {
        // There is no empty-token check here, so this flow expects a stored token; a missing exp
        // throws out through the collector.
        JWT(it.accessToken).getClaim("exp").asLong() ?: throw IllegalStateException("Token has no expiry")
    }

    suspend fun saveUserCompany(userId: Long, companyName: String?) {
        // edit applies the updater to a mutable copy of the preferences and saves the result as
        // one change.
        userDataStore.edit { AlDataStoreUtilStoreUserId(userId, companyName)(it) }
    }

    suspend fun clearUserData() {
        userDataStore.edit { AlDataStoreUtilPurgeSelectedUser()(it) }
    }

    /** The picked business's id; -1 when none is picked. */
    fun observeUserId(): Flow<Long> = userDataStore.data.map { it[userIdKey()] ?: -1L }

    fun observeCompanyName(): Flow<String> = userDataStore.data.map { it[companyNameKey()] ?: "" }

    companion object {
        private val USER_ID = longPreferencesKey("user_id")
        private val COMPANY_NAME = stringPreferencesKey("company_name")
        private const val REALMS_ADS_USER = "realms/ads-user"
        private const val LEADS_CLAIM = "leads"

        /**
         * These expose the private keys so that other code can address the same entries.
         */
        fun userIdKey(): Preferences.Key<Long> = USER_ID
        fun companyNameKey(): Preferences.Key<String> = COMPANY_NAME
    }
}
