/*
 * Contract for creating an account, suspended so callers must run it inside a coroutine.
 */
package com.belnomex.unified.ui.addbusiness.repository

interface AddBusinessRepository {
    suspend fun createAccount()
}
