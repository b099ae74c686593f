/*
 * Builds the main leads Preferences DataStore and wraps it in the PreferenceStore that the rest of
 * the app injects. The store, qualified "leadsPreferencesDataStore", takes in six older
 * SharedPreferences files on first access. provideDataStoreImpl receives the store through that
 * same qualifier, so the two names must stay identical. If the file is corrupt, the error goes to
 * Crashlytics and the store resets to empty preferences.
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
import com.norrino.pros.datastore.DataStoreImpl
import com.norrino.pros.datastore.PreferenceStore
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
class LeadsDataStoreModule {
    @Provides
    @Singleton
    @Named("leadsPreferencesDataStore")
    fun provideLeadsDataStore(
        @ApplicationContext context: Context,
        dispatcherProvider: DispatcherProvider,
        firebaseCrashlytics: FirebaseCrashlytics
    ): DataStore<Preferences> {
        // Uses the same IO-plus-SupervisorJob scope as the other stores, so a failing child job
        // does not cancel the store's other work.
        val scope = CoroutineScope(dispatcherProvider.IO + SupervisorJob())
        // Each SharedPreferencesMigration copies one older preferences file into this store before
        // the first read. The names in the list must match the existing file names exactly, or
        // that file's data is not carried over.
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler {
                // In case of corruption, create empty preferences
                firebaseCrashlytics.log("provideAppPreferenceDataStore")
                // The log line above tags the failing store, and this call records the corruption
                // exception in Crashlytics.
                firebaseCrashlytics.recordException(it)
                // Returning empty preferences replaces the corrupt file, resetting every leads
                // setting and every migrated value.
                emptyPreferences()
            },
            migrations = listOf(
                SharedPreferencesMigration(context, "userData"),
                SharedPreferencesMigration(context, "CONFIRM_CONTACT_METHODS_KEY"),
                SharedPreferencesMigration(context, "gcmPrefs"),
                SharedPreferencesMigration(context, "testSettings"),
                SharedPreferencesMigration(context, "leadsMessaging"),
                SharedPreferencesMigration(context, "business.form")
            ),
            scope = scope,
            produceFile = { context.preferencesDataStoreFile("leadsPreferencesDataStore") }
        )
    }

    /**
     * Gives callers the PreferenceStore abstraction instead of the raw DataStore. As a singleton,
     * it wraps the one leads store above.
     */
    @Provides
    @Singleton
    fun provideDataStoreImpl(
        @Named("leadsPreferencesDataStore") dataStorePref: DataStore<Preferences>,
        dispatcherProvider: DispatcherProvider
    ): PreferenceStore {
        // DataStoreImpl gets its own IO scope with a SupervisorJob, separate from the scope handed
        // to the DataStore factory.
        return DataStoreImpl(dataStorePref, CoroutineScope(dispatcherProvider.IO + SupervisorJob()))
    }
}
