/*
 * Exposes user attribute operations by handing each call to a repository built from the given
 * configuration provider and logger. None of its methods adds logic of its own, so each result
 * comes straight from the repository.
 */
package com.belnomex.angipropreferences.permissions

import com.belnomex.angipropreferences.logger.CustomActionLogger
import com.belnomex.angipropreferences.permissions.userattribute.UserAttribute
import com.belnomex.angipropreferences.permissions.userattribute.UserAttributeRepository
import com.belnomex.angipropreferences.permissions.userattribute.UserAttributesRepositoryImpl
import com.belnomex.angipropreferences.result.OperationResult

/**
 * Entry point for syncing and querying user attributes.
 */
class UserAttributeService (
    private val clientConfiguration: NetworkConfigProvider,
    private val logger: CustomActionLogger
){

    /**
     * Because this is an internal var, code in the same module can replace the default repository.
     */
    internal var userAttributeRepository: UserAttributeRepository = UserAttributesRepositoryImpl(
        clientConfiguration, logger,
    )

    /**
     * Function to clear all user attributes before sync.
     * */
    suspend fun syncUserAttributes() {
        // This only clears stored attributes; the repository's sync call runs from
        // fetchUserAttributes instead.
        userAttributeRepository.clearUserAttributes()
    }
    suspend fun updateUserAttribute(userAttribute: UserAttribute): Boolean {
        // Returns the Boolean that the repository's getUserAttribute lookup gives for this
        // attribute.
        return userAttributeRepository.getUserAttribute(userAttribute)
    }

    suspend fun fetchUserAttributes(): OperationResult<Unit> {
        // Passes the repository's OperationResult back unchanged.
        return userAttributeRepository.syncUserAttributes()
    }
}
