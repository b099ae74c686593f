/*
 * Declares the contract for session and account work: a token stream, suspend checks answering
 * through Boolean Flows, business switching, and logout and navigation calls that return nothing.
 */
package com.norrino.sharedcomponents

import android.view.View
import kotlinx.coroutines.flow.Flow

interface UnifiedConnectionFramework {
    val accessToken: Flow<String>
    fun sessionId(): String
    fun segmentKey(): String
    suspend fun refreshAccessToken(): Flow<Boolean>
    suspend fun isAdsUser(): Flow<Boolean>
    fun findAccountV2(contact: String): Flow<Boolean>
    suspend fun hasUserAuthedWithAl(): Flow<Boolean>
    fun logoutUnauthorized()
    fun logout()
    suspend fun hasMultipleLeadsBusinesses(): Flow<Boolean>
    fun navigateToUnifiedLoginProp()
    /**
     * Success or failure arrives as a Result inside the Flow.
     */
    suspend fun switchBusiness(entityId: Long): Flow<Result<Any>>
    fun showBusinessSelection(view: View)
    fun navigateToUnifiedBusinessList()
    fun navigateToUnifiedLogin()
}
