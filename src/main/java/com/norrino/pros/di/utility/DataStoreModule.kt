/*
 * Builds the app's four DataStores as singletons: three typed stores (AlEnvironment,
 * Authentication, MessagingAuth), whose serializers receive the shared StreamCrypto, and one plain
 * Preferences store. It also provides dispatcher and scheduler providers. Each store pairs a
 * private file helper, which names its file through DataStoreFileNames, with a private corruption
 * fallback. That fallback logs the store's provider name to Crashlytics, records the exception and
 * returns an empty default, so a corrupt file is replaced and reads do not fail. Each store runs
 * in its own scope on the IO dispatcher, with a SupervisorJob.
 */
package com.norrino.pros.di.utility

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.belnomex.datastore.AlEnvironment
import com.belnomex.datastore.Authentication
import com.belnomex.datastore.MessagingAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.utility.AppDispatchers
import com.norrino.pros.utility.serializer.AuthenticationSerializer
import com.norrino.pros.utility.serializer.EnvironmentSerializer
import com.norrino.pros.utility.serializer.MessagingAuthSerializer
import com.norrino.sharedcomponents.crypto.StreamCrypto
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.io.File
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DataStoreModule {

    /**
     * ReplaceFileCorruptionHandler calls this when the AlEnvironment file throws
     * CorruptionException on read. The returned default is written over the file, so stored
     * environment values are lost and reads carry on from defaults.
     */
    private fun alEnvironmentCorruptionDefault(
        firebaseCrashlytics: FirebaseCrashlytics,
        ex: CorruptionException
    ): AlEnvironment {
        // The message names the provider, so the recorded exception can be traced to this store.
        firebaseCrashlytics.log("provideAlEnvironmentDataStore")
        firebaseCrashlytics.recordException(ex)

        return AlEnvironment.getDefaultInstance()
    }

    /**
     * preferencesDataStoreFile resolves to filesDir/datastore/<name>.preferences_pb. The typed
     * stores reuse it, so this file has that suffix even though it holds whatever
     * EnvironmentSerializer writes.
     */
    private fun alEnvironmentFile(appContext: Context): File {
        return appContext.preferencesDataStoreFile(DataStoreFileNames.AL_ENVIRONMENT)
    }

    /**
     * Same pattern for authentication: a corrupt file is overwritten with the default instance, so
     * stored authentication is discarded rather than read.
     */
    private fun authenticationCorruptionDefault(
        firebaseCrashlytics: FirebaseCrashlytics,
        ex: CorruptionException
    ): Authentication {
        firebaseCrashlytics.log("provideAuthenticationDataStore")
        firebaseCrashlytics.recordException(ex)

        return Authentication.getDefaultInstance()
    }

    private fun authenticationFile(appContext: Context): File {
        return appContext.preferencesDataStoreFile(DataStoreFileNames.AUTHENTICATION)
    }

    /**
     * On corruption, stored messaging auth is replaced by the default instance.
     */
    private fun messagingAuthCorruptionDefault(
        firebaseCrashlytics: FirebaseCrashlytics,
        ex: CorruptionException
    ): MessagingAuth {
        firebaseCrashlytics.log("provideMessagingAuthDataStore")
        firebaseCrashlytics.recordException(ex)

        return MessagingAuth.getDefaultInstance()
    }

    private fun messagingAuthFile(appContext: Context): File {
        return appContext.preferencesDataStoreFile(DataStoreFileNames.MESSAGING_AUTH)
    }

    /**
     * Unlike the typed stores, the fallback here is an empty Preferences map, so every key reads
     * as absent after corruption.
     */
    private fun preferencesCorruptionDefault(
        firebaseCrashlytics: FirebaseCrashlytics,
        ex: CorruptionException
    ): Preferences {
        firebaseCrashlytics.log("providePreferencesDataStore")
        firebaseCrashlytics.recordException(ex)

        return emptyPreferences()
    }

    private fun preferencesFile(appContext: Context): File {
        return appContext.preferencesDataStoreFile(DataStoreFileNames.PREFERENCES)
    }

    @Singleton
    @Provides
    fun provideAlEnvironmentDataStore(
        @ApplicationContext appContext: Context,
        coroutineProvider: AppDispatchers,
        crypto: StreamCrypto,
        firebaseCrashlytics: FirebaseCrashlytics
    ): DataStore<AlEnvironment> {

        // The SupervisorJob keeps one failed child coroutine from cancelling the store's scope.
        // produceFile is a lambda, so the path is resolved only when the store first needs it.
        return DataStoreFactory.create(
            serializer = EnvironmentSerializer(crypto),
            corruptionHandler = ReplaceFileCorruptionHandler {
                alEnvironmentCorruptionDefault(
                    firebaseCrashlytics,
                    it
                )
            },
            scope = CoroutineScope(coroutineProvider.io + SupervisorJob()),
            produceFile = { alEnvironmentFile(appContext) },
        )
    }

    @Singleton
    @Provides
    fun provideAuthenticationDataStore(
        @ApplicationContext appContext: Context,
        coroutineProvider: AppDispatchers,
        crypto: StreamCrypto,
        firebaseCrashlytics: FirebaseCrashlytics
    ): DataStore<Authentication> {

        // If AuthenticationSerializer throws CorruptionException, for example when StreamCrypto
        // cannot decode existing bytes, the handler below resets the file to the default.
        return DataStoreFactory.create(
            serializer = AuthenticationSerializer(crypto),
            corruptionHandler = ReplaceFileCorruptionHandler {
                authenticationCorruptionDefault(
                    firebaseCrashlytics,
                    it
                )
            },
            scope = CoroutineScope(coroutineProvider.io + SupervisorJob()),
            produceFile = { authenticationFile(appContext) },
        )
    }

    /**
     * Returns the DefaultDispatcherProvider object directly rather than constructing one.
     */
    @Provides
    @Singleton
    fun provideDispatcherProvider(): DispatcherProvider {
        return DefaultDispatcherProvider
    }

    @Provides
    @Singleton
    fun provideMessagingAuthDataStore(
        @ApplicationContext appContext: Context,
        coroutineProvider: AppDispatchers,
        crypto: StreamCrypto,
        firebaseCrashlytics: FirebaseCrashlytics
    ): DataStore<MessagingAuth> {

        return DataStoreFactory.create(
            serializer = MessagingAuthSerializer(crypto),
            corruptionHandler = ReplaceFileCorruptionHandler {
                messagingAuthCorruptionDefault(
                    firebaseCrashlytics,
                    it
                )
            },
            scope = CoroutineScope(coroutineProvider.io + SupervisorJob()),
            produceFile = { messagingAuthFile(appContext) },
        )
    }

    /**
     * StreamCrypto is not passed here; PreferenceDataStoreFactory uses the library's built-in
     * preferences serializer.
     */
    @Provides
    @Singleton
    fun providePreferencesDataStore(
        @ApplicationContext appContext: Context,
        coroutineProvider: AppDispatchers,
        firebaseCrashlytics: FirebaseCrashlytics
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler {
                preferencesCorruptionDefault(
                    firebaseCrashlytics,
                    it
                )
            },
            scope = CoroutineScope(coroutineProvider.io + SupervisorJob()),
            produceFile = { preferencesFile(appContext) },
        )
    }

    /**
     * Unscoped, unlike the other providers: each injection point gets a new
     * DefaultSchedulerProvider.
     */
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider {
        return DefaultSchedulerProvider()
    }
}
