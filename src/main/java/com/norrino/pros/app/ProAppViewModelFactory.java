/*
 * Dagger factory that builds a ProAppViewModel from fifteen dependencies: preferences, app
 * updates, user migration, analytics, Crashlytics, SpInfoManager, connectivity, IntercomInterface,
 * business state, dispatchers, unread messages, permissions, ads, AlRepository and opportunity
 * lead display. create() stores one provider per dependency. get() resolves every provider and
 * passes the instances to newInstance, which calls the view model constructor positionally. The
 * empty ScopeMetadata marks the binding as unscoped, and get() caches nothing, so each call yields
 * a separate view model.
 */
package com.norrino.pros.app;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.appupdate.AppUpdateRepository;
import com.norrino.pros.connectivity.Connectivity;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.messaging.v2.data.repository.UnreadMessagesRepository;
import com.norrino.pros.migration.NativeUserMigrationUseCase;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.opportunityleads.manager.OppLeadDisplayManager;
import com.norrino.pros.service.AdsSharedService;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.IntercomInterface;
import com.norrino.pros.utility.business.BusinessState;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProAppViewModelFactory implements Factory<ProAppViewModel> {
  /**
   * The fields appear in the same order as the parameters of the constructor, create(), get() and
   * newInstance; adding a dependency means updating all of these lists together.
   */
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  private final Provider<NativeUserMigrationUseCase> userMigrationUseCaseProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<IntercomInterface> intercomInterfaceProvider;

  private final Provider<BusinessState> businessStateProvider;

  /**
   * Holds a Provider of DispatcherProvider, which get() unwraps once like the other fields.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<UnreadMessagesRepository> unreadMessagesRepositoryProvider;

  /**
   * The view model receives a resolved UserPermissionManager, whereas ProAppActivity stores the
   * provider for this type.
   */
  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<AdsSharedService> adsSharedServiceProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<OppLeadDisplayManager> oppLeadDisplayManagerProvider;

  /**
   * Private, so instances come only from create(); it only stores the providers and resolves
   * nothing.
   */
  private ProAppViewModelFactory(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<AppUpdateRepository> appUpdateRepositoryProvider,
      Provider<NativeUserMigrationUseCase> userMigrationUseCaseProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<SpInfoManager> spInfoManagerProvider, Provider<Connectivity> connectivityProvider,
      Provider<IntercomInterface> intercomInterfaceProvider,
      Provider<BusinessState> businessStateProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<UnreadMessagesRepository> unreadMessagesRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<AdsSharedService> adsSharedServiceProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<OppLeadDisplayManager> oppLeadDisplayManagerProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
    this.userMigrationUseCaseProvider = userMigrationUseCaseProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.connectivityProvider = connectivityProvider;
    this.intercomInterfaceProvider = intercomInterfaceProvider;
    this.businessStateProvider = businessStateProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.unreadMessagesRepositoryProvider = unreadMessagesRepositoryProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.adsSharedServiceProvider = adsSharedServiceProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.oppLeadDisplayManagerProvider = oppLeadDisplayManagerProvider;
  }

  /**
   * Called each time a view model is requested; with no scope, two calls give two distinct view
   * models, each with its own set of dependencies resolved at that moment.
   */
  @Override
  public ProAppViewModel get() {
    // Resolves all fifteen providers left to right, in Java's argument evaluation order, before
    // the view model exists; if any provider throws, no view model is created.
    return newInstance(preferenceStoreProvider.get(), appUpdateRepositoryProvider.get(), userMigrationUseCaseProvider.get(), analyticsInterfaceProvider.get(), crashlyticsProvider.get(), spInfoManagerProvider.get(), connectivityProvider.get(), intercomInterfaceProvider.get(), businessStateProvider.get(), dispatcherProvider.get(), unreadMessagesRepositoryProvider.get(), userPermissionManagerProvider.get(), adsSharedServiceProvider.get(), alRepositoryProvider.get(), oppLeadDisplayManagerProvider.get());
  }

  /**
   * Factory entry point taking the fifteen providers in constructor order; nothing is resolved
   * until get().
   */
  public static ProAppViewModelFactory create(
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<AppUpdateRepository> appUpdateRepositoryProvider,
      Provider<NativeUserMigrationUseCase> userMigrationUseCaseProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<SpInfoManager> spInfoManagerProvider, Provider<Connectivity> connectivityProvider,
      Provider<IntercomInterface> intercomInterfaceProvider,
      Provider<BusinessState> businessStateProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<UnreadMessagesRepository> unreadMessagesRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<AdsSharedService> adsSharedServiceProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<OppLeadDisplayManager> oppLeadDisplayManagerProvider) {
    return new ProAppViewModelFactory(preferenceStoreProvider, appUpdateRepositoryProvider, userMigrationUseCaseProvider, analyticsInterfaceProvider, crashlyticsProvider, spInfoManagerProvider, connectivityProvider, intercomInterfaceProvider, businessStateProvider, dispatcherProvider, unreadMessagesRepositoryProvider, userPermissionManagerProvider, adsSharedServiceProvider, alRepositoryProvider, oppLeadDisplayManagerProvider);
  }

  /**
   * Static builder usable without Dagger; every argument goes straight to the ProAppViewModel
   * constructor in the same order, with no null checks here, so a null argument reaches the view
   * model as is.
   */
  public static ProAppViewModel newInstance(PreferenceStore preferenceStore,
      AppUpdateRepository appUpdateRepository, NativeUserMigrationUseCase userMigrationUseCase,
      AnalyticsInterface analyticsInterface, FirebaseCrashlytics crashlytics,
      SpInfoManager spInfoManager, Connectivity connectivity,
      IntercomInterface intercomInterface, BusinessState businessState,
      DispatcherProvider dispatcherProvider, UnreadMessagesRepository unreadMessagesRepository,
      UserPermissionManager userPermissionManager, AdsSharedService adsSharedService,
      AlRepository alRepository, OppLeadDisplayManager oppLeadDisplayManager) {
    return new ProAppViewModel(preferenceStore, appUpdateRepository, userMigrationUseCase, analyticsInterface, crashlytics, spInfoManager, connectivity, intercomInterface, businessState, dispatcherProvider, unreadMessagesRepository, userPermissionManager, adsSharedService, alRepository, oppLeadDisplayManager);
  }
}
