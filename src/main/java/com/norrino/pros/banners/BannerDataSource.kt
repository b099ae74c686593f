/*
 * Wraps one injected Preferences DataStore as a typed key-value store. Writes, removals and
 * clearing each run inside edit, which applies the change as one transaction. Reads take the first
 * snapshot of the data flow.
 */
package com.norrino.pros.banners

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

@Singleton
@Instrumented
class BannerDataSource @Inject constructor(
    @Named(BANNER_DATA_SOURCE)
    private val dataStorePref: DataStore<Preferences>
) {

    suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        dataStorePref.edit { it[key] = value }
    }

    /**
     * Yields null both when the key is absent and when the flow emits nothing.
     */
    suspend fun <T> get(key: Preferences.Key<T>): T? =
        dataStorePref.data
            .map { it[key] }
            .firstOrNull()

    suspend fun <T> remove(key: Preferences.Key<T>) {
        dataStorePref.edit { it.remove(key) }
    }

    /**
     * Unlike get, first throws if the flow ends without emitting.
     */
    suspend fun <T> contains(key: Preferences.Key<T>): Boolean =
        dataStorePref.data
            .map { it.contains(key) }
            .first()

    suspend fun clear() {
        dataStorePref.edit { it.clear() }
    }

    companion object {
        const val BANNER_DATA_SOURCE = "bannerDataSource"
    }
}
