/*
 * Stores a single string template under one key. The flow reads it back, and saving suspends until
 * the edit is written.
 */
package com.norrino.sharedcomponents.quickmessages

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** Keeps the pro's own quick-message template in DataStore; "" while none is saved. */
class CustomQuickMessageTemplateCacheV2(
    private val dataStore: DataStore<Preferences>,
    private val dispatcher: CoroutineDispatcher,
) : QuickMessageTemplateDataSource.CustomTemplateDataSource {

    private val key = stringPreferencesKey(customTemplateKey)

    /**
     * The getter builds a new flow on each access. A missing key emits "" rather than null.
     */
    override val messageTemplate: Flow<String>
        get() = dataStore.data.map { it[key].orEmpty() }.flowOn(dispatcher)

    /**
     * Returns only after DataStore has written the value. The messageTemplate flow then emits it.
     */
    override suspend fun saveMessageTemplate(message: String) {
        withContext(dispatcher) {
            dataStore.edit { it[key] = message }
        }
    }
}
