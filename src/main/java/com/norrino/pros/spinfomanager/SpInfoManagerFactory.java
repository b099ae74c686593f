/*
 * Wires together the fifteen dependencies that SpInfoManager's constructor takes and builds the
 * manager for Dagger. create stores one provider per dependency, and get turns them into
 * constructor arguments through newInstance. Some arguments are resolved as soon as get runs and
 * the rest are passed on as providers. Every call to get constructs a new manager, so caching for
 * the Singleton scope is left to whatever holds this factory. The constructor, create, get and
 * newInstance all list the dependencies in one fixed order, so adding, removing or reordering a
 * dependency means editing all four.
 */
package com.norrino.pros.spinfomanager;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.session.SessionManager;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.persistence.dao.SpInfoDao;
import com.norrino.pros.spinfomanager.manager.SpInfoModelConverter;
import com.norrino.pros.sync.PeriodicSyncManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.TestSettingsRepository;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.Nullable;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SpInfoManagerFactory implements Factory<SpInfoManager> {
  private final Provider<Context> appProvider;

  private final Provider<PreferenceStore> dataStoreProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SpInfoApi> webserviceProvider;

  private final Provider<SpInfoModelConverter> converterProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<TestSettingsRepository> testSettingsProvider;

  private final Provider<SpInfoDao> spInfoDaoProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<PeriodicSyncManager> syncManagerProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Each parameter is copied into the field of the same name. Instances come only through create,
   * which passes its arguments in this same order.
   */
  private SpInfoManagerFactory(Provider<Context> appProvider,
      Provider<PreferenceStore> dataStoreProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<SpInfoApi> webserviceProvider,
      Provider<SpInfoModelConverter> converterProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<TestSettingsRepository> testSettingsProvider, Provider<SpInfoDao> spInfoDaoProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<PeriodicSyncManager> syncManagerProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.appProvider = appProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.webserviceProvider = webserviceProvider;
    this.converterProvider = converterProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.testSettingsProvider = testSettingsProvider;
    this.spInfoDaoProvider = spInfoDaoProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SpInfoManager get() {
    // Five dependencies are resolved right away: app, dataStore, schedulerProvider, converter and
    // syncManager. The other ten are passed as unresolved providers, and SpInfoManager decides
    // when to call get on them. Turning one of those ten into an eager get here changes when that
    // object is created, and it also needs a matching change to the parameter type in newInstance.
    return newInstance(appProvider.get(), dataStoreProvider.get(), schedulerProvider.get(), webserviceProvider, converterProvider.get(), splitRepositoryProvider, sessionManagerProvider, analyticsInterfaceProvider, testSettingsProvider, spInfoDaoProvider, crashlyticsProvider, syncManagerProvider.get(), userPermissionManagerProvider, coroutineScopeProvider, dispatcherProvider);
  }

  public static SpInfoManagerFactory create(Provider<Context> appProvider,
      Provider<PreferenceStore> dataStoreProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<SpInfoApi> webserviceProvider,
      Provider<SpInfoModelConverter> converterProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<TestSettingsRepository> testSettingsProvider, Provider<SpInfoDao> spInfoDaoProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<PeriodicSyncManager> syncManagerProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new SpInfoManagerFactory(appProvider, dataStoreProvider, schedulerProvider, webserviceProvider, converterProvider, splitRepositoryProvider, sessionManagerProvider, analyticsInterfaceProvider, testSettingsProvider, spInfoDaoProvider, crashlyticsProvider, syncManagerProvider, userPermissionManagerProvider, coroutineScopeProvider, dispatcherProvider);
  }

  /**
   * dataStore is the only parameter marked Nullable, so a null PreferenceStore from its provider
   * is passed straight to SpInfoManager. The arguments are positional and must follow the order of
   * SpInfoManager's constructor.
   */
  public static SpInfoManager newInstance(Context app, @Nullable PreferenceStore dataStore,
      SchedulerProvider schedulerProvider, javax.inject.Provider<SpInfoApi> webservice,
      SpInfoModelConverter converter, javax.inject.Provider<SplitRepository> splitRepository,
      javax.inject.Provider<SessionManager> sessionManager,
      javax.inject.Provider<AnalyticsInterface> analyticsInterface,
      javax.inject.Provider<TestSettingsRepository> testSettings,
      javax.inject.Provider<SpInfoDao> spInfoDao,
      javax.inject.Provider<FirebaseCrashlytics> crashlytics, PeriodicSyncManager syncManager,
      javax.inject.Provider<UserPermissionManager> userPermissionManager, javax.inject.Provider<CoroutineScope> coroutineScope, javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    return new SpInfoManager(app, dataStore, schedulerProvider, webservice, converter, splitRepository, sessionManager, analyticsInterface, testSettings, spInfoDao, crashlytics, syncManager, userPermissionManager, coroutineScope, dispatcherProvider);
  }
}
