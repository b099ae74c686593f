/*
 * Builds ServicesOfferedViewModel objects from five dependency providers. create only stores the
 * providers. Each get reads one value from every provider, in constructor order, and passes them
 * to newInstance, which calls the view model constructor. Nothing is cached, so every get returns
 * a new view model. Changes to the view model constructor must be made in the constructor, create
 * and newInstance lists together.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Instrumented
public final class ServicesOfferedViewModelFactory implements Factory<ServicesOfferedViewModel> {
  /**
   * Providers are kept rather than values, so each dependency is resolved again at every get.
   */
  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private ServicesOfferedViewModelFactory(
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.tasksAndGeosManagerProvider = tasksAndGeosManagerProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ServicesOfferedViewModelFactory create(
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ServicesOfferedViewModelFactory(userPermissionManagerProvider, analyticsInterfaceProvider, tasksAndGeosManagerProvider, resourceProvider, dispatcherProvider);
  }

  /**
   * Builds a view model from dependencies already in hand; get delegates here after reading its
   * providers.
   */
  public static ServicesOfferedViewModel newInstance(UserPermissionManager userPermissionManager,
      AnalyticsInterface analyticsInterface, TasksAndGeosManager tasksAndGeosManager, ResourceProvider resourceProvider,
      DispatcherProvider dispatcherProvider) {
    return new ServicesOfferedViewModel(userPermissionManager, analyticsInterface, tasksAndGeosManager, resourceProvider, dispatcherProvider);
  }

  @Override
  public ServicesOfferedViewModel get() {
    // Providers are read left to right; an exception from any of them stops construction and
    // propagates to the caller.
    return newInstance(userPermissionManagerProvider.get(), analyticsInterfaceProvider.get(), tasksAndGeosManagerProvider.get(), resourceProvider.get(), dispatcherProvider.get());
  }
}
