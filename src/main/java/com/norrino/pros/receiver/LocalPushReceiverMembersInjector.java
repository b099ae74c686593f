/*
 * Fills the nine injected fields of a LocalPushReceiver. create stores one provider per
 * dependency. Each injectMembers call reads every provider once and passes each value to that
 * field's own static inject method, which assigns the field directly. Those fields therefore
 * cannot be private in LocalPushReceiver. The static methods also let a caller set any one field
 * without going through a provider.
 */
package com.norrino.pros.receiver;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.notification.PushNotificationManager;
import com.norrino.pros.notification.localpush.LocalPushNotificationManager;
import com.norrino.pros.notification.notificationmanager.PushNotificationDisplay;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineScope;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("KotlinInternal")
public final class LocalPushReceiverMembersInjector implements MembersInjector<LocalPushReceiver> {
  /**
   * Providers are stored rather than values, so nothing is resolved until injectMembers runs, and
   * each run resolves every dependency anew.
   */
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<LocalPushNotificationManager> localPushNotificationManagerProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * The receiver's coroutine scope arrives through this provider. Its lifetime is therefore set by
   * whatever binding supplies CoroutineScope, not by the receiver.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The type here is PushNotificationDisplay, while the field it fills is named
   * proPushNotificationManager. No qualifier is recorded, so the dependency is looked up by type
   * alone and the field name plays no part in that lookup.
   */
  private final Provider<PushNotificationDisplay> proPushNotificationManagerProvider;

  /**
   * Private, so create is the only way to build an injector. The constructor just keeps the nine
   * providers.
   */
  private LocalPushReceiverMembersInjector(
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<LocalPushNotificationManager> localPushNotificationManagerProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PushNotificationDisplay> proPushNotificationManagerProvider) {
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.localPushNotificationManagerProvider = localPushNotificationManagerProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.proPushNotificationManagerProvider = proPushNotificationManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<LocalPushReceiver>, so callers see only
   * injectMembers.
   */
  public static MembersInjector<LocalPushReceiver> create(
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<LocalPushNotificationManager> localPushNotificationManagerProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PushNotificationDisplay> proPushNotificationManagerProvider) {
    return new LocalPushReceiverMembersInjector(appPropertyManagerProvider, spInfoRepositoryProvider, pushNotificationManagerProvider, localPushNotificationManagerProvider, leadDetailsManagerProvider, analyticsInterfaceProvider, coroutineScopeProvider, dispatcherProvider, proPushNotificationManagerProvider);
  }

  @Override
  public void injectMembers(LocalPushReceiver instance) {
    // Fields are written in declaration order. If a provider's get throws, the fields already
    // written keep their new values and the later ones keep their old ones, so a failure can leave
    // the receiver partly injected. A later call reads all nine providers again and overwrites
    // every field.
    injectAppPropertyManager(instance, appPropertyManagerProvider.get());
    injectSpInfoRepository(instance, spInfoRepositoryProvider.get());
    injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
    injectLocalPushNotificationManager(instance, localPushNotificationManagerProvider.get());
    injectLeadDetailsManager(instance, leadDetailsManagerProvider.get());
    injectAnalyticsInterface(instance, analyticsInterfaceProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectProPushNotificationManager(instance, proPushNotificationManagerProvider.get());
  }

  /**
   * Assigns the field without checking the value, so a null argument leaves appPropertyManager
   * null. Each of the eight inject methods below follows the same pattern for its own field.
   */
  @InjectedFieldSignature("com.norrino.pros.receiver.LocalPushReceiver.appPropertyManager")
  public static void injectAppPropertyManager(LocalPushReceiver instance,
      AppPropertyManager appPropertyManager) {
    instance.appPropertyManager = appPropertyManager;
  }

  @InjectedFieldSignature("com.norrino.pros.receiver.LocalPushReceiver.spInfoRepository")
  public static void injectSpInfoRepository(LocalPushReceiver instance,
      SpInfoRepository spInfoRepository) {
    instance.spInfoRepository = spInfoRepository;
  }

  /**
   * Fills pushNotificationManager with the PushNotificationManager type. That is a different field
   * and type from the localPushNotificationManager and proPushNotificationManager fields set
   * further down.
   */
  @InjectedFieldSignature("com.norrino.pros.receiver.LocalPushReceiver.pushNotificationManager")
  public static void injectPushNotificationManager(LocalPushReceiver instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  @InjectedFieldSignature("com.norrino.pros.receiver.LocalPushReceiver.localPushNotificationManager")
  public static void injectLocalPushNotificationManager(LocalPushReceiver instance,
      LocalPushNotificationManager localPushNotificationManager) {
    instance.localPushNotificationManager = localPushNotificationManager;
  }

  @InjectedFieldSignature("com.norrino.pros.receiver.LocalPushReceiver.leadDetailsManager")
  public static void injectLeadDetailsManager(LocalPushReceiver instance,
      LeadDetailsManager leadDetailsManager) {
    instance.leadDetailsManager = leadDetailsManager;
  }

  @InjectedFieldSignature("com.norrino.pros.receiver.LocalPushReceiver.analyticsInterface")
  public static void injectAnalyticsInterface(LocalPushReceiver instance,
      AnalyticsInterface analyticsInterface) {
    instance.analyticsInterface = analyticsInterface;
  }

  /**
   * The scope is stored as given. This class never starts, cancels or replaces it except through a
   * later injectMembers call.
   */
  @InjectedFieldSignature("com.norrino.pros.receiver.LocalPushReceiver.coroutineScope")
  public static void injectCoroutineScope(LocalPushReceiver instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.norrino.pros.receiver.LocalPushReceiver.dispatcherProvider")
  public static void injectDispatcherProvider(LocalPushReceiver instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The field it writes, proPushNotificationManager, holds a PushNotificationDisplay. The
   * assignment below compiles only while LocalPushReceiver keeps a non-private field of that name
   * with a type that accepts PushNotificationDisplay.
   */
  @InjectedFieldSignature("com.norrino.pros.receiver.LocalPushReceiver.proPushNotificationManager")
  public static void injectProPushNotificationManager(LocalPushReceiver instance,
      PushNotificationDisplay proPushNotificationManager) {
    instance.proPushNotificationManager = proPushNotificationManager;
  }
}
