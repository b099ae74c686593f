package com.norrino.pros.utility.datastore

import com.belnomex.datastore.Authentication
import com.norrino.pros.network.Authentication as Authentication2

/**
 * Update step of storeAuth: copies the values of [source] into the stored [Authentication].
 *
 * @param source the [Authentication2] source.
 */
internal class AlDataStoreUtilStoreAuth(private val source: Authentication2) {

    /**
     * Only these nine fields are replaced from source; any other field already set in auth keeps
     * its stored value.
     */
    suspend operator fun invoke(auth: Authentication) =
        auth.toBuilder()
            .setAccessToken(source.accessToken)
            .setExpiresIn(source.expiresIn)
            .setRefreshExpiresIn(source.refreshExpiresIn)
            .setRefreshToken(source.refreshToken)
            .setTokenType(source.tokenType)
            .setIdToken(source.idToken)
            .setNotBeforePolicy(source.notBeforePolicy)
            .setSessionState(source.sessionState)
            .setScope(source.scope)
            .build()
}
