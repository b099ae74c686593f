/*
 * Wraps a Preferences DataStore behind the PreferenceStore interface. Reads block the calling
 * thread with runBlocking and use the first emitted snapshot, while writes are launched on the
 * injected coroutine scope and return at once. A read made right after a write may run before that
 * edit has finished.
 */
package com.norrino.pros.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.newrelic.agent.android.instrumentation.Instrumented

import javax.inject.Named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

import timber.log.Timber

@Instrumented
class DataStoreImpl constructor(@Named(LEADS_PREFERENCES_DATA_STORE) internal val dataStorePref: DataStore<Preferences>,
                                private val coroutineScope: CoroutineScope) : PreferenceStore {
    @Throws(InterruptedException::class)
    override fun <T> contains(key: Preferences.Key<T>): Boolean {
        // Blocks until the current snapshot is read; errors from reading the data flow are not
        // caught here, unlike get2.
        return runBlocking {
            dataStorePref.data.map { it.contains(key) }.first()
        }
    }

    override fun <T> put(key: Preferences.Key<T>, value: T) {
        // Fire-and-forget: put returns before the edit is applied, and failures surface only
        // through the scope's exception handling.
        coroutineScope.launch {
            dataStorePref.edit {
                it[key] = value
            }
        }
    }

    override fun <T> remove(key: Preferences.Key<T>) {
        coroutineScope.launch {
            dataStorePref.edit {
                it.remove(key)
            }
        }
    }

    override fun clear() {
        coroutineScope.launch {
            dataStorePref.edit {
                it.clear()
            }
        }
    }

    @Deprecated("Use get() with support of coroutines/flow")
    override fun <T> get2(key: Preferences.Key<T>): T? {
        // Returns null both when the key is absent and when reading fails, because catch logs the
        // error and emits nothing.
        return runBlocking {
            dataStorePref.data.map { it[key] }
                .catch {
                    Timber.e(it)
                }.firstOrNull()
        }
    }

    // Removes every key whose name starts with one of the given prefixes
    override fun removeByPrefixes(prefixes: List<String>) {
        coroutineScope.launch {
            // Works on one snapshot and runs one edit per matching key, in turn; e.g. prefixes
            // ["lead_"] over keys lead_id, leadx and user removes only lead_id. Failures in these
            // edits are also logged by the catch below.
            dataStorePref.data.map { preferences ->
                preferences.asMap().keys.filter { prefKey ->
                    prefixes.any {
                        prefKey.name.startsWith(it)
                    }
                }.map { prefKey ->
                    dataStorePref.edit { preferences ->
                        preferences.remove(prefKey)
                    }
                }
            }.catch {
                Timber.e(it)
            }.firstOrNull()
        }
    }

    @Throws(InterruptedException::class)
    override fun getPreferences(): Preferences? {
        return runBlocking {
            dataStorePref.data.firstOrNull()
        }
    }

    override fun <T> observe(key: Preferences.Key<T>): Flow<T?> {
        // After an error is logged, the flow completes instead of rethrowing, so collectors stop
        // getting updates.
        return dataStorePref.data.map { it[key] }
            .catch {
                Timber.e(it)
            }
    }

    companion object {
        const val LEADS_PREFERENCES_DATA_STORE = "leadsPreferencesDataStore"
    }
}
