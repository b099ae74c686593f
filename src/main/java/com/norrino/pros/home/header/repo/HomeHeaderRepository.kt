/*
 * Declares the home header data contract and a factory that wraps a possibly null connection
 * framework in the default implementation.
 */
package com.norrino.pros.home.header.repo

import com.norrino.sharedcomponents.UnifiedConnectionFramework
import kotlinx.coroutines.flow.Flow

interface HomeHeaderRepository {
    companion object {
        fun createInstance(unifiedConnectionFramework: UnifiedConnectionFramework?): HomeHeaderRepository {
            return HomeHeaderRepositoryImpl(unifiedConnectionFramework)
        }
    }

    /**
     * Each call returns a new cold flow.
     */
    fun hasMultipleLeadsBusinesses(): Flow<Boolean>
}
