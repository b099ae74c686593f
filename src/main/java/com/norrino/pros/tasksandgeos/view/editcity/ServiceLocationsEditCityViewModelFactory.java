/*
 * Builds ServiceLocationsEditCityViewModel from eight dependency providers. create stores the
 * providers in a factory. Each get call asks every provider for a value, in constructor order, and
 * hands the values to newInstance, which calls the view model constructor. Whether those values
 * are shared or fresh depends on each provider, but the view model itself is new on every get.
 * newInstance can also be called directly with ready values.
 */
package com.norrino.pros.tasksandgeos.view.editcity;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.apprating.RateThisAppTriggersRepository;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.StaticMapProvider;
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
public final class ServiceLocationsEditCityViewModelFactory implements Factory<ServiceLocationsEditCityViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Despite its name, this field supplies a StaticMapProvider, which reaches the view model as its
   * mapboxHelper argument.
   */
  private final Provider<StaticMapProvider> mapboxHelperProvider;

  private final Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;

  private final Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so instances come only from create. Assigning the fields calls no provider.
   */
  private ServiceLocationsEditCityViewModelFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StaticMapProvider> mapboxHelperProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mapboxHelperProvider = mapboxHelperProvider;
    this.tasksAndGeosManagerProvider = tasksAndGeosManagerProvider;
    this.rateThisAppTriggersRepositoryProvider = rateThisAppTriggersRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each of the eight providers is queried once per call, in the order of the constructor
   * parameters. A provider that throws stops the build before any view model exists. Calling get
   * again queries every provider again.
   */
  @Override
  public ServiceLocationsEditCityViewModel get() {
    return newInstance(savedStateHandleProvider.get(), mapboxHelperProvider.get(), tasksAndGeosManagerProvider.get(), rateThisAppTriggersRepositoryProvider.get(), analyticsInterfaceProvider.get(), userPermissionManagerProvider.get(), resourceProvider.get(), dispatcherProvider.get());
  }

  /**
   * Stores the providers without calling any of them, so creating the factory resolves no
   * dependency.
   */
  public static ServiceLocationsEditCityViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StaticMapProvider> mapboxHelperProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ServiceLocationsEditCityViewModelFactory(savedStateHandleProvider, mapboxHelperProvider, tasksAndGeosManagerProvider, rateThisAppTriggersRepositoryProvider, analyticsInterfaceProvider, userPermissionManagerProvider, resourceProvider, dispatcherProvider);
  }

  /**
   * Passes its arguments to the view model constructor in the same positions without checking
   * them, so a null argument reaches the constructor as null.
   */
  public static ServiceLocationsEditCityViewModel newInstance(SavedStateHandle savedStateHandle,
      StaticMapProvider mapboxHelper, TasksAndGeosManager tasksAndGeosManager,
      RateThisAppTriggersRepository rateThisAppTriggersRepository,
      AnalyticsInterface analyticsInterface, UserPermissionManager userPermissionManager,
      ResourceProvider resourceProvider, DispatcherProvider dispatcherProvider) {
    return new ServiceLocationsEditCityViewModel(savedStateHandle, mapboxHelper, tasksAndGeosManager, rateThisAppTriggersRepository, analyticsInterface, userPermissionManager, resourceProvider, dispatcherProvider);
  }
}
