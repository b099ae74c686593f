/*
 * Persists app-rating state (a trigger count, a rating timestamp and the rated app version) in an
 * injected Preferences DataStore. Each write launches an edit on the injected scope and returns at
 * once, so callers cannot await it. Each getter maps the DataStore data flow to one key, emits
 * again whenever stored preferences change, and substitutes a default when the key is absent or
 * reading fails.
 */
package com.norrino.pros.apprating

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Singleton
@Instrumented
class RateThisAppDataSource @Inject constructor(
    @Named(RATE_THIS_APP_DATA_SOURCE)
    private val dataStorePref: DataStore<Preferences>,
    private val coroutineScope: CoroutineScope
) {
    private val appRatedVersionKey = stringPreferencesKey(APP_VERSION_RATED_KEY)
    private val appRatedTimeStampKey = longPreferencesKey(APP_RATED_TIMESTAMP_KEY)
    private val appRatedUserGroupKey = intPreferencesKey(APP_RATED_USER_GROUP_KEY)
    private val appRatedTriggerKey = intPreferencesKey(APP_RATED_TRIGGER_KEY)


    fun cacheAppRateTrigger(value: Int) {
        // The edit runs asynchronously, so a getter collected right after this call may still emit
        // the previous value.
        coroutineScope.launch {
            dataStorePref.edit {
                it[appRatedTriggerKey] = value
            }
        }
    }

    fun cacheAppRatedTimeStamp(value: Long) {
        coroutineScope.launch {
            dataStorePref.edit {
                it[appRatedTimeStampKey] = value
            }
        }
    }

    fun cacheAppVersionRated(value: String) {
        coroutineScope.launch {
            dataStorePref.edit {
                it[appRatedVersionKey] = value
            }
        }
    }

    /**
     * Emits 0 both when the key was never written and when reading throws; after an error the flow
     * emits that 0 and completes instead of tracking further changes.
     */
    fun getCacheAppRateTrigger() = dataStorePref.data.map {
        it[appRatedTriggerKey] ?: 0
    }.catch {
        emit(0)
    }

    fun getCacheAppRatedTimeStamp() = dataStorePref.data.map {
        it[appRatedTimeStampKey] ?: 0L
    }.catch {
        emit(0L)
    }

    /**
     * Null means no version is stored, including after removeAppVersionRatedKey, or that the read
     * failed.
     */
    fun getCacheAppVersionRated() = dataStorePref.data.map {
        it[appRatedVersionKey]
    }.catch {
        emit(null)
    }

    fun removeAppVersionRatedKey() {
        coroutineScope.launch {
            dataStorePref.edit {
                it.remove(appRatedVersionKey)
            }
        }
    }

    @Instrumented
    companion object {
        /**
         * These strings are the stored key names; changing one leaves data saved under the old
         * name unreachable.
         */
        private const val APP_VERSION_RATED_KEY = "APP_VERSION_RATED_KEY"
        private const val APP_RATED_TIMESTAMP_KEY = "APP_VERSION_TIMESTAMP_KEY"
        private const val APP_RATED_TRIGGER_KEY = "APP_RATED_TRIGGER_KEY"
        private const val APP_RATED_USER_GROUP_KEY = "APP_RATED_USER_GROUP_KEY"

        @Named("rateThisAppDataSource")
        const val RATE_THIS_APP_DATA_SOURCE = "rateThisAppDataSource"
    }
}
