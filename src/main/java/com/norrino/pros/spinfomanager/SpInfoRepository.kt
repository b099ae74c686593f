/*
 * Reads the stored company name and entity id from AlDataStoreUtil as single-value flows with
 * fallback constants, as a continuous deduplicated id stream, and through blocking or suspending
 * getters. The other members are aliases of getEntityId, getEntityIdFlow or entityIdFlow2, so
 * changing those three changes every alias.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.utility.datastore.AlDataStoreUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

@Singleton
class SpInfoRepository @Inject constructor(private val dataStore: AlDataStoreUtil) {

    fun getCompanyNameFlow(): Flow<String> {
        return flow {
            // Takes only the first stored value and then completes. A null value or an error from
            // the data store yields INVALID_COMPANY_NAME instead.
            emit(dataStore.observeCompanyName().firstOrNull() ?: INVALID_COMPANY_NAME)
        }.catch {
            emit(INVALID_COMPANY_NAME)
        }
    }

    @Deprecated("do not use for new development", replaceWith = ReplaceWith("getEntityIdFlow()"))
    fun getEntityId():Long? {
        // Blocks the calling thread until the first value arrives. Errors become INVALID_ID, but a
        // null value is returned as null, unlike in getEntityIdFlow.
        return runBlocking {
            dataStore.observeUserId().catch {
                emit(INVALID_ID)
            }.firstOrNull()
        }
    }

    fun getEntityIdFlow(): Flow<Long> {
        return flow {
            emit(dataStore.observeUserId().firstOrNull() ?: INVALID_ID)
        }.catch { emit(INVALID_ID) }
    }

    // Stored entity id as is, without fallback to INVALID_ID
    fun getStoredEntityIdFlow(): Flow<Long?> {
        return dataStore.observeUserId()
    }

    /** The stored entity id as it changes (-1 when no business is picked). */
    val entityIdFlow2: Flow<Long>
        /**
         * Unlike getEntityIdFlow, this keeps observing and drops consecutive repeats. Each access
         * builds a new flow that has no error fallback.
         */
        @JvmName("entityIdFlow2Value") get() = dataStore.observeUserId().distinctUntilChanged()

    fun getEntityIdFlow2(): Flow<Long> = entityIdFlow2

    val entityIdFlow: Flow<Long>
        @JvmName("entityIdFlowValue") get() = entityIdFlow2

    fun entityIdFlow(): Flow<Long> = entityIdFlow2

    fun observeEntityId(): Flow<Long> = entityIdFlow2

    fun getSpId(): Flow<Long> = getEntityIdFlow()

    val entityId: Long?
        @JvmName("entityIdValue") get() = getEntityId()

    fun getBusinessId(): Long? = getEntityId()

    /**
     * Suspends instead of blocking, and falls back to INVALID_ID for both null and errors.
     */
    suspend fun getSuspendEntityId(): Long = getEntityIdFlow().firstOrNull() ?: INVALID_ID
    suspend fun getSuspendedCompanyName() :String= getCompanyNameFlow().firstOrNull() ?: INVALID_COMPANY_NAME

    private companion object {
        private const val INVALID_COMPANY_NAME = ""
        private const val INVALID_ID = -1L
    }
}
