/*
 * Constructs RateThisAppRepository from five dependencies: SpInfoManager, RateThisAppDataSource,
 * DispatcherProvider, RateThisAppTriggersRepository and SplitRepository. create stores one
 * provider per dependency without calling any of them. get resolves all five on each call and
 * forwards them to newInstance, which invokes the repository constructor. Nothing is cached
 * between calls, so every get yields a separate repository.
 */
package com.norrino.pros.apprating;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class RateThisAppRepositoryFactory implements Factory<RateThisAppRepository> {
    /**
     * One provider per constructor argument; none is called until get runs, so building the
     * factory triggers no dependency creation.
     */
    private final Provider<SpInfoManager> spInfoManagerProvider;

    private final Provider<RateThisAppDataSource> rateThisAppDataSourceProvider;

    private final Provider<DispatcherProvider> dispatcherProvider;

    private final Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider;

    private final Provider<SplitRepository> splitRepositoryProvider;

    /**
     * Private, so instances come only from create, which takes the providers in this same order.
     */
    private RateThisAppRepositoryFactory(Provider<SpInfoManager> spInfoManagerProvider,
            Provider<RateThisAppDataSource> rateThisAppDataSourceProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider,
            Provider<SplitRepository> splitRepositoryProvider) {

        this.spInfoManagerProvider = spInfoManagerProvider;

        this.rateThisAppDataSourceProvider = rateThisAppDataSourceProvider;

        this.dispatcherProvider = dispatcherProvider;

        this.rateThisAppTriggersRepositoryProvider = rateThisAppTriggersRepositoryProvider;

        this.splitRepositoryProvider = splitRepositoryProvider;


    }

    @Override
    public RateThisAppRepository get() {
        // Resolves every provider on each call, in the order SpInfoManager, data source,
        // dispatcher, triggers repository, split repository, and passes the results positionally
        // to newInstance.
        return newInstance(spInfoManagerProvider.get(), rateThisAppDataSourceProvider.get(), dispatcherProvider.get(), rateThisAppTriggersRepositoryProvider.get(), splitRepositoryProvider.get());
    }

    public static RateThisAppRepositoryFactory create(Provider<SpInfoManager> spInfoManagerProvider,
            Provider<RateThisAppDataSource> rateThisAppDataSourceProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider,
            Provider<SplitRepository> splitRepositoryProvider) {
        return new RateThisAppRepositoryFactory(spInfoManagerProvider, rateThisAppDataSourceProvider, dispatcherProvider, rateThisAppTriggersRepositoryProvider, splitRepositoryProvider);
    }

    /**
     * Plain constructor call with no caching; every invocation returns a distinct repository.
     */
    public static RateThisAppRepository newInstance(SpInfoManager spInfoManager,
            RateThisAppDataSource rateThisAppDataSource, DispatcherProvider dispatcherProvider,
            RateThisAppTriggersRepository rateThisAppTriggersRepository,
            SplitRepository splitRepository) {
        return new RateThisAppRepository(spInfoManager, rateThisAppDataSource, dispatcherProvider, rateThisAppTriggersRepository, splitRepository);
    }
}
