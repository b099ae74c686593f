/*
 * Dagger factory that builds FindAccountViewModel from five dependencies: a SavedStateHandle, a
 * ResourceProvider, analytics, an AlRepository and a DispatcherProvider. create captures the five
 * providers, and get resolves each one and passes them to newInstance in constructor order. The
 * scope metadata names no scope, so nothing here keeps a created view model.
 */
package com.norrino.pros.findaccount;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class FindAccountViewModelFactory implements Factory<FindAccountViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Despite lacking the Provider suffix, this holds a provider of ResourceProvider, not a resolved
   * instance.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private FindAccountViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FindAccountViewModel get() {
    // Every call resolves all five providers and builds a new view model. The argument order must
    // match newInstance exactly, because ResourceProvider and DispatcherProvider are ordinary
    // dependencies here rather than Dagger providers.
    return newInstance(savedStateHandleProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get(), alRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static FindAccountViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new FindAccountViewModelFactory(savedStateHandleProvider, resourceProvider, analyticsInterfaceProvider, alRepositoryProvider, dispatcherProvider);
  }

  /**
   * The parameter named alRepositoryProvider receives an already resolved AlRepository, not a
   * provider.
   */
  public static FindAccountViewModel newInstance(SavedStateHandle savedStateHandle,
      ResourceProvider resourceProvider, AnalyticsInterface analyticsInterface,
      AlRepository alRepositoryProvider, DispatcherProvider dispatcherProvider) {
    return new FindAccountViewModel(savedStateHandle, resourceProvider, analyticsInterface, alRepositoryProvider, dispatcherProvider);
  }
}
