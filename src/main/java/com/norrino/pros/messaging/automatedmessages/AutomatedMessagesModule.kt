/*
 * Wires the automated-messaging dependencies into the application-wide Hilt graph. One preferences
 * DataStore, bound under the "automatedMessages" name, is shared by the message repository and the
 * promo dismiss store, so both write the same file and their keys must not clash. The DataStore
 * and each repository get their own long-lived coroutine scope on the IO dispatcher with a
 * SupervisorJob, so a failed child job does not cancel its siblings.
 */
package com.norrino.pros.messaging.automatedmessages

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.library.utils.DispatcherProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.automatedmessages.AutomatedMessageLogger
import com.norrino.sharedcomponents.automatedmessages.PlaceholderHighlighter
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageApi
import com.norrino.sharedcomponents.automatedmessages.promo.AutomatedPromoRepoImpl
import com.norrino.sharedcomponents.automatedmessages.promo.PromoDismissStore
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepoImpl
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository
import com.norrino.sharedcomponents.split.SplitRepository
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
class AutomatedMessagesModule {

    companion object {
        /**
         * Serves as the qualifier for the shared DataStore, as its file name and as the
         * SharedPreferences name.
         */
        private const val AUTOMATED_MESSAGES = "automatedMessages"
    }

    /**
     * Must stay a singleton: DataStore fails when two instances are active on the same file in one
     * process, which would happen if a new one were built per injection.
     */
    @Singleton
    @Named(AUTOMATED_MESSAGES)
    @Provides
    fun provideAutomatedMessageDataStore(
        @ApplicationContext context: Context,
        dispatcherProvider: DispatcherProvider,
        firebaseCrashlytics: FirebaseCrashlytics
    ): DataStore<Preferences> {

        // Nothing cancels this scope, so the DataStore lives for the whole process; SupervisorJob
        // keeps a failed child job from cancelling the scope and its other jobs.
        val scope = CoroutineScope(dispatcherProvider.io + SupervisorJob())

        return PreferenceDataStoreFactory
            .create(
                // On corruption the error is reported and the store starts out empty
                corruptionHandler = ReplaceFileCorruptionHandler {
                    // Names this provider in the crash report breadcrumbs ahead of the recorded
                    // exception.
                    firebaseCrashlytics.log("provideAutomatedMessageDataStore")
                    firebaseCrashlytics.recordException(it)
                    emptyPreferences()
                },
                scope = scope,
                produceFile = { context.preferencesDataStoreFile(AUTOMATED_MESSAGES) }
            )
    }

    @Singleton
    @Provides
    fun provideAutomatedMessageRepo(
        service: AutomatedMessageApi,
        @Named(AUTOMATED_MESSAGES) automatedMessageDataStore: DataStore<Preferences>,
        dispatcherProvider: DispatcherProvider,
    ): AutomatedMessageRepository {
        // Receives the same named DataStore as the promo store, plus its own IO-dispatcher scope
        // separate from the DataStore's.
        return AutomatedMessageRepoImpl(
            service,
            automatedMessageDataStore,
            null,
            dispatcherProvider.io,
            CoroutineScope(dispatcherProvider.io + SupervisorJob()),
        )
    }

    @Singleton
    @Provides
    fun provideAutomatedMessageLocalSource(
        @ApplicationContext context: Context,
    ): PlaceholderHighlighter {
        return PlaceholderHighlighter(context)
    }

    @Singleton
    @Provides
    fun provideAutomatedMessageAnalytics(
        analyticsInterface: AnalyticsInterface,
    ): AutomatedMessageLogger {
        // The tracker sends its events through the shared AnalyticsInterface, while callers depend
        // only on the AutomatedMessageLogger type.
        return AutomatedMessageAnalyticsTracker(analyticsInterface)
    }

    @Singleton
    @Provides
    fun provideAutomatedPromoRepo(
        @Named(AUTOMATED_MESSAGES) dataStore: DataStore<Preferences>,
        dispatcherProvider: DispatcherProvider,
        splitRepository: SplitRepository,
    ): PromoDismissStore {
        return AutomatedPromoRepoImpl(
            dataStore = dataStore,
            ioDispatcher = dispatcherProvider.io,
            scope = CoroutineScope(dispatcherProvider.io + SupervisorJob()),
            splitRepository = splitRepository,
        )
    }

    @Singleton
    @Provides
    fun provideAutomatedMessagesPreferences(
        @ApplicationContext context: Context,
    ): SharedPreferences {
        // MODE_PRIVATE limits the file to this app; despite the shared name this is not the
        // DataStore's file, which lives under the datastore directory with a .preferences_pb
        // suffix.
        return context.getSharedPreferences(AUTOMATED_MESSAGES, Context.MODE_PRIVATE)
    }
}
