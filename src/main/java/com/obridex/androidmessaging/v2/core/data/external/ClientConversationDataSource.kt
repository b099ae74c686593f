/*
 * Declares the contract a host app implements to supply conversation tokens, conversations for a
 * pro and consumer pair, enhanced inbox details and feature flags, with the suspending lookups
 * reporting failure through Result.
 */
package com.obridex.androidmessaging.v2.core.data.external

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Interface for client side data source public APIs.
 */
@Instrumented
interface ClientConversationDataSource {
    val clientName: String
    suspend fun getConversationToken(): Result<ConversationTokenDto>
    suspend fun getConversationForUsers(proId: String, consumerId: String): Result<ConversationDto>
    val isEnhancedInboxEnabled: Boolean
    suspend fun getEnhancedInboxDetails(request: EnhancedInboxDetailsRequest): Result<EnhancedInboxDetailsDto>
    /**
     * Batch form of getEnhancedInboxDetails, where a single Result covers the whole list.
     */
    suspend fun getAllEnhancedInboxDetails(requests: List<EnhancedInboxDetailsRequest>): Result<List<EnhancedInboxDetailsDto>>
    suspend fun isConversationCleanupEnabled(): Boolean
}
