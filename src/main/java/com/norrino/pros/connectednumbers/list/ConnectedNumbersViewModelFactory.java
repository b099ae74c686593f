/*
 * Builds ConnectedNumbersViewModel objects for the dependency graph from five providers. create
 * stores the providers once. Each later get() pulls a fresh value from every provider and hands
 * them, in constructor order, to newInstance, which calls the view model constructor directly. The
 * factory keeps no other state and caches nothing, so any reuse of a view model depends on
 * whatever wraps this factory.
 */
package com.norrino.pros.connectednumbers.list;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.connectednumbers.ConnectedNumbersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ConnectedNumbersViewModelFactory implements Factory<ConnectedNumbersViewModel> {
  private final Provider<ConnectedNumbersRepository> connectedNumbersRepositoryProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private ConnectedNumbersViewModelFactory(
      Provider<ConnectedNumbersRepository> connectedNumbersRepositoryProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.connectedNumbersRepositoryProvider = connectedNumbersRepositoryProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Resolves all five dependencies on every call, in the order repository, SpInfoRepository,
   * dispatcher, analytics, resources. Calling get() twice therefore yields two distinct view
   * models, each built from whatever the providers return at that moment.
   */
  @Override
  public ConnectedNumbersViewModel get() {
    return newInstance(connectedNumbersRepositoryProvider.get(), spInfoRepositoryProvider.get(), dispatcherProvider.get(), analyticsInterfaceProvider.get(), resourceProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory; each argument lands
   * in the field of the same name.
   */
  public static ConnectedNumbersViewModelFactory create(
      Provider<ConnectedNumbersRepository> connectedNumbersRepositoryProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ConnectedNumbersViewModelFactory(connectedNumbersRepositoryProvider, spInfoRepositoryProvider, dispatcherProvider, analyticsInterfaceProvider, resourceProvider);
  }

  /**
   * Takes ready-made dependencies and skips the providers entirely, so hand-written wiring can
   * build the view model directly; get() also funnels through here, keeping construction in one
   * place.
   */
  public static ConnectedNumbersViewModel newInstance(
      ConnectedNumbersRepository connectedNumbersRepository, SpInfoRepository spInfoRepository,
      DispatcherProvider dispatcherProvider, AnalyticsInterface analyticsInterface,
      ResourceProvider resourceProvider) {
    return new ConnectedNumbersViewModel(connectedNumbersRepository, spInfoRepository, dispatcherProvider, analyticsInterface, resourceProvider);
  }
}
