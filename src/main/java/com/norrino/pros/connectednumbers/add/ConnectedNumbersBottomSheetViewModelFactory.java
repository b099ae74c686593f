/*
 * Builds ConnectedNumbersBottomSheetViewModel for Dagger from eight providers, one per constructor
 * argument. create stores the providers; get() reads a value from each and hands them to
 * newInstance, which calls the constructor. No scope is declared, so every get() call produces a
 * new view model.
 */
package com.norrino.pros.connectednumbers.add;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.connectivity.Connectivity;
import com.norrino.pros.spinfomanager.SpInfoManager;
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
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectedNumbersBottomSheetViewModelFactory implements Factory<ConnectedNumbersBottomSheetViewModel> {
  /**
   * The eight provider fields follow the constructor's parameter order: state handle,
   * SpInfoManager, SpInfoRepository, connectivity, analytics, connected-numbers repository,
   * dispatchers, resources.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ConnectedNumbersRepository> connectedNumbersRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Private; create is the public path. It only stores the providers and calls none of them.
   */
  private ConnectedNumbersBottomSheetViewModelFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ConnectedNumbersRepository> connectedNumbersRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.connectivityProvider = connectivityProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.connectedNumbersRepositoryProvider = connectedNumbersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ConnectedNumbersBottomSheetViewModel get() {
    // Calls get() on all eight providers every time. Whether each call yields a shared or a fresh
    // object depends on that provider, not on this factory. An exception from any provider stops
    // construction.
    return newInstance(savedStateHandleProvider.get(), spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), connectivityProvider.get(), analyticsInterfaceProvider.get(), connectedNumbersRepositoryProvider.get(), dispatcherProvider.get(), resourceProvider.get());
  }

  /**
   * Static entry point mirroring the private constructor's parameter order.
   */
  public static ConnectedNumbersBottomSheetViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ConnectedNumbersRepository> connectedNumbersRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ConnectedNumbersBottomSheetViewModelFactory(savedStateHandleProvider, spInfoManagerProvider, spInfoRepositoryProvider, connectivityProvider, analyticsInterfaceProvider, connectedNumbersRepositoryProvider, dispatcherProvider, resourceProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, bypassing the providers. Nothing here
   * checks the arguments for null.
   */
  public static ConnectedNumbersBottomSheetViewModel newInstance(SavedStateHandle state,
      SpInfoManager spInfoManager, SpInfoRepository spInfoRepository, Connectivity connectivity,
      AnalyticsInterface analyticsInterface,
      ConnectedNumbersRepository connectedNumbersRepository, DispatcherProvider dispatcherProvider,
      ResourceProvider resourceProvider) {
    return new ConnectedNumbersBottomSheetViewModel(state, spInfoManager, spInfoRepository, connectivity, analyticsInterface, connectedNumbersRepository, dispatcherProvider, resourceProvider);
  }
}
