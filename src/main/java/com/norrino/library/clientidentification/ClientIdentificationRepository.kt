package com.norrino.library.clientidentification

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException

/**
 * Supplies the client token, the client id and the per-request JWT. Also holds the deactivation
 * flag that the refresh interceptor checks.
 */
@Instrumented
interface ClientIdentificationRepository {

    /**
     * Gets a Json Web Token Authorization for the request being made.
     *
     * @param body the HTTP Body of the request the JWT will be included with
     * @param method the HTTP Method of the request the JWT will be included with
     * @param url the HTTP URL of the request the JWT will be included with
     *
     * @return a new JWT specifically crafted for the request being made
     */
    fun getJwtAuthorization(body: ByteArray, method: String, url: String): String?

    /**
     * If a request is rejected with a 401 that indicates an invalid token, you should call this method.
     */
    fun invalidateToken()

    /**
     * If a request to any api responds a clientIdNotRegistered error, you should call this method.
     */
    fun invalidateRegistration()

    /**
     * Retrieves the client info used to identify a client
     *
     * @return the client info
     */
    @get:Throws(IOException::class)
    val clientInfo: ClientInfo

    /**
     * Sets a flag that the client has been deactivated.
     */
    fun deactivateClient()

    /**
     * Query if client has been deactivated.
     */
    val isClientDeactivated: Boolean

    companion object {

        /**
         * Carries clientToken.apiToken. HA_CLIENT_TOKEN carries the JWT for the request.
         */
        const val HA_TOKEN_HEADER = "HA_TOKEN"
        const val HA_CLIENT_TOKEN_HEADER = "HA_CLIENT_TOKEN"
        /**
         * Set to clientId on the URL before signing.
         */
        const val CLIENT_ID_PARAM_NAME = "r_client_id"
    }
}
