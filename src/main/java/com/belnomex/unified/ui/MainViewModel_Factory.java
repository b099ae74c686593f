/*
 * Supplies MainViewModel instances by resolving nine providers and passing the results, in a fixed
 * order, to the MainViewModel constructor. The dependencies are the app-property and stats
 * managers, root detection, Firebase Crashlytics, the redux Store of AppState, AlRepository and a
 * SavedStateHandle. create() stores the providers, and get() resolves every one of them on each
 * call and builds a new view model. newInstance() is where the constructor is actually called.
 */
package com.belnomex.unified.ui;

import androidx.lifecycle.SavedStateHandle;

import com.belnomex.unified.network.AlRepository;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.pros.appproperty.manager.AppPropManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.stats.StatsManager;
import com.norrino.pros.utilities.RootDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<AppPropManager> appPropManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<StatsManager> statsManagerProvider;

  private final Provider<RootDetector> rootDetectorProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  /**
   * The store is typed with Object as its action type, so this provider must be bound to exactly
   * Store<AppState, Object>. A Store with a narrower action type is a different Dagger key.
   */
  private final Provider<Store<AppState, Object>> appStoreProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  /**
   * This handle is resolved on every get() like the other dependencies, so each MainViewModel
   * receives whatever handle the binding supplies at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MainViewModel_Factory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<AppPropManager> appPropManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<StatsManager> statsManagerProvider, Provider<RootDetector> rootDetectorProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<Store<AppState, Object>> appStoreProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.appPropManagerProvider = appPropManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.statsManagerProvider = statsManagerProvider;
    this.rootDetectorProvider = rootDetectorProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.appStoreProvider = appStoreProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MainViewModel get() {
    // All nine providers are called in constructor order before construction. If any provider
    // throws, no view model is created and the later providers are not consulted.
    return newInstance(spInfoManagerProvider.get(), appPropManagerProvider.get(), appPropertyManagerProvider.get(), statsManagerProvider.get(), rootDetectorProvider.get(), crashlyticsProvider.get(), appStoreProvider.get(), alRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MainViewModel_Factory create(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<AppPropManager> appPropManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<StatsManager> statsManagerProvider, Provider<RootDetector> rootDetectorProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<Store<AppState, Object>> appStoreProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MainViewModel_Factory(spInfoManagerProvider, appPropManagerProvider, appPropertyManagerProvider, statsManagerProvider, rootDetectorProvider, crashlyticsProvider, appStoreProvider, alRepositoryProvider, savedStateHandleProvider);
  }

  public static MainViewModel newInstance(SpInfoManager spInfoManager,
      AppPropManager appPropManager, AppPropertyManager appPropertyManager,
      StatsManager statsManager, RootDetector rootDetector, FirebaseCrashlytics crashlytics,
      Store<AppState, Object> appStore, AlRepository alRepository,
      SavedStateHandle savedStateHandle) {
    // Arguments must stay in the constructor's declared order. AppPropManager and
    // AppPropertyManager are distinct classes, so swapping them would fail to compile rather than
    // silently bind the wrong object.
    return new MainViewModel(spInfoManager, appPropManager, appPropertyManager, statsManager, rootDetector, crashlytics, appStore, alRepository, savedStateHandle);
  }
}
