/*
 * Creates the app's persistent stores. There is an unqualified Preferences DataStore, plus two
 * typed DataStores for AlEnvironment and Authentication whose serializers are given Crypto. Each
 * store runs on its own IO-dispatcher scope with a SupervisorJob and is a singleton, since
 * DataStore permits one active instance per file. UnifiedEnvironment wraps the AlEnvironment
 * store, and the module also supplies the dispatcher and scheduler providers, including the
 * DispatcherProvider that LeadsSplitModule uses.
 */
package com.belnomex.unified.di.utility

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.belnomex.datastore.AlEnvironment
import com.belnomex.datastore.Authentication
import com.belnomex.unified.utility.CoroutineProvider
import com.belnomex.unified.utility.crypto.Crypto
import com.belnomex.unified.utility.serializer.AlEnvironmentSerializer
import com.belnomex.unified.utility.serializer.AuthenticationSerializer
import com.belnomex.unified.utility.unified.UnifiedEnvironmentImpl
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.sharedcomponents.UnifiedEnvironment
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * These names set the file each store reads. Changing one points the store at a new, empty file,
 * and data saved under the old name is no longer read.
 */
private const val PREFERENCES = "preferences"
private const val AUTHENTICATION = "authentication"
/**
 * The name contains a space and is used as given to build the file name.
 */
private const val AL_ENVIRONMENT = "AL ENVIRONMENT"

@Module
class UtilityModule {
    @Provides
    @Singleton
    fun providePreferencesDataStore(
        @ApplicationContext appContext: Context,
        coroutineProvider: CoroutineProvider
    ): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            scope = CoroutineScope(coroutineProvider.io + SupervisorJob()),
            produceFile = { appContext.preferencesDataStoreFile(PREFERENCES) }
        )

    /**
     * preferencesDataStoreFile only builds the path, the datastore directory plus a
     * .preferences_pb suffix, even though this file holds AlEnvironment data written by
     * AlEnvironmentSerializer through Crypto.
     */
    @Provides
    @Singleton
    fun provideAlEnvironmentDataStore(
        @ApplicationContext
        appContext: Context,
        coroutineProvider: CoroutineProvider,
        crypto: Crypto,
    ): DataStore<AlEnvironment> = DataStoreFactory.create(
        serializer = AlEnvironmentSerializer(
            crypto = crypto
        ),
        scope = CoroutineScope(coroutineProvider.io + SupervisorJob()),
        produceFile = { appContext.preferencesDataStoreFile(AL_ENVIRONMENT) }
    )

    /**
     * Authentication data is read and written through AuthenticationSerializer, which is given
     * Crypto, using its own "authentication" file and scope.
     */
    @Provides
    @Singleton
    fun provideAuthenticationDataStore(
        @ApplicationContext
        appContext: Context,
        coroutineProvider: CoroutineProvider,
        crypto: Crypto,
    ): DataStore<Authentication> = DataStoreFactory.create(
        serializer = AuthenticationSerializer(
            crypto = crypto,
        ),
        scope = CoroutineScope(coroutineProvider.io + SupervisorJob()),
        produceFile = { appContext.preferencesDataStoreFile(AUTHENTICATION) }
    )

    /**
     * Wraps the singleton AlEnvironment store, so the environment it reports is backed by the same
     * file.
     */
    @Provides
    @Singleton
    fun provideUnifiedEnvironment(
        datastore: DataStore<AlEnvironment>,
    ): UnifiedEnvironment = UnifiedEnvironmentImpl(datastore)

    /**
     * DefaultDispatcherProvider is returned as is, with no constructor call, so every injection
     * gets that same object.
     */
    @Provides
    @Singleton
    fun provideDispatcherProvider(): DispatcherProvider = DefaultDispatcherProvider

    /**
     * Unscoped, so each injection site gets a new DefaultSchedulerProvider.
     */
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider = DefaultSchedulerProvider()
}
