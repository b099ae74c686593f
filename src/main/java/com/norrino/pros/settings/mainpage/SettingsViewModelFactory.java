/*
 * Supplies SettingsViewModel instances to Dagger from eleven dependency providers. create wraps
 * the providers in a factory whose get() resolves every provider at call time and forwards the
 * values to newInstance. newInstance calls the view model constructor with the same arguments in
 * the same order. Because resolution happens on each get(), every view model built this way
 * receives whatever the providers return at that moment, and the factory holds no other state.
 */
package com.norrino.pros.settings.mainpage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.apprating.RateThisAppRepository;
import com.norrino.pros.profile.manager.ProfileManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
  /**
   * Each field holds a provider, not a value. The fields are final and set once in the
   * constructor, so a factory's wiring cannot change after create.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<AutomatedMessageRepository> automatedMessageRepoProvider;

  private final Provider<RateThisAppRepository> rateThisAppRepositoryProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  /**
   * Last in every argument list. The permission manager passes through get() and newInstance in
   * the same final position.
   */
  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  /**
   * Private, so instances come only from create. The parameter order here, in create and in
   * newInstance follows the SettingsViewModel constructor, so a reorder in one place must be
   * copied to all three.
   */
  private SettingsViewModelFactory(Provider<ResourceProvider> resourceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<AutomatedMessageRepository> automatedMessageRepoProvider,
      Provider<RateThisAppRepository> rateThisAppRepositoryProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.automatedMessageRepoProvider = automatedMessageRepoProvider;
    this.rateThisAppRepositoryProvider = rateThisAppRepositoryProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Calls get() on all eleven providers left to right before constructing anything. A provider
    // that throws stops creation, so no partly built view model is returned.
    return newInstance(resourceProvider.get(), profileManagerProvider.get(), analyticsInterfaceProvider.get(), splitRepositoryProvider.get(), automatedMessageRepoProvider.get(), rateThisAppRepositoryProvider.get(), spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), dispatcherProvider.get(), crashlyticsProvider.get(), userPermissionManagerProvider.get());
  }

  /**
   * Returns a new factory on each call. Nothing is cached, so two calls with the same providers
   * give two distinct factories that behave the same way.
   */
  public static SettingsViewModelFactory create(Provider<ResourceProvider> resourceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<AutomatedMessageRepository> automatedMessageRepoProvider,
      Provider<RateThisAppRepository> rateThisAppRepositoryProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    return new SettingsViewModelFactory(resourceProvider, profileManagerProvider, analyticsInterfaceProvider, splitRepositoryProvider, automatedMessageRepoProvider, rateThisAppRepositoryProvider, spInfoManagerProvider, spInfoRepositoryProvider, dispatcherProvider, crashlyticsProvider, userPermissionManagerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without going through
   * providers. Dagger's get() path also ends here, so both routes share one constructor call.
   */
  public static SettingsViewModel newInstance(ResourceProvider resourceProvider,
      ProfileManager profileManager, AnalyticsInterface analyticsInterface,
      SplitRepository splitRepository, AutomatedMessageRepository automatedMessageRepo,
      RateThisAppRepository rateThisAppRepository, SpInfoManager spInfoManager,
      SpInfoRepository spInfoRepository, DispatcherProvider dispatcherProvider,
      FirebaseCrashlytics crashlytics, UserPermissionManager userPermissionManager) {
    return new SettingsViewModel(resourceProvider, profileManager, analyticsInterface, splitRepository, automatedMessageRepo, rateThisAppRepository, spInfoManager, spInfoRepository, dispatcherProvider, crashlytics, userPermissionManager);
  }
}
