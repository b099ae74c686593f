/*
 * Persists and reads the signed-in session and the selected user id through two injected
 * DataStores: a typed store for the token fields and a preferences store for one long key. Writers
 * are suspend functions that replace or clear stored data. Readers return Flows that map each
 * stored snapshot, so collectors see later writes. Several readers parse the access token as a JWT
 * to derive values from its claims.
 */
package com.belnomex.unified.utility.datastore

import android.content.res.Resources
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.belnomex.datastore.Authentication
import com.belnomex.unified.network.Authentication as AuthenticationIn
import com.auth0.android.jwt.JWT
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class AlDataStoreUtil @Inject constructor(
    private val authenticationDataStore: DataStore<Authentication>,
    private val userDataStore: DataStore<Preferences>) {

    suspend fun storeAuth(authentication: AuthenticationIn) {
        // Copies every field of the incoming object into the stored message, overwriting all prior
        // values in one atomic update.
        authenticationDataStore.updateData { preferences ->
            preferences.toBuilder()
                .setAccessToken(authentication.accessToken)
                .setExpiresIn(authentication.expiresIn)
                .setRefreshExpiresIn(authentication.refreshExpiresIn)
                .setRefreshToken(authentication.refreshToken)
                .setTokenType(authentication.tokenType)
                .setIdToken(authentication.idToken)
                .setNotBeforePolicy(authentication.notBeforePolicy)
                .setSessionState(authentication.sessionState)
                .setScope(authentication.scope)
                .build()
        }
    }

    suspend fun purgeAuth() {
        // clear() resets every field to its default, so the access token becomes empty and
        // hasUserAuthedWithAl then emits false.
        authenticationDataStore.updateData { preferences ->
            preferences.toBuilder().clear().build()
        }
    }

    fun getAuth(): Flow<AuthenticationIn> {
        return authenticationDataStore.data.map { authentication ->
            AuthenticationIn(
                authentication.accessToken,
                authentication.expiresIn,
                authentication.refreshExpiresIn,
                authentication.refreshToken,
                authentication.tokenType,
                authentication.idToken,
                authentication.notBeforePolicy,
                authentication.sessionState,
                authentication.scope)
        }
    }

    suspend fun hasUserAuthedWithAl(): Flow<Boolean> {
        return authenticationDataStore.data.map { preferences ->
            preferences.accessToken != ""
        }
    }

    fun isAdsUser(): Flow<Boolean> {
        return authenticationDataStore.data.map { authentication ->
            if (authentication.accessToken.isEmpty()) return@map false
            val issuer = JWT(authentication.accessToken).getClaim("iss").asString()
            // True only when the issuer claim contains the realm path; a missing issuer claim
            // gives false.
            issuer?.contains(REALMS_ADS_USER) ?: false
        }
    }

    suspend fun storeUserId(userId: Long) {
        userDataStore.edit { preferences ->
            preferences[USER_ID] = userId
        }
    }

    suspend fun getUserId(): Flow<Long> {
        return userDataStore.data.map {
            // A missing key, or the -1 marker written by purgeSelectedUser, makes the flow throw
            // NotFoundException to its collector instead of emitting.
            it[USER_ID]?.takeIf { id -> id != -1L }
                ?: throw Resources.NotFoundException()
        }
    }

    suspend fun purgeSelectedUser() {
        userDataStore.edit {
            // -1 marks that no user is selected
            it[USER_ID] = -1L;
        }
    }

    @Throws(Resources.NotFoundException::class)
    fun getTokenExpiry(): Flow<Long> {
        val token = authenticationDataStore.data.map { preferences ->
            preferences.accessToken
        }
        // Parses the token on each emission; a token without an "exp" claim throws
        // NotFoundException.
        return token.map { accessToken ->
            JWT(accessToken).getClaim("exp").asLong() ?: throw Resources.NotFoundException()
        }
    }

    companion object {
        /**
         * Shared by storeUserId, getUserId and purgeSelectedUser.
         */
        internal val USER_ID = longPreferencesKey(name = "user_id")
        private const val REALMS_ADS_USER = "realms/ads-user"
    }
}
