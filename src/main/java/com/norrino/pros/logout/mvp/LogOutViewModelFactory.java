/*
 * Builds LogOutViewModel instances for Dagger from sixteen injected providers. create stores the
 * providers in a private instance. Each get() call then pulls one value from every provider and
 * passes them by position to newInstance, which calls the LogOutViewModel constructor. Nothing is
 * cached here, so every get() returns a new view model. Whether the dependencies themselves are
 * shared depends on how their providers are scoped.
 */
package com.norrino.pros.logout.mvp;

import androidx.lifecycle.SavedStateHandle;

import com.belnomex.angipropreferences.permissions.UserAttributeService;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.session.SessionManager;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.notification.PushNotificationManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.IntercomInterface;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.pros.utilities.sprig.SprigManager;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository;
import com.norrino.sharedcomponents.split.SplitManager;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implements Factory<LogOutViewModel>, so the graph can use it as a provider of the view model.
 * The constructor is private, so create is the only way to build one.
 */
@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LogOutViewModelFactory implements Factory<LogOutViewModel> {
  /**
   * Each field holds a provider rather than a resolved value, so dependencies are resolved at
   * get() time and not when the factory is built. Some names differ from their types:
   * dataStoreProvider supplies a PreferenceStore, and permissionsRepositoryProvider supplies a
   * UserAttributeService.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<AutomatedMessageRepository> automatedMessageRepoProvider;

  private final Provider<PreferenceStore> dataStoreProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SplitManager> splitManagerProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<IntercomInterface> intercomInterfaceProvider;

  private final Provider<SprigManager> sprigWrapperProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<UserAttributeService> permissionsRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<MessagingAuthObserver> leadsMessagingAuthObserverProvider;

  /**
   * Only assigns and does no null checks, so a null provider shows up as a NullPointerException on
   * the first get() rather than here.
   */
  private LogOutViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<AutomatedMessageRepository> automatedMessageRepoProvider,
      Provider<PreferenceStore> dataStoreProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<SplitManager> splitManagerProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<IntercomInterface> intercomInterfaceProvider,
      Provider<SprigManager> sprigWrapperProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<UserAttributeService> permissionsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MessagingAuthObserver> leadsMessagingAuthObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.automatedMessageRepoProvider = automatedMessageRepoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.splitManagerProvider = splitManagerProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.intercomInterfaceProvider = intercomInterfaceProvider;
    this.sprigWrapperProvider = sprigWrapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.leadsMessagingAuthObserverProvider = leadsMessagingAuthObserverProvider;
  }

  @Override
  public LogOutViewModel get() {
    // Calls each provider's get() once, left to right, on every call. Every parameter type
    // differs, so passing the arguments in the wrong order fails to compile instead of wiring the
    // wrong dependency.
    return newInstance(savedStateHandleProvider.get(), spInfoManagerProvider.get(), pushNotificationManagerProvider.get(), automatedMessageRepoProvider.get(), dataStoreProvider.get(), sessionManagerProvider.get(), splitManagerProvider.get(), splitRepositoryProvider.get(), intercomInterfaceProvider.get(), sprigWrapperProvider.get(), dispatcherProvider.get(), analyticsInterfaceProvider.get(), alRepositoryProvider.get(), permissionsRepositoryProvider.get(), resourceProvider.get(), leadsMessagingAuthObserverProvider.get());
  }

  /**
   * Only wraps the given providers, so building a factory resolves nothing until get() is called.
   */
  public static LogOutViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<AutomatedMessageRepository> automatedMessageRepoProvider,
      Provider<PreferenceStore> dataStoreProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<SplitManager> splitManagerProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<IntercomInterface> intercomInterfaceProvider,
      Provider<SprigManager> sprigWrapperProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<UserAttributeService> permissionsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MessagingAuthObserver> leadsMessagingAuthObserverProvider) {
    return new LogOutViewModelFactory(savedStateHandleProvider, spInfoManagerProvider, pushNotificationManagerProvider, automatedMessageRepoProvider, dataStoreProvider, sessionManagerProvider, splitManagerProvider, splitRepositoryProvider, intercomInterfaceProvider, sprigWrapperProvider, dispatcherProvider, analyticsInterfaceProvider, alRepositoryProvider, permissionsRepositoryProvider, resourceProvider, leadsMessagingAuthObserverProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies without going through providers, and
   * get() delegates here. The parameters alRepositoryProvider and
   * leadsMessagingAuthObserverProvider are plain instances, despite their names.
   */
  public static LogOutViewModel newInstance(SavedStateHandle savedStateHandle,
      SpInfoManager spInfoManager, PushNotificationManager pushNotificationManager,
      AutomatedMessageRepository automatedMessageRepo, PreferenceStore dataStore,
      SessionManager sessionManager, SplitManager splitManager, SplitRepository splitRepository,
      IntercomInterface intercomInterface, SprigManager sprigWrapper,
      DispatcherProvider dispatcherProvider, AnalyticsInterface analyticsInterface,
      AlRepository alRepositoryProvider, UserAttributeService permissionsRepository,
      ResourceProvider resourceProvider,
      MessagingAuthObserver leadsMessagingAuthObserverProvider) {
    return new LogOutViewModel(savedStateHandle, spInfoManager, pushNotificationManager, automatedMessageRepo, dataStore, sessionManager, splitManager, splitRepository, intercomInterface, sprigWrapper, dispatcherProvider, analyticsInterface, alRepositoryProvider, permissionsRepository, resourceProvider, leadsMessagingAuthObserverProvider);
  }
}
