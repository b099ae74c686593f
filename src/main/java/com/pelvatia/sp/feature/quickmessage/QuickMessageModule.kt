/*
 * Dagger module that provides the quick-message dependencies at application scope. It creates a
 * named Preferences DataStore and wires it into the template repository as the cache. The
 * repository pairs that cache with a default template data source. The cache, data source and
 * repository all work on dispatcherProvider.io. The module also binds the logger to an
 * analytics-backed implementation that can read the app's Redux store.
 */
package com.pelvatia.sp.feature.quickmessage

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.sharedcomponents.quickmessages.CustomQuickMessageTemplateCacheV2
import com.norrino.sharedcomponents.quickmessages.DefaultQuickMessageTemplateDataSource
import com.norrino.sharedcomponents.quickmessages.QuickMessageLogger
import com.norrino.sharedcomponents.quickmessages.QuickMessageTemplateRepositoryV2

import dagger.Module
import dagger.Provides

import javax.inject.Named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
class QuickMessageModule {
    @Provides
    @Named("QUICK_MESSAGE_TEMPLATE")
    @ApplicationScope
    fun provideQuickMessageTemplateDataStore(context: Context, dispatcherProvider: DispatcherProvider): DataStore<Preferences> {
        // The DataStore scope runs on the IO dispatcher with a SupervisorJob, so one failing child
        // coroutine does not cancel the others. The file name matches the qualifier.
        return PreferenceDataStoreFactory.create(
            corruptionHandler = null,
            scope = CoroutineScope(dispatcherProvider.io + SupervisorJob()),
            produceFile = { context.preferencesDataStoreFile("QUICK_MESSAGE_TEMPLATE") }
        )
    }

    @Provides
    @ApplicationScope
    fun providesQuickMessageTemplateRepository(
        context: Context,
        @Named("QUICK_MESSAGE_TEMPLATE") dataStore: DataStore<Preferences>,
        dispatcherProvider: DispatcherProvider
    ): QuickMessageTemplateRepositoryV2 {
        // The repository's own scope uses Dispatchers.Unconfined, so its coroutines start on the
        // caller's thread until they first suspend. A SupervisorJob isolates failures within that
        // scope.
        return QuickMessageTemplateRepositoryV2(
            cacheApi = CustomQuickMessageTemplateCacheV2(
                dataStore = dataStore,
                dispatcher = dispatcherProvider.io,
            ),
            remoteApi = DefaultQuickMessageTemplateDataSource(
                context = context,
                dispatcher = dispatcherProvider.io
            ),
            dispatcher = dispatcherProvider.io,
            coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        )
    }

    /**
     * Consumers depend only on the QuickMessageLogger type. AdsQuickMessageLogger receives
     * analytics and the AppState store, with one instance per application scope.
     */
    @Provides
    @ApplicationScope
    fun providesQuickMessageLogger(
        analytics: ALAnalytics,
        store: Store<AppState, Any>
    ): QuickMessageLogger = AdsQuickMessageLogger(
        analytics = analytics,
        store = store
    )
}
