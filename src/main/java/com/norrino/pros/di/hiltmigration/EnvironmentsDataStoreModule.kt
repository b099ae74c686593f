/*
 * Creates the Preferences DataStore qualified "environments", stored in a file named by
 * ENVIRONMENTS_STORE. On first access it migrates the SharedPreferences file of the same name into
 * the store. If the file cannot be read, it reports the error to Crashlytics and starts over with
 * empty preferences. Callers must ask for @Named("environments") to get this store rather than one
 * of the app's other Preferences stores.
 */
package com.norrino.pros.di.hiltmigration

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.library.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@InstallIn(SingletonComponent::class)
@Module
class EnvironmentsDataStoreModule {
    @Provides
    @Singleton
    @Named("environments")
    fun provideEnvironmentsDataStore(
        @ApplicationContext context: Context,
        dispatcherProvider: DispatcherProvider,
        firebaseCrashlytics: FirebaseCrashlytics
    ): DataStore<Preferences> {
        // DataStore runs its reads and writes in this scope. The IO dispatcher keeps file work off
        // the main thread, and SupervisorJob stops one failed child from cancelling the others.
        // Nothing here cancels the scope, so it lives as long as the store.
        val scope = CoroutineScope(dispatcherProvider.IO + SupervisorJob())
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler {
                // In case of corruption, create empty preferences
                firebaseCrashlytics.log("provideEnvironmentsPreferenceDataStore")
                // The log line before this tags which store failed, and this call attaches the
                // corruption exception itself to the crash report.
                firebaseCrashlytics.recordException(it)
                // Returning empty preferences replaces the corrupt file, so every stored
                // environment value is lost.
                emptyPreferences()
            },
            migrations = listOf(SharedPreferencesMigration(context, ENVIRONMENTS_STORE)),
            scope = scope,
            produceFile = { context.preferencesDataStoreFile(ENVIRONMENTS_STORE) }
        )
    }
}
