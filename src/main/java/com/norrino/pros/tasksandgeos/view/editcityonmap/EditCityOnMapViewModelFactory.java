/*
 * Builds EditCityOnMapViewModel from seven providers. create stores them, and each get call
 * resolves every provider and passes the results to newInstance, which calls the view model's
 * constructor. Nothing is cached here, so every get returns a new view model and fetches fresh
 * values from any provider that is not itself scoped.
 */
package com.norrino.pros.tasksandgeos.view.editcityonmap;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.apprating.RateThisAppTriggersRepository;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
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
public final class EditCityOnMapViewModelFactory implements Factory<EditCityOnMapViewModel> {
  /**
   * Providers are held rather than values, so dependencies are resolved at get time, not when the
   * factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;

  private final Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private EditCityOnMapViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.tasksAndGeosManagerProvider = tasksAndGeosManagerProvider;
    this.rateThisAppTriggersRepositoryProvider = rateThisAppTriggersRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Providers are called in constructor-parameter order, left to right. An exception from any of
   * them aborts the call before the view model is built.
   */
  @Override
  public EditCityOnMapViewModel get() {
    return newInstance(savedStateHandleProvider.get(), resourceProvider.get(), tasksAndGeosManagerProvider.get(), rateThisAppTriggersRepositoryProvider.get(), analyticsInterfaceProvider.get(), userPermissionManagerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only way to obtain the factory, since the constructor is private. The providers are stored
   * without being called, and a null provider shows up only as a NullPointerException on the first
   * get.
   */
  public static EditCityOnMapViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new EditCityOnMapViewModelFactory(savedStateHandleProvider, resourceProvider, tasksAndGeosManagerProvider, rateThisAppTriggersRepositoryProvider, analyticsInterfaceProvider, userPermissionManagerProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from already-resolved values, bypassing the providers. Arguments go to
   * the constructor in the order received, so this parameter list must stay aligned with the
   * constructor.
   */
  public static EditCityOnMapViewModel newInstance(SavedStateHandle savedStateHandle,
      ResourceProvider resourceProvider, TasksAndGeosManager tasksAndGeosManager,
      RateThisAppTriggersRepository rateThisAppTriggersRepository,
      AnalyticsInterface analyticsInterface, UserPermissionManager userPermissionManager,
      DispatcherProvider dispatcherProvider) {
    return new EditCityOnMapViewModel(savedStateHandle, resourceProvider, tasksAndGeosManager, rateThisAppTriggersRepository, analyticsInterface, userPermissionManager, dispatcherProvider);
  }
}
