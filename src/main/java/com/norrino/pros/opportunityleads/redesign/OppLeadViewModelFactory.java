/*
 * Builds OppLeadViewModel instances for Dagger from sixteen providers. create() stores them, get()
 * resolves each one, and newInstance() forwards the values to the view model constructor. The
 * scope metadata is empty and the factory caches nothing, so each get() call yields a fresh view
 * model with freshly resolved arguments. Adding or removing a dependency means changing the
 * fields, the constructor, create(), get() and newInstance() together, keeping one parameter order
 * across all five.
 */
package com.norrino.pros.opportunityleads.redesign;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.apprating.RateThisAppRepository;
import com.norrino.pros.opportunitycenter.OppCenterManager;
import com.norrino.pros.opportunityleads.OpportunityLeadManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.sync.PeriodicSyncManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.OpportunityLeadHelper;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OppLeadViewModelFactory implements Factory<OppLeadViewModel> {
  /**
   * One provider per view model constructor parameter, listed in constructor order. Holding
   * providers rather than values defers every lookup until get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<OpportunityLeadManager> opportunityLeadManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<OppCenterManager> oppCenterManagerProvider;

  private final Provider<PeriodicSyncManager> syncManagerProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<GeoLocatorHelper> geoLocatorHelperProvider;

  private final Provider<com.mapbox.api.staticmap.v1.b.a_2> staticMapBuilderProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<RateThisAppRepository> rateThisAppRepositoryProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  /**
   * Holds the OpportunityLeadHelper that is handed to the view model's consumerNameRedactor
   * parameter.
   */
  private final Provider<OpportunityLeadHelper> consumerNameRedactorProvider;

  private final Provider<kotlinx.serialization.json.a_2> jsonProvider;

  /**
   * Private, so the only way in is create(); every argument is stored unchanged.
   */
  private OppLeadViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<OpportunityLeadManager> opportunityLeadManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<OppCenterManager> oppCenterManagerProvider,
      Provider<PeriodicSyncManager> syncManagerProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<GeoLocatorHelper> geoLocatorHelperProvider,
      Provider<com.mapbox.api.staticmap.v1.b.a_2> staticMapBuilderProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<RateThisAppRepository> rateThisAppRepositoryProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<OpportunityLeadHelper> consumerNameRedactorProvider,
      Provider<kotlinx.serialization.json.a_2> jsonProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.opportunityLeadManagerProvider = opportunityLeadManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
    this.oppCenterManagerProvider = oppCenterManagerProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.geoLocatorHelperProvider = geoLocatorHelperProvider;
    this.staticMapBuilderProvider = staticMapBuilderProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.rateThisAppRepositoryProvider = rateThisAppRepositoryProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.consumerNameRedactorProvider = consumerNameRedactorProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public OppLeadViewModel get() {
    // Java evaluates these get() calls left to right, so savedStateHandle is resolved first and
    // json last. If any provider throws, the later providers are never called and no view model is
    // built.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), splitRepositoryProvider.get(), opportunityLeadManagerProvider.get(), dispatcherProvider.get(), resourceProvider.get(), oppCenterManagerProvider.get(), syncManagerProvider.get(), userPermissionManagerProvider.get(), geoLocatorHelperProvider.get(), staticMapBuilderProvider.get(), spInfoManagerProvider.get(), rateThisAppRepositoryProvider.get(), crashlyticsProvider.get(), consumerNameRedactorProvider.get(), jsonProvider.get());
  }

  /**
   * Only wraps the providers and resolves nothing, so no dependency is touched until get() is
   * called.
   */
  public static OppLeadViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<OpportunityLeadManager> opportunityLeadManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<OppCenterManager> oppCenterManagerProvider,
      Provider<PeriodicSyncManager> syncManagerProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<GeoLocatorHelper> geoLocatorHelperProvider,
      Provider<com.mapbox.api.staticmap.v1.b.a_2> staticMapBuilderProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<RateThisAppRepository> rateThisAppRepositoryProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<OpportunityLeadHelper> consumerNameRedactorProvider,
      Provider<kotlinx.serialization.json.a_2> jsonProvider) {
    return new OppLeadViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider, splitRepositoryProvider, opportunityLeadManagerProvider, dispatcherProvider, resourceProvider, oppCenterManagerProvider, syncManagerProvider, userPermissionManagerProvider, geoLocatorHelperProvider, staticMapBuilderProvider, spInfoManagerProvider, rateThisAppRepositoryProvider, crashlyticsProvider, consumerNameRedactorProvider, jsonProvider);
  }

  /**
   * Builds a view model directly for callers that already hold all sixteen values, with no
   * providers involved. Arguments reach the constructor by position, so their order here must
   * mirror OppLeadViewModel's parameters. No argument is checked for null here.
   */
  public static OppLeadViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface, SplitRepository splitRepository,
      OpportunityLeadManager opportunityLeadManager, DispatcherProvider dispatcherProvider,
      ResourceProvider resourceProvider, OppCenterManager oppCenterManager,
      PeriodicSyncManager syncManager, UserPermissionManager userPermissionManager,
      GeoLocatorHelper geoLocatorHelper, com.mapbox.api.staticmap.v1.b.a_2 staticMapBuilder,
      SpInfoManager spInfoManager, RateThisAppRepository rateThisAppRepository,
      FirebaseCrashlytics crashlytics, OpportunityLeadHelper consumerNameRedactor,
      kotlinx.serialization.json.a_2 json) {
    return new OppLeadViewModel(savedStateHandle, analyticsInterface, splitRepository, opportunityLeadManager, dispatcherProvider, resourceProvider, oppCenterManager, syncManager, userPermissionManager, geoLocatorHelper, staticMapBuilder, spInfoManager, rateThisAppRepository, crashlytics, consumerNameRedactor, json);
  }
}
