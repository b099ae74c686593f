/*
 * Creates SelfServiceViewModel instances from seven stored providers. create wraps them in a
 * factory, get resolves each one and hands the results to newInstance, and newInstance invokes the
 * constructor. No result is cached, so each get yields a separate view model, and whether a
 * dependency is shared depends only on its provider.
 */
package com.norrino.pros.tasksandgeos.view.selfservice;

import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.apprating.RateThisAppTriggersRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelfServiceViewModelFactory implements Factory<SelfServiceViewModel> {
  /**
   * Each provider stays unresolved until get, so creating the factory builds no dependencies.
   */
  private final Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;

  private final Provider<GeoLocatorHelper> geoLocatorHelperProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private SelfServiceViewModelFactory(Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<GeoLocatorHelper> geoLocatorHelperProvider,
      Provider<SpInfoManager> spInfoManagerProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.tasksAndGeosManagerProvider = tasksAndGeosManagerProvider;
    this.geoLocatorHelperProvider = geoLocatorHelperProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
    this.rateThisAppTriggersRepositoryProvider = rateThisAppTriggersRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public SelfServiceViewModel get() {
    // Resolution order follows the constructor, from the task manager first to the analytics
    // interface last. If one provider throws, the ones after it are never called.
    return newInstance(tasksAndGeosManagerProvider.get(), geoLocatorHelperProvider.get(), spInfoManagerProvider.get(), dispatcherProvider.get(), resourceProvider.get(), rateThisAppTriggersRepositoryProvider.get(), analyticsInterfaceProvider.get());
  }

  /**
   * Static entry point because the constructor is private. Providers are stored as given with no
   * null check, so a missing one surfaces as a NullPointerException only on get.
   */
  public static SelfServiceViewModelFactory create(
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<GeoLocatorHelper> geoLocatorHelperProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new SelfServiceViewModelFactory(tasksAndGeosManagerProvider, geoLocatorHelperProvider, spInfoManagerProvider, dispatcherProvider, resourceProvider, rateThisAppTriggersRepositoryProvider, analyticsInterfaceProvider);
  }

  /**
   * Bypasses the providers and builds the view model from ready values. Its parameter order
   * mirrors this view model's constructor, which differs from the order EditCityOnMapViewModel
   * uses.
   */
  public static SelfServiceViewModel newInstance(TasksAndGeosManager tasksAndGeosManager,
      GeoLocatorHelper geoLocatorHelper, SpInfoManager spInfoManager,
      DispatcherProvider dispatcherProvider, ResourceProvider resourceProvider,
      RateThisAppTriggersRepository rateThisAppTriggersRepository,
      AnalyticsInterface analyticsInterface) {
    return new SelfServiceViewModel(tasksAndGeosManager, geoLocatorHelper, spInfoManager, dispatcherProvider, resourceProvider, rateThisAppTriggersRepository, analyticsInterface);
  }
}
