package com.norrino.pros.apprating

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the last action that may prompt for an app rating, stored by ordinal in the data source.
 */
@Singleton
class RateThisAppTriggersRepository @Inject constructor(
    private val rateThisAppDataSource: RateThisAppDataSource
) {
    fun getTriggers(): Flow<RateThisAppTriggers> =
        rateThisAppDataSource.getCacheAppRateTrigger().map { RateThisAppTriggers.fromOrdinal(it) }

    fun saveTriggers(trigger: RateThisAppTriggers) {
        rateThisAppDataSource.cacheAppRateTrigger(trigger.ordinal)
    }
}
