/*
 * Builds RateThisAppDataSource from a DataStore of Preferences and a p0 value, each fetched from
 * its own provider. get pulls both providers on every call and hands the results to newInstance.
 * This class keeps no instance of its own, so each call constructs a new data source.
 */
package com.norrino.pros.apprating;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.p0;

@Instrumented
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
public final class RateThisAppDataSourceFactory implements Factory<RateThisAppDataSource> {
    /**
     * Neither provider is called when the factory is created, only when get runs.
     */
    private final Provider<DataStore<Preferences>> dataStorePrefProvider;

    private final Provider<p0> coroutineScopeProvider;

    private RateThisAppDataSourceFactory(Provider<DataStore<Preferences>> dataStorePrefProvider, Provider<p0> coroutineScopeProvider) {

        this.dataStorePrefProvider = dataStorePrefProvider;

        this.coroutineScopeProvider = coroutineScopeProvider;


    }

    @Override
    public RateThisAppDataSource get() {
        // Providers are resolved in constructor order: the DataStore first, then the p0 value.
        return newInstance(dataStorePrefProvider.get(), coroutineScopeProvider.get());
    }

    public static RateThisAppDataSourceFactory create(Provider<DataStore<Preferences>> dataStorePrefProvider,
            Provider<p0> coroutineScopeProvider) {
        return new RateThisAppDataSourceFactory(dataStorePrefProvider, coroutineScopeProvider);
    }

    /**
     * Direct construction path that skips the providers, for callers that already hold both
     * dependencies.
     */
    public static RateThisAppDataSource newInstance(DataStore<Preferences> dataStorePref,
            p0 coroutineScope) {
        return new RateThisAppDataSource(dataStorePref, coroutineScope);
    }
}
