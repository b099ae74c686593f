/*
 * Creates RateThisAppTriggersRepository from a single RateThisAppDataSource provider. create wraps
 * the provider, and get resolves it on every call and passes the result to newInstance, so each
 * get returns a new repository.
 */
package com.norrino.pros.apprating;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class RateThisAppTriggersRepositoryFactory implements Factory<RateThisAppTriggersRepository> {
    private final Provider<RateThisAppDataSource> rateThisAppDataSourceProvider;

    private RateThisAppTriggersRepositoryFactory(
            Provider<RateThisAppDataSource> rateThisAppDataSourceProvider) {
        this.rateThisAppDataSourceProvider = rateThisAppDataSourceProvider;
    }

    @Override
    public RateThisAppTriggersRepository get() {
        // The data source is fetched at call time rather than when the factory is created, so the
        // provider is only touched when a repository is actually requested.
        return newInstance(rateThisAppDataSourceProvider.get());
    }

    public static RateThisAppTriggersRepositoryFactory create(
            Provider<RateThisAppDataSource> rateThisAppDataSourceProvider) {
        return new RateThisAppTriggersRepositoryFactory(rateThisAppDataSourceProvider);
    }

    public static RateThisAppTriggersRepository newInstance(
            RateThisAppDataSource rateThisAppDataSource) {
        return new RateThisAppTriggersRepository(rateThisAppDataSource);
    }
}
