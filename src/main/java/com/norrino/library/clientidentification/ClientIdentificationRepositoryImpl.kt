/*
 * Keeps this app's client identity with the backend and builds signed JWTs for requests. A
 * generated client id, a deactivation flag and the API token are stored in SharedPreferences, and
 * the token is also cached in memory. The clientInfo getter resolves the token in this order: the
 * cache, then the stored value, then the network through registerOrUpdateToken. That call either
 * asks for a new token for the stored id or registers a fresh UUID with the keystore public key.
 * getJwtAuthorization signs per-request claims under the current client id, and the network and
 * signing calls block the calling thread through blockingGet.
 */
package com.norrino.library.clientidentification

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.obridex.security.HaJwt
import com.obridex.security.Keystore
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.R
import com.norrino.library.clientidentification.configuration.ClientIdentificationConfiguration
import com.norrino.library.utils.kotlinextensions.sha256
import com.norrino.library.utils.kotlinextensions.toHexString
import okhttp3.Authenticator
import okhttp3.Interceptor
import timber.log.Timber
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

@Instrumented
class ClientIdentificationRepositoryImpl(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val webserviceCreator: ClientIdentificationWebService.Creator,
    private val keystore: Keystore,
    private val haJwt: HaJwt,
    private val apiUserName: String = context.resources.getString(R.string.r_username),
    private val configuration: ClientIdentificationConfiguration,
    private val gatewayProxy: String,
    private val interceptor: Interceptor? = null,
    private val authenticator: Authenticator? = null
) : ClientIdentificationRepository {

    /**
     * In-memory token, null until clientInfo resolves one; invalidateToken marks it invalid
     * instead of clearing it.
     */
    private var clientToken: ClientToken? = null

    /**
     * Header shared by every JWT this class signs.
     */
    private val jwtHeader by lazy { mapOf(Pair("typ", "JWT")) }

    /**
     * Evaluated once, on first use, from the configuration.
     */
    private val affiliateIdClaim by lazy {
        Pair(
            "affiliateId",
            configuration.affiliateId
        )
    }

    private val apiUserNameClaim by lazy { Pair("apiUserName", apiUserName) }

    /**
     * A custom getter, so each access yields a new UUID and every authorization JWT gets a
     * distinct jti.
     */
    private val jtiClaim: Pair<String, UUID>
        get() = Pair("jti", UUID.randomUUID())

    /**
     * Reads the stored id on each access, so it is "" while no client is registered.
     */
    private val subClaim: Pair<String, String>
        get() = Pair("sub", clientId)

    /**
     * Hex SHA-256 of the request body ties the JWT to its payload; an empty body is still hashed.
     */
    private fun bodyClaim(body: ByteArray): Pair<String, String> =
        Pair("bodyHash", body.sha256().toHexString())

    private fun generateClientId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * The sub claim comes from the stored id through subClaim, while the parameter goes to
     * generateJWT; the only caller passes the stored id, so both are the same.
     */
    private fun generateFetchNewTokenDTO(clientId: String): FetchNewTokenDTO {
        val payload: Map<String, Any> = mapOf(subClaim, apiUserNameClaim)
        val jwt = haJwt.generateJWT(
            jwtHeader,
            null,
            null,
            null,
            payload,
            clientId,
            Date()
        ).blockingGet()

        return FetchNewTokenDTO(
            clientId = clientId,
            requestToken = jwt
        )
    }

    /**
     * The payload has no sub claim because the new id is only stored after registration succeeds.
     */
    private fun generateRegisterDTO(clientId: String): RegisterClientDTO {
        val publicKey64: String = Base64.encodeToString(
            keystore.publicKey.encoded,
            Base64.NO_WRAP
        ) ?: ""

        val payload = mapOf(apiUserNameClaim)
        val jwt = haJwt.generateJWT(
            jwtHeader,
            null,
            null,
            null,
            payload,
            clientId,
            Date()
        ).blockingGet()

        return RegisterClientDTO(
            clientId = clientId,
            clientPublicKey = publicKey64,
            apiUserName = apiUserName,
            requestToken = jwt
        )
    }

    private fun httpMethodClaim(method: String) = Pair("httpMethod", method)

    /**
     * Called only after a successful registration, so a failed attempt leaves no id behind.
     */
    private fun onClientRegistered(clientId: String) {
        this.clientId = clientId
    }

    /**
     * Builds a new web service on each call. A non-empty stored id asks for a new token, and an
     * empty one registers a new client.
     */
    private fun registerOrUpdateToken(): ClientToken? = webserviceCreator.create(context, interceptor, authenticator).run {
        when {
            clientId.isNotEmpty() -> {
                try {
                    val registerDTO = generateFetchNewTokenDTO(clientId)
                    val response = getNewToken(gatewayProxy, registerDTO).blockingGet()
                    if (response.isSuccessful) {
                        response.body()
                    } else {
                        // The error body is read once and parsed into ClientIdentificationError; a
                        // missing body just returns null.
                        val errorBodyJson = response.errorBody()?.string()
                        if (errorBodyJson != null) {
                            val error = Gson().fromJson(
                                errorBodyJson,
                                ClientIdentificationError::class.java
                            )
                            // The server rejected this id or its signature, so the id is cleared
                            // and a fresh UUID is registered in its place.
                            if (error.getErrorType() == ErrorType.CLIENT_NOT_REGISTERED
                                || error.getErrorType() == ErrorType.INVALID_CLIENT_SIGNATURE
                            ) {
                                unRegisterClient()
                                val newClientId = generateClientId()
                                val registerClientDTO = generateRegisterDTO(newClientId)
                                val registerResponse = registerClient(gatewayProxy, registerClientDTO).blockingGet()
                                // The id stays cleared, so the next attempt goes down the
                                // registration branch.
                                if (!registerResponse.isSuccessful) return null
                                onClientRegistered(newClientId)
                                return registerResponse.body()
                            } else if (error.getErrorType() == ErrorType.CLIENT_DEACTIVATED) {
                                // The flag is persisted and the result is still null.
                                deactivateClient()
                            }
                        }

                        null
                    }
                } catch (t: Throwable) {
                    Timber.e(t)
                    null
                }
            }
            else -> {
                val newClientId = generateClientId()
                val registerClientDTO = generateRegisterDTO(newClientId)
                val response = registerClient(gatewayProxy, registerClientDTO).blockingGet()
                if (response.isSuccessful) {
                    val token = response.body()
                    onClientRegistered(newClientId)
                    token
                } else {
                    // Clears any id so that the next call retries registration.
                    unRegisterClient()
                    null
                }
            }
        }
    }

    private fun unRegisterClient() {
        clientId = ""
    }

    private fun urlClaim(url: String) = Pair("url", url)

    @Synchronized
    override fun deactivateClient() {
        clientDeactivated = true
    }

    /**
     * With token validation disabled, only the isValid flag decides whether a cached or stored
     * token is reused.
     */
    override val clientInfo: ClientInfo
        @Synchronized get() {
        return if (!configuration.isEnabled) {
            Timber.d("API security is disabled")
            ClientInfo(securityDisabled = true)
        } else {
            Timber.d("API security is disabled")
            if (clientToken.isValid(configuration.isTokenValidationEnabled).not()) {
                // Check tokenString in prefs
                val tokenKey = sharedPreferences.getString(TOKEN_KEY, null)
                val clientTokenValue = if (tokenKey != null) ClientToken(tokenKey) else null

                if (clientTokenValue.isValid(configuration.isTokenValidationEnabled).not()) {
                    // Fetch new tokenString from BE
                    clientToken = registerOrUpdateToken()

                    // Store tokenString in prefs
                    clientToken?.apply { sharedPreferences.edit().putString(TOKEN_KEY, apiToken).apply() }
                } else {
                    clientToken = clientTokenValue
                }
            }
            // clientId may be "" here if registration failed.
            ClientInfo(clientToken, clientId)
        }
    }

    /**
     * Returns null when security is disabled. Otherwise the claims are built and a JWT is signed
     * with the stored client id and an expiry.
     */
    override fun getJwtAuthorization(body: ByteArray, method: String, url: String) = if (!configuration.isEnabled) {
        null
    } else {
        val claims: MutableMap<String, Any> = mutableMapOf<String, Any>(
            jtiClaim,
            subClaim,
            affiliateIdClaim,
            bodyClaim(body),
            httpMethodClaim(method),
            urlClaim(url)
        ).apply {
            // Entity claims are added only when the configuration supplies them.
            configuration.entityId?.let { put(ENTITY_ID_KEY, it) }
            configuration.entityHash?.let { put(ENTITY_HASH_KEY, it) }
        }
        // For example, signing at 1,000,000 ms gives an expiry of 1,900,000 ms, that is 15 minutes
        // later.
        val expire = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(JWT_EXPIRE_MINUTES)

        haJwt.generateJWT(
            jwtHeader,
            null,
            Date(expire),
            configuration.issuer,
            claims,
            clientId,
            Date()
        ).blockingGet()
    }

    /**
     * After this, the next clientInfo access finds no valid token and an empty id, so it registers
     * a new client.
     */
    @Synchronized
    override fun invalidateRegistration() {
        invalidateToken()
        unRegisterClient()
    }

    @Synchronized
    override fun invalidateToken() {
        // The cached token is marked invalid, so isValid rejects it.
        clientToken?.apply { isValid = false }
        sharedPreferences.edit().remove(TOKEN_KEY).apply()
    }

    override val isClientDeactivated: Boolean
        @Synchronized get() = clientDeactivated

    /**
     * Backed directly by preferences with no cache; apply updates the in-memory value at once and
     * writes to disk later.
     */
    private var clientDeactivated: Boolean
        get() = sharedPreferences.getBoolean(CLIENT_DEACTIVATED_KEY, false)
        set(value) {
            sharedPreferences.edit().putBoolean(CLIENT_DEACTIVATED_KEY, value).apply()
        }

    /**
     * An empty value removes the key, and an absent key reads as "", so "" always means no
     * registered client.
     */
    private var clientId: String
        @Synchronized get() = sharedPreferences.getString(CLIENT_ID_KEY, "") ?: ""
        @Synchronized set(value) {
            when {
                value.isNotEmpty() -> sharedPreferences.edit()
                    .putString(CLIENT_ID_KEY, value)
                    .apply()
                else -> sharedPreferences.edit().remove(CLIENT_ID_KEY).apply()
            }
        }

    companion object {
        private const val SHARED_PREFS_NAME =
            "CLIENT_IDENTIFICATION_SHARED_PREFS"
        private const val TOKEN_KEY = "CLIENT_TOKEN_KEY"
        private const val CLIENT_ID_KEY = "CLIENT_ID_KEY"
        private const val ENTITY_ID_KEY = "entityId"
        private const val ENTITY_HASH_KEY = "entityHash"
        private const val CLIENT_DEACTIVATED_KEY = "CLIENT_DEACTIVATED_KEY"
        private const val JWT_EXPIRE_MINUTES = 15L

        /**
         * Opens the private preferences file whose keys are listed above.
         */
        fun getSharedPreferences(context: Context) =
            context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Lets tests preset the in-memory token without any network call.
     */
    @VisibleForTesting
    fun setClientTokenForTesting(clientToken: ClientToken?) {
        this.clientToken = clientToken
    }
}
