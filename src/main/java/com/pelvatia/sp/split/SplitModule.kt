/*
 * Dagger module that supplies the split-testing dependencies as application-scoped singletons. It
 * provides a Preferences DataStore stored in the file SPLIT, a SplitManager built from the
 * injected API key and version code, and the SplitTracker binding.
 */
package com.pelvatia.sp.split

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.pelvatia.sp.di.ApplicationScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.sharedcomponents.split.SplitManager
import com.norrino.sharedcomponents.split.SplitTracker
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module()
class SplitModule {
    @ApplicationScope
    @Provides
    @Named(value = "SPLIT")
    fun provideSplitOverrideDataStore(
            context: Context,
            dispatcherProvider: DispatcherProvider
    ): DataStore<Preferences> {
        // File IO runs on the provider's io dispatcher, and SupervisorJob stops one failed child
        // from cancelling the scope's other work.
        return PreferenceDataStoreFactory.create(
                produceFile = {
                    context.preferencesDataStoreFile("SPLIT")
                }, scope = CoroutineScope(dispatcherProvider.io + SupervisorJob())
        )
    }

    @ApplicationScope
    @Provides
    fun provideSplitManager(
        context: Context,
        @Named(value = "SPLIT_API_KEY") apiKey: String,
        @Named(value = "VERSION_CODE") versionCode: Int,
        dispatcherProvider: DispatcherProvider
    ): SplitManager {
        // The version name and app name are fixed strings here, while the version code comes from
        // provideVersionCode through its VERSION_CODE name.
        return SplitManager(
            appContext = context,
            apiKey = apiKey,
            versionCode = versionCode,
            versionName = "6.15.0",
            appName = "SP App",
            dispatcherProvider = dispatcherProvider
        )
    }

    @ApplicationScope
    @Provides
    fun provideSplitTracker(tracker: SplitTreatmentTracker): SplitTracker = tracker

    @ApplicationScope
    @Provides
    @Named(value = "VERSION_CODE")
    fun provideVersionCode(): Int = 40400238
}
