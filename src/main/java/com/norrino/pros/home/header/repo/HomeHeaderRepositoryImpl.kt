/*
 * Answers whether the user has more than one leads business by reading one value from the
 * connection framework and emitting it.
 */
package com.norrino.pros.home.header.repo

import com.norrino.sharedcomponents.UnifiedConnectionFramework
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

@Singleton
class HomeHeaderRepositoryImpl(
    private val unifiedConnectionFramework: UnifiedConnectionFramework?
) : HomeHeaderRepository {

    override fun hasMultipleLeadsBusinesses(): Flow<Boolean> {
        return flow {
            // Only the first value is taken, so later updates are ignored; a null framework or a
            // null flow yields false.
            val value = unifiedConnectionFramework?.hasMultipleLeadsBusinesses()?.first() ?: false
            emit(value)
        }
    }
}
