/*
 * Builds NotificationViewModel instances for dependency injection: create stores one provider per
 * dependency, get resolves all nine and passes them to newInstance, which calls the view model
 * constructor with them in the same order. Unlike the monthly budget factory, every dependency
 * here, including the SavedStateHandle, is resolved to an instance before construction. The
 * provider fields are final and set once, so the factory carries no other state.
 */
package com.norrino.pros.settings.notifications;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.notification.NotificationRepository;
import com.norrino.pros.notification.PushNotificationManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.di.ResourceProvider;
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
public final class NotificationViewModelFactory implements Factory<NotificationViewModel> {
  /**
   * Resolved again on every get call, so the handle a view model receives comes from the
   * provider's binding at that moment, not from the factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Private, so the factory is made only through create; each argument is stored unchanged in the
   * field of the same type.
   */
  private NotificationViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<AlRepository> alRepositoryProvider, Provider<ResourceProvider> resourceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Each call resolves every provider and constructs a new view model; nothing is cached in the
   * factory, so any reuse must come from the bindings behind the providers.
   */
  @Override
  public NotificationViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order,
    // which fixes the order in which their bindings create instances.
    return newInstance(savedStateHandleProvider.get(), notificationRepositoryProvider.get(), pushNotificationManagerProvider.get(), dispatcherProvider.get(), spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), analyticsInterfaceProvider.get(), alRepositoryProvider.get(), resourceProvider.get());
  }

  public static NotificationViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<AlRepository> alRepositoryProvider, Provider<ResourceProvider> resourceProvider) {
    return new NotificationViewModelFactory(savedStateHandleProvider, notificationRepositoryProvider, pushNotificationManagerProvider, dispatcherProvider, spInfoManagerProvider, spInfoRepositoryProvider, analyticsInterfaceProvider, alRepositoryProvider, resourceProvider);
  }

  /**
   * Static, so callers that already hold instances can build the view model without the factory;
   * the order mirrors the NotificationViewModel constructor, and every parameter type is distinct,
   * so a reordering is caught at compile time.
   */
  public static NotificationViewModel newInstance(SavedStateHandle savedStateHandle,
      NotificationRepository notificationRepository,
      PushNotificationManager pushNotificationManager, DispatcherProvider dispatcherProvider,
      SpInfoManager spInfoManager, SpInfoRepository spInfoRepository,
      AnalyticsInterface analyticsInterface, AlRepository alRepositoryProvider,
      ResourceProvider resourceProvider) {
    return new NotificationViewModel(savedStateHandle, notificationRepository, pushNotificationManager, dispatcherProvider, spInfoManager, spInfoRepository, analyticsInterface, alRepositoryProvider, resourceProvider);
  }
}
