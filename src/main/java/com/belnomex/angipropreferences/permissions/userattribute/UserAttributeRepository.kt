/*
 * Suspending contract to sync, clear and read user attributes; only syncing reports an
 * OperationResult.
 */
package com.belnomex.angipropreferences.permissions.userattribute

import com.belnomex.angipropreferences.result.OperationResult

interface UserAttributeRepository {
    suspend fun syncUserAttributes(): OperationResult<Unit>

    suspend fun clearUserAttributes()

    suspend fun getUserAttribute(userAttribute: UserAttribute): Boolean
}
