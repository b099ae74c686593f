/*
 * Keeps one shared manager, created by init and returned by getInstance, which must not be called
 * before init. It reads app properties from an in-memory synchronized map first, then from
 * AppPropertyDAO, and fetches them from the network through AppPropertyFetchLogic. Both fetched
 * values and fallback values go through saveAppProperty, so the store and the map stay in step. A
 * last-sync time in SharedPreferences decides when getAppPropertyImmediately treats data as stale:
 * it then starts a background sync and also fetches the one property directly.
 */
package com.norrino.library.appproperty

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.VisibleForTesting

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.appproperty.model.AppProperty
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.webservice.NetworkCall

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Interceptor

@Instrumented
class AppPropertyManager constructor(
    val context: Context,
    val appPropertyManifest: CommonAppPropertyManifest,
    val appPathName: String,
    val schedulerProvider: SchedulerProvider,
    val interceptor: Interceptor? = null,
    val authenticator: Authenticator? = null
) {

    companion object {
        private const val APPPROPERTYKEY = "APP_PROPERTY_PREF"
        private const val LAST_SYNC_TIME = "LAST_SYNC_TIME"
        private const val REFRESH_TIME_CEILING_MINUTES = 60

        @SuppressLint("StaticFieldLeak")
        private var instance: AppPropertyManager? = null

        @JvmOverloads
        @JvmStatic
        fun init(
            context: Context,
            appPropertyManifest: CommonAppPropertyManifest,
            appPathName: String,
            syncPropertiesImmediately: Boolean,
            interceptor: Interceptor? = null,
            authenticator: Authenticator? = null,
            schedulerProvider: SchedulerProvider = DefaultSchedulerProvider()
        ): AppPropertyManager? {
            // A second call returns the existing instance and ignores every argument, including
            // syncPropertiesImmediately.
            if (instance != null) {
                return instance!!
            }
            instance =
                AppPropertyManager(
                    context,
                    appPropertyManifest,
                    appPathName,
                    schedulerProvider,
                    interceptor,
                    authenticator
                )
            if (syncPropertiesImmediately) {
                // Both handlers are empty, so an error from this sync is dropped; the work runs on
                // the scheduler provider's io thread.
                instance?.syncAppProperties()?.subscribe({}, {})
            }

            return instance
        }

        @JvmStatic
        fun getInstance(): AppPropertyManager {
            if (instance != null) {
                return instance!!
            } else {
                throw java.lang.IllegalStateException("Init must be called on the AppPropertyManager before call getInstance!")
            }
        }

        @VisibleForTesting
        fun destroy() {
            instance = null
        }

        /**
         * Use this as a testing hook
         */
        @VisibleForTesting
        fun setInstance(appPropertyManager: AppPropertyManager?) {
            instance = appPropertyManager
        }
    }

    var appPropertyDAO: AppPropertyDAO =
        AppPropertyDAO(
            context,
            appPropertyManifest
        )
    private var fetchLogic: AppPropertyFetchLogic =
        AppPropertyFetchLogic(
            context, this, interceptor, authenticator
        )

    /**
     * Keys come from AppProperty.generateCacheKey. The map is emptied only when the process ends
     * or the instance is replaced, not by clearAllAppProps.
     */
    var cache: MutableMap<String, AppProperty> = Collections.synchronizedMap(HashMap())
    private var isSyncing = false

    private val minutesSinceLastSync: Long
        get() {
            // When no sync was ever recorded, lastSync is -1 and the difference is roughly the
            // current epoch time, so a never-synced app always counts as stale.
            val lastSync = sharedPreferences.getLong(LAST_SYNC_TIME, -1L)
            val now = Date().time
            // The conversion truncates: 3,900,000 ms gives 65 minutes and 3,659,999 ms gives 60.
            return TimeUnit.MINUTES.convert(now - lastSync, TimeUnit.MILLISECONDS)
        }

    private val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(APPPROPERTYKEY, 0)

    /**
     * Any exception from the fetch falls back to the stored value, or to the manifest default when
     * none is stored, and that value is saved to the store and cache like a fetched value.
     */
    private fun getSingleAppProperty(componentName: String, propertyName: String): AppProperty {
        var appProperty: AppProperty
        try {
            appProperty = NetworkCall.Util.performNetworkCall {
                fetchLogic.getAppProperty(
                    componentName,
                    propertyName
                )
            }
        } catch (ex: Exception) {
            appProperty = getAppProperty(componentName, propertyName)
        }

        saveAppProperty(appProperty)
        return appProperty
    }

    fun clearAllAppProps() {
        appPropertyDAO.clearAll()
    }

    fun clearLastSyncTime() {
        sharedPreferences.edit().remove(LAST_SYNC_TIME).apply()
    }

    fun getAppProperty(componentName: String, propertyName: String): AppProperty {

        // On a miss, the store's value is put into the map under its own cacheKey, so the next
        // lookup of this pair is served from memory.
        return cache.get(AppProperty.generateCacheKey(componentName, propertyName))
            ?: appPropertyDAO.getAppProperty(componentName, propertyName).let {
                cache.put(it.cacheKey, it)
                it
            }
    }

    fun getAppPropertyImmediately(componentName: String, propertyName: String): AppProperty {
        val minutesSinceLastSync = minutesSinceLastSync
        // The check is strictly greater, so 60 minutes is still fresh and 61 is stale. Any
        // property whose name contains "session.timeout" never takes the network path here.
        if (minutesSinceLastSync > REFRESH_TIME_CEILING_MINUTES && !propertyName.contains("session.timeout")) {
            if (!isSyncing) {
                // This goes through the static instance rather than this, so it starts no sync if
                // the instance was destroyed or replaced.
                instance?.syncAppProperties()?.subscribe({}, {})
            }
            // This fetch runs on the caller's thread whether or not a sync was started just above.
            return getSingleAppProperty(componentName, propertyName)
        }
        return getAppProperty(componentName, propertyName)
    }

    fun getAppPropertyInBackground(
        componentName: String,
        propertyName: String
    ): Observable<AppProperty> {

        // Only the in-memory map is checked before the network; a store-only value is skipped, and
        // the fetched result is saved by getSingleAppProperty.
        return Observable.fromCallable {

            NetworkCall.Util.performNetworkCall {
                //check the in memory storage first.
                cache.get(AppProperty.generateCacheKey(componentName, propertyName))
                    ?: getSingleAppProperty(
                        componentName,
                        propertyName
                    ) //otherwise make the call.
            }
        }.subscribeOn(schedulerProvider.io())

    }

    /**
     * Records the reference time that minutesSinceLastSync measures from.
     */
    fun onAppPropertiesSynced() {
        // store in the local storage
        sharedPreferences.edit().putLong(LAST_SYNC_TIME, Date().time).apply()

    }

    /**
     * Saves the app property into both the local store and in-memory cache
     */
    fun saveAppProperty(appProperty: AppProperty) {
        // Writes to the store first, then to the map.
        appPropertyDAO.saveAppProperty(appProperty)
        cache.put(appProperty.cacheKey, appProperty)
    }

    @VisibleForTesting
    fun setFetchLogicForTesting(fetchLogic: AppPropertyFetchLogic) {
        this.fetchLogic = fetchLogic
    }

    fun syncAppProperties(): Completable {
        // The fetch runs synchronously inside create on the io scheduler. isSyncing is cleared on
        // both success and failure, so a later stale read can start another sync.
        return Completable.create { emitter ->
            try {
                isSyncing = true
                fetchLogic.syncAppPropertiesInManifest()
                isSyncing = false
                emitter.onComplete()
            } catch (ex: Throwable) {
                isSyncing = false
                emitter.onError(ex)
            }
        }.subscribeOn(schedulerProvider.io())
    }

}
