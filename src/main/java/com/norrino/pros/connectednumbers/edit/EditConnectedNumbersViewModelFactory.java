/*
 * Builds EditConnectedNumbersViewModel for Dagger from five providers, one per constructor
 * argument. create stores them; get() reads each provider and passes the values to newInstance,
 * which calls the constructor. No scope is declared, so every get() call yields a new view model.
 */
package com.norrino.pros.connectednumbers.edit;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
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
public final class EditConnectedNumbersViewModelFactory implements Factory<EditConnectedNumbersViewModel> {
  /**
   * The five provider fields follow the constructor's order: state handle, connected-numbers
   * repository, dispatchers, analytics, resources.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConnectedNumbersRepository> connectedNumbersRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Private; create is the public path. It only stores the providers and calls none of them.
   */
  private EditConnectedNumbersViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConnectedNumbersRepository> connectedNumbersRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.connectedNumbersRepositoryProvider = connectedNumbersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public EditConnectedNumbersViewModel get() {
    // Calls get() on all five providers each time, and an exception from any of them stops
    // construction. Whether each value is shared or fresh depends on that provider.
    return newInstance(savedStateHandleProvider.get(), connectedNumbersRepositoryProvider.get(), dispatcherProvider.get(), analyticsInterfaceProvider.get(), resourceProvider.get());
  }

  /**
   * Static entry point mirroring the private constructor's parameter order.
   */
  public static EditConnectedNumbersViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConnectedNumbersRepository> connectedNumbersRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new EditConnectedNumbersViewModelFactory(savedStateHandleProvider, connectedNumbersRepositoryProvider, dispatcherProvider, analyticsInterfaceProvider, resourceProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, bypassing the providers. Nothing here
   * checks the arguments for null.
   */
  public static EditConnectedNumbersViewModel newInstance(SavedStateHandle savedStateHandle,
      ConnectedNumbersRepository connectedNumbersRepository, DispatcherProvider dispatcherProvider,
      AnalyticsInterface analyticsInterface, ResourceProvider resourceProvider) {
    return new EditConnectedNumbersViewModel(savedStateHandle, connectedNumbersRepository, dispatcherProvider, analyticsInterface, resourceProvider);
  }
}
