/*
 * Binds the account-creation contract to one injectable instance shared across the dependency
 * graph.
 */
package com.belnomex.unified.ui.addbusiness.repository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AddBusinessRepositoryImpl @Inject constructor() : AddBusinessRepository {
    override suspend fun createAccount() {
    }
}
