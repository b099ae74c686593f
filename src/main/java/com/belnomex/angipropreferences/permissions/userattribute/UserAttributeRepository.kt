package com.belnomex.angipropreferences.permissions.userattribute

import com.belnomex.angipropreferences.result.OperationResult

interface UserAttributeRepository {
    /**
     * Failure comes back as an OperationResult; success carries Unit.
     */
    suspend fun refreshAttributes(): OperationResult<Unit>
    suspend fun clearAttributes()
    suspend fun hasAttribute(userAttribute: UserAttribute): Boolean
}
