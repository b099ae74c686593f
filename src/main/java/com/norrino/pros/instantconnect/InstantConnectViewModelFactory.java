/*
 * Supplies InstantConnectViewModel instances. create stores ten providers, get asks each one for a
 * value and passes all ten to newInstance, and newInstance calls the view model constructor in
 * that same order. The inputs include a SavedStateHandle, an InstantConnectManager (the type that
 * InstantConnectManagerFactory builds) and a MapboxGeocoding.Builder from the Mapbox geocoding
 * library. Nothing is cached, so each get returns a new view model and reads every provider again.
 */
package com.norrino.pros.instantconnect;

import androidx.lifecycle.SavedStateHandle;

import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.opportunitycenter.OppCenterManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.sync.PeriodicSyncManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.e;

@Instrumented
@e
@dagger.internal.v
@dagger.internal.w
public final class InstantConnectViewModelFactory implements Factory<InstantConnectViewModel> {
  /**
   * Each field below wraps one constructor argument. The field order, the create parameters, the
   * get call and newInstance all follow the same ten-argument order, so adding or removing a
   * dependency means changing all four together.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<InstantConnectManager> instantConnectManagerProvider;

  private final Provider<OppCenterManager> oppCenterManagerProvider;

  /**
   * Yields a DispatcherProvider object, not a dispatcher, and the view model receives that object
   * unchanged.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PeriodicSyncManager> periodicSyncManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * Yields a MapboxGeocoding.Builder rather than a finished geocoding request, so the view model
   * is handed a builder instead of a built query.
   */
  private final Provider<MapboxGeocoding.Builder> mapboxGeocodingBuilderProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private InstantConnectViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<InstantConnectManager> instantConnectManagerProvider,
      Provider<OppCenterManager> oppCenterManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PeriodicSyncManager> periodicSyncManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<MapboxGeocoding.Builder> mapboxGeocodingBuilderProvider,
      Provider<SplitRepository> splitRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.instantConnectManagerProvider = instantConnectManagerProvider;
    this.oppCenterManagerProvider = oppCenterManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.periodicSyncManagerProvider = periodicSyncManagerProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.mapboxGeocodingBuilderProvider = mapboxGeocodingBuilderProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
  }

  @Override
  public InstantConnectViewModel get() {
    // Values are pulled in constructor order. If any provider throws, no view model is built and
    // the values already fetched are dropped.
    return newInstance(savedStateHandleProvider.get(), spInfoManagerProvider.get(), instantConnectManagerProvider.get(), oppCenterManagerProvider.get(), dispatcherProvider.get(), periodicSyncManagerProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get(), mapboxGeocodingBuilderProvider.get(), splitRepositoryProvider.get());
  }

  /**
   * Because the constructor is private, this is the only way to obtain a factory. It stores the
   * providers without reading any of them.
   */
  public static InstantConnectViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<InstantConnectManager> instantConnectManagerProvider,
      Provider<OppCenterManager> oppCenterManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PeriodicSyncManager> periodicSyncManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<MapboxGeocoding.Builder> mapboxGeocodingBuilderProvider,
      Provider<SplitRepository> splitRepositoryProvider) {
    return new InstantConnectViewModelFactory(savedStateHandleProvider, spInfoManagerProvider, instantConnectManagerProvider, oppCenterManagerProvider, dispatcherProvider, periodicSyncManagerProvider, resourceProvider, analyticsInterfaceProvider, mapboxGeocodingBuilderProvider, splitRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all ten values build the view model directly. Nulls are not
   * checked here and reach the constructor as passed.
   */
  public static InstantConnectViewModel newInstance(SavedStateHandle savedStateHandle,
      SpInfoManager spInfoManager, InstantConnectManager instantConnectManager,
      OppCenterManager oppCenterManager, DispatcherProvider dispatcherProvider,
      PeriodicSyncManager periodicSyncManager, ResourceProvider resourceProvider,
      AnalyticsInterface analyticsInterface, MapboxGeocoding.Builder mapboxGeocodingBuilder,
      SplitRepository splitRepository) {
    return new InstantConnectViewModel(savedStateHandle, spInfoManager, instantConnectManager, oppCenterManager, dispatcherProvider, periodicSyncManager, resourceProvider, analyticsInterface, mapboxGeocodingBuilder, splitRepository);
  }
}
