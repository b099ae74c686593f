/*
 * Creates AllServicesViewModel instances for Dagger from five providers: a SavedStateHandle, an
 * AnalyticsInterface, the TasksAndGeosManager, a DispatcherProvider and a ResourceProvider.
 * create() wraps the providers in a new factory. On every call, get() resolves each provider and
 * passes the results to provideInstance, which invokes the view model's constructor. Nothing is
 * cached, so two get() calls give two view models.
 */
package com.norrino.pros.tasksandgeos.view.allservices;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllServicesViewModelFactory implements Factory<AllServicesViewModel> {
  /**
   * Field order mirrors the view model's constructor, where analytics comes second;
   * AllLocationsViewModel's constructor instead takes analytics last.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the ResourceProvider, the one dependency that AllLocationsViewModelFactory does not
   * take.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private AllServicesViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<ResourceProvider> resourceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.tasksAndGeosManagerProvider = tasksAndGeosManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AllServicesViewModel get() {
    // Providers are resolved left to right, so a provider that throws stops the later ones from
    // being asked.
    return provideInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), tasksAndGeosManagerProvider.get(), dispatcherProvider.get(), resourceProvider.get());
  }

  public static AllServicesViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AllServicesViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider, tasksAndGeosManagerProvider, dispatcherProvider, resourceProvider);
  }

  public static AllServicesViewModel provideInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface, TasksAndGeosManager tasksAndGeosManager,
      DispatcherProvider dispatcherProvider, ResourceProvider resourceProvider) {
    // Static, so callers holding resolved dependencies can build the view model without a factory
    // object.
    return new AllServicesViewModel(savedStateHandle, analyticsInterface, tasksAndGeosManager, dispatcherProvider, resourceProvider);
  }
}
