/*
 * Builds MainViewModel instances from eight dependency providers. create only stores the providers
 * and does not resolve them. Each get call asks every provider for a value, in constructor order,
 * and passes the results to newInstance, which calls the MainViewModel constructor. Because the
 * providers are queried on every get, whether a dependency is shared or fresh depends on how that
 * provider is scoped, not on this factory.
 */
package com.norrino.pros.ui;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.RootDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MainViewModel_Factory implements Factory<MainViewModel> {
    /**
     * Fields hold providers rather than values, so resolution waits until get; nothing here checks
     * them for null.
     */
    private final Provider<SpInfoManager> spInfoManagerProvider;

    private final Provider<SpInfoRepository> spInfoRepositoryProvider;

    private final Provider<AppPropertyManager> appPropertyManagerProvider;

    private final Provider<RootDetector> rootDetectorProvider;

    private final Provider<FirebaseCrashlytics> crashlyticsProvider;

    private final Provider<AlRepository> alRepositoryProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * Despite the name, this is a Provider of DispatcherProvider, so get unwraps it once to obtain
     * the DispatcherProvider itself.
     */
    private final Provider<DispatcherProvider> dispatcherProvider;

    /**
     * Private, so instances come only from create.
     */
    private MainViewModel_Factory(Provider<SpInfoManager> spInfoManagerProvider, Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<RootDetector> rootDetectorProvider, Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<AlRepository> alRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.spInfoManagerProvider = spInfoManagerProvider;
        this.spInfoRepositoryProvider = spInfoRepositoryProvider;
        this.appPropertyManagerProvider = appPropertyManagerProvider;
        this.rootDetectorProvider = rootDetectorProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.alRepositoryProvider = alRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public MainViewModel get() {
        // Providers are resolved left to right in parameter order; if one throws, the rest are not
        // queried and no MainViewModel is built.
        return newInstance(this.spInfoManagerProvider.get(), this.spInfoRepositoryProvider.get(), this.appPropertyManagerProvider.get(), this.rootDetectorProvider.get(), this.crashlyticsProvider.get(), this.alRepositoryProvider.get(), this.savedStateHandleProvider.get(), this.dispatcherProvider.get());
    }

    /**
     * Returns a new factory on each call; nothing is cached here.
     */
    public static MainViewModel_Factory create(Provider<SpInfoManager> spInfoManagerProvider, Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<RootDetector> rootDetectorProvider, Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<AlRepository> alRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new MainViewModel_Factory(spInfoManagerProvider, spInfoRepositoryProvider, appPropertyManagerProvider, rootDetectorProvider, crashlyticsProvider, alRepositoryProvider, savedStateHandleProvider, dispatcherProvider);
    }

    /**
     * Builds the view model straight from values already in hand, skipping the providers; argument
     * order must match the MainViewModel constructor.
     */
    public static MainViewModel newInstance(SpInfoManager spInfoManager, SpInfoRepository spInfoRepository, AppPropertyManager appPropertyManager, RootDetector rootDetector, FirebaseCrashlytics firebaseCrashlytics, AlRepository alRepository, SavedStateHandle savedStateHandle, DispatcherProvider dispatcherProvider) {
        return new MainViewModel(spInfoManager, spInfoRepository, appPropertyManager, rootDetector, firebaseCrashlytics, alRepository, savedStateHandle, dispatcherProvider);
    }
}
