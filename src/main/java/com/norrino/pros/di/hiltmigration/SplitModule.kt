/*
 * Assembles the Split feature-flag client and a separate Preferences DataStore named "SPLIT" for
 * flag overrides. provideSplitManager gets its inputs from qualified providers, each matched by a
 * @Named string. The API key comes from SplitApiKeyModule, the version code from BuildConfig, and
 * the version name and app name from fixed strings. The override store has no migrations, and like
 * the other stores it resets to empty preferences after reporting corruption to Crashlytics.
 */
package com.norrino.pros.di.hiltmigration

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.BuildConfig
import com.norrino.sharedcomponents.split.SplitManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
class SplitModule {
    /**
     * Not scoped, so Dagger calls this each time the value is requested. The inferred return type
     * is Int, which matches provideSplitManager's versionCode parameter.
     */
    @Provides
    @Named("VERSION_CODE")
    fun provideVersionCode() = BuildConfig.VERSION_CODE


    /**
     * A fixed string rather than a BuildConfig value, so it changes only when edited here, even if
     * the version code changes.
     */
    @Provides
    @Named("VERSION_NAME")
    fun provideVersionName() = "26.16.0"

    /**
     * The qualifier "APP_NAME" is a Dagger key string, separate from the APP_NAME constant in
     * AppConstants, whose value is "app_name".
     */
    @Provides
    @Named("APP_NAME")
    fun provideAppName() = "Pro leads app"

    @Provides
    @Singleton
    fun provideSplitManager(
        @ApplicationContext context: Context,
        @Named("SPLIT_API_KEY")
        apiKey: String,
        @Named("VERSION_CODE")
        versionCode: Int,
        @Named("VERSION_NAME")
        versionName: String,
        @Named("APP_NAME")
        appName: String,
        dispatcherProvider: DispatcherProvider
    ): SplitManager {
        // The arguments are passed by position: context, key, version code, version name, app
        // name, then dispatchers.
        return SplitManager(context, apiKey, versionCode, versionName, appName, dispatcherProvider)
    }

    /**
     * Qualified "SPLIT", so this store stays separate from the environments and leads Preferences
     * stores.
     */
    @Provides
    @Singleton
    @Named("SPLIT")
    fun provideSplitOverrideDataStore(
        @ApplicationContext context: Context,
        dispatcherProvider: DispatcherProvider,
        firebaseCrashlytics: FirebaseCrashlytics
    ): DataStore<Preferences> {
        // Same IO-plus-SupervisorJob scope as the other stores, kept by this DataStore for its
        // lifetime.
        val scope = CoroutineScope(dispatcherProvider.IO + SupervisorJob())

        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler {
                // In case of corruption, create empty preferences
                firebaseCrashlytics.log("provideSplitOverrideDataStore")
                firebaseCrashlytics.recordException(it)
                // Returning empty preferences replaces the corrupt file and discards every stored
                // flag override.
                emptyPreferences()
            },
            scope = scope,
            produceFile = { context.preferencesDataStoreFile("SPLIT") }
        )
    }
}
