/*
 * Creates AllLocationsViewModel instances for Dagger from four providers: a SavedStateHandle, the
 * TasksAndGeosManager, a DispatcherProvider and an AnalyticsInterface. create() stores the
 * providers in a new factory. Every get() resolves all four afresh and hands them to
 * provideInstance, which calls the view model's constructor. No instance is cached here, so each
 * get() yields a new view model.
 */
package com.norrino.pros.tasksandgeos.view.alllocations;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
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
public final class AllLocationsViewModelFactory implements Factory<AllLocationsViewModel> {
  /**
   * Each field pairs with one constructor parameter of the view model; the argument order in get()
   * and provideInstance follows that constructor, with the manager second and analytics last.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private AllLocationsViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.tasksAndGeosManagerProvider = tasksAndGeosManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public AllLocationsViewModel get() {
    return provideInstance(savedStateHandleProvider.get(), tasksAndGeosManagerProvider.get(), dispatcherProvider.get(), analyticsInterfaceProvider.get());
  }

  public static AllLocationsViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    // Unlike the key-set factories, each call returns a separate factory object.
    return new AllLocationsViewModelFactory(savedStateHandleProvider, tasksAndGeosManagerProvider, dispatcherProvider, analyticsInterfaceProvider);
  }

  public static AllLocationsViewModel provideInstance(SavedStateHandle savedStateHandle,
      TasksAndGeosManager tasksAndGeosManager, DispatcherProvider dispatcherProvider,
      AnalyticsInterface analyticsInterface) {
    // Callers that skip get() must pass already resolved dependencies in the constructor's order.
    return new AllLocationsViewModel(savedStateHandle, tasksAndGeosManager, dispatcherProvider, analyticsInterface);
  }
}
