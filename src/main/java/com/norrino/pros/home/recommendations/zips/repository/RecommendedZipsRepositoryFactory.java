/*
 * Builds RecommendedZipsRepository from seven dependency providers, including an Android Geocoder,
 * a DispatcherProvider and a PreferenceStore. create captures the providers once. Every get()
 * resolves all seven in parameter order and hands them to newInstance, which calls the repository
 * constructor. Scope metadata marks the binding as Singleton, but the factory caches nothing, so
 * repeated get() calls each build a new repository.
 */
package com.norrino.pros.home.recommendations.zips.repository;

import android.location.Geocoder;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecommendedZipsRepositoryFactory implements Factory<RecommendedZipsRepository> {
  /**
   * The type here is RecommendedZipsApi, not a separate web service type, and it fills the
   * constructor's first parameter.
   */
  private final Provider<RecommendedZipsApi> recommendedZipsWebServiceProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PreferenceStore> dataStoreInterfaceProvider;

  /**
   * Private, so create is the only way to obtain the factory, and the parameter order is fixed by
   * create and the constructor call it makes.
   */
  private RecommendedZipsRepositoryFactory(
      Provider<RecommendedZipsApi> recommendedZipsWebServiceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<Geocoder> geocoderProvider, Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PreferenceStore> dataStoreInterfaceProvider) {
    this.recommendedZipsWebServiceProvider = recommendedZipsWebServiceProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.tasksAndGeosManagerProvider = tasksAndGeosManagerProvider;
    this.geocoderProvider = geocoderProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dataStoreInterfaceProvider = dataStoreInterfaceProvider;
  }

  @Override
  public RecommendedZipsRepository get() {
    // Each call resolves every provider, the Geocoder included, before the constructor runs. If
    // any provider throws, no repository is built and the providers after it are not called.
    return newInstance(recommendedZipsWebServiceProvider.get(), spInfoRepositoryProvider.get(), tasksAndGeosManagerProvider.get(), geocoderProvider.get(), resourceProvider.get(), dispatcherProvider.get(), dataStoreInterfaceProvider.get());
  }

  public static RecommendedZipsRepositoryFactory create(
      Provider<RecommendedZipsApi> recommendedZipsWebServiceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<Geocoder> geocoderProvider, Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PreferenceStore> dataStoreInterfaceProvider) {
    return new RecommendedZipsRepositoryFactory(recommendedZipsWebServiceProvider, spInfoRepositoryProvider, tasksAndGeosManagerProvider, geocoderProvider, resourceProvider, dispatcherProvider, dataStoreInterfaceProvider);
  }

  /**
   * Static and free of providers. get() routes through it, and it takes already resolved objects
   * in the same seven-parameter order as the repository constructor.
   */
  public static RecommendedZipsRepository newInstance(
      RecommendedZipsApi recommendedZipsWebService, SpInfoRepository spInfoRepository,
      TasksAndGeosManager tasksAndGeosManager, Geocoder geocoder, ResourceProvider resourceProvider,
      DispatcherProvider dispatcherProvider, PreferenceStore dataStoreInterface) {
    return new RecommendedZipsRepository(recommendedZipsWebService, spInfoRepository, tasksAndGeosManager, geocoder, resourceProvider, dispatcherProvider, dataStoreInterface);
  }
}
