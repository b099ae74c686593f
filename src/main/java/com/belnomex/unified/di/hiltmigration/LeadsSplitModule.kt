/*
 * Supplies the Split feature-flag client and a preferences DataStore qualified as "SPLIT" to the
 * Hilt graph. provideSplitManager builds the client from two named bindings: the API key from
 * SplitApiKeyModule and the version code from provideSplitVersionCode below. The store and the
 * manager are both singletons, so the component holds one of each.
 */
package com.belnomex.unified.di.hiltmigration

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.BuildConfig
import com.norrino.sharedcomponents.split.SplitManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
class LeadsSplitModule {
    @Singleton
    @Provides
    @Named("SPLIT")
    fun provideSplitOverrideDataStore(
        @ApplicationContext context: Context,
        dispatcherProvider: DispatcherProvider
    ): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            scope = CoroutineScope(dispatcherProvider.IO + SupervisorJob()),
            produceFile = { context.preferencesDataStoreFile("SPLIT") }
        )

    /**
     * Each argument comes from a named binding, so removing the SPLIT_API_KEY or VERSION_CODE
     * provider fails the graph at compile time.
     */
    @Singleton
    @Provides
    fun provideSplitManager(
        @ApplicationContext context: Context,
        @Named("SPLIT_API_KEY") apiKey: String,
        @Named("VERSION_CODE") versionCode: Int
    ): SplitManager {
        return SplitManager(
            context = context,
            androidApplicationKey = apiKey,
            versionCode = versionCode
        )
    }

    // The build's version code, reported to Split
    @Provides
    @Named("VERSION_CODE")
    fun provideSplitVersionCode() = BuildConfig.VERSION_CODE
}
