/*
 * Constructs LeadsConnectedNumbersRepo instances from six injected dependencies. create wraps the
 * six providers in a factory. get() resolves each one and passes the results by position to
 * newInstance, which invokes the repository constructor. Singleton scope is recorded only as
 * metadata: this class builds a new repository on every get(), so single-instance behaviour must
 * come from the component that wraps it.
 */
package com.norrino.pros.connectednumbers.repo;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.sharedcomponents.connectednumbers.ConnectedNumbersApi;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata
@DaggerGenerated
public final class LeadsConnectedNumbersRepoFactory implements Factory<LeadsConnectedNumbersRepo> {
  /**
   * Supplies the ConnectedNumbersApi, even though the field is named for a service; get() passes
   * it as the first constructor argument.
   */
  private final Provider<ConnectedNumbersApi> connectedNumbersServiceProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private LeadsConnectedNumbersRepoFactory(
      Provider<ConnectedNumbersApi> connectedNumbersServiceProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.connectedNumbersServiceProvider = connectedNumbersServiceProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Calls every provider each time, in the same order as the constructor parameters. Nothing here
   * caches the result, so two calls produce two repositories.
   */
  @Override
  public LeadsConnectedNumbersRepo get() {
    return newInstance(connectedNumbersServiceProvider.get(), spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), alRepositoryProvider.get(), splitRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * The only public way to build the factory, because the constructor is private; the six
   * providers are stored exactly as given.
   */
  public static LeadsConnectedNumbersRepoFactory create(
      Provider<ConnectedNumbersApi> connectedNumbersServiceProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new LeadsConnectedNumbersRepoFactory(connectedNumbersServiceProvider, spInfoManagerProvider, spInfoRepositoryProvider, alRepositoryProvider, splitRepositoryProvider, dispatcherProvider);
  }

  /**
   * Takes already-resolved objects. The parameter named alRepositoryProvider is an AlRepository
   * instance, not a provider, and is passed through unchanged in fourth position.
   */
  public static LeadsConnectedNumbersRepo newInstance(ConnectedNumbersApi connectedNumbersService,
      SpInfoManager spInfoManager, SpInfoRepository spInfoRepository,
      AlRepository alRepositoryProvider, SplitRepository splitRepository,
      DispatcherProvider dispatcherProvider) {
    return new LeadsConnectedNumbersRepo(connectedNumbersService, spInfoManager, spInfoRepository, alRepositoryProvider, splitRepository, dispatcherProvider);
  }
}
