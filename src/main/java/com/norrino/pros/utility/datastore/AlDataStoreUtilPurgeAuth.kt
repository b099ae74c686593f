package com.norrino.pros.utility.datastore

import com.belnomex.datastore.Authentication

/**
 * Update step of purgeAuth: clears every field of the stored [Authentication].
 */
internal class AlDataStoreUtilPurgeAuth {

    /**
     * Every field goes back to its default value, so no token from an earlier session survives the
     * purge.
     */
    suspend operator fun invoke(auth: Authentication) =
        auth.toBuilder().clear().build()
}
