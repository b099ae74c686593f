/*
 * Wraps a settable ClientConversationDataSource so callers get cold flows or default values. Each
 * flow method calls the data source only when collected and emits one Result. Any throwable,
 * including the NullPointerException from an unset dataSource, becomes a failed Result. Flag
 * getters fall back to false on any throwable.
 */
package com.obridex.androidmessaging.v2.core.data.external

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Abstraction over the client side data source.
 */
@Instrumented
class ClientConversationRepository {

    var dataSource: ClientConversationDataSource? = null

    /**
     * catch only sees upstream throwables, so an exception from getData becomes a single failure
     * emission while one thrown by the collector still propagates.
     */
    private fun <T> flowOrFailure(getData: suspend () -> Result<T>): Flow<Result<T>> = flow {
        emit(getData.invoke())
    }.catch { throwable: Throwable ->
        emit(Result.failure(throwable))
    }

    fun getConversationToken(): Flow<Result<ConversationTokenDto>> = flowOrFailure {
        dataSource!!.getConversationToken()
    }

    fun getConversationForUsers(
        proId: String,
        consumerId: String
    ): Flow<Result<ConversationDto>> = flowOrFailure {
        dataSource!!.getConversationForUsers(proId, consumerId)
    }

    val isEnhancedInboxEnabled: Boolean
        get() = try {
            dataSource!!.isEnhancedInboxEnabled
        } catch (ignore: Throwable) {
            false
        }

    fun getEnhancedInboxDetails(request: EnhancedInboxDetailsRequest):
        Flow<Result<EnhancedInboxDetailsDto>> = flowOrFailure {
            dataSource!!.getEnhancedInboxDetails(request)
    }

    fun getAllEnhancedInboxDetails(requests: List<EnhancedInboxDetailsRequest>):
        Flow<Result<List<EnhancedInboxDetailsDto>>> = flowOrFailure {
            dataSource!!.getAllEnhancedInboxDetails(requests)
        }
    /**
     * Provides the client name, or an empty string when no data source is set.
     */
    val clientName: String
        get() {
            return dataSource?.clientName ?: ""
        }

    /**
     * Also returns false when dataSource is null, since the exception thrown by !! is caught.
     */
    suspend fun isConversationCleanupEnabled(): Boolean {
        return try {
            dataSource!!.isConversationCleanupEnabled()
        } catch (ignore: Throwable) {
            false
        }
    }
}
