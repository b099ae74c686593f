/*
 * Reads one key from a named preference DataStore by blocking the caller, and writes or removes
 * keys through coroutines launched on an injected scope. Because writes are not awaited, a getKey
 * made right after put or remove may still return the earlier value.
 */
package com.norrino.pros.settings.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@Singleton
class Environments @Inject constructor(
    @Named("environments") val environmentsPreferenceDataStore: DataStore<Preferences>,
    private val coroutineScope: CoroutineScope
) {

    // Blocks the calling thread until the current stored value is read.
    fun <T> getKey(key: Preferences.Key<T>): T? = runBlocking {
        // The first() call takes the current snapshot and stops collecting. It yields null when
        // the key was never set or has been removed.
        environmentsPreferenceDataStore.data.map { preferences: Preferences ->
            preferences[key]
        }.first()
    }

    fun <T> put(key: Preferences.Key<T>, value: T) {
        // This returns before the edit is applied.
        coroutineScope.launch {
            environmentsPreferenceDataStore.edit { preferences ->
                preferences[key] = value
            }
        }
    }

    fun <T> remove(key: Preferences.Key<T>) {
        // Removing a key that is absent leaves the store unchanged.
        coroutineScope.launch {
            environmentsPreferenceDataStore.edit { preferences ->
                preferences.remove(key)
            }
        }
    }
}
