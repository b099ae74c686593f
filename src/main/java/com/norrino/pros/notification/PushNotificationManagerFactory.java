/*
 * Builds PushNotificationManager objects for Dagger from five providers: a scheduler source, a
 * PreferenceStore, an SpInfoManager, an FCMManager and a NotificationService. create only stores
 * them. Every get() resolves all five to instances, left to right, and forwards them to
 * newInstance, which invokes the manager's constructor in the same order. No dependency is
 * deferred and nothing is cached here, so each get() yields a separate manager built from whatever
 * instances the providers return.
 */
package com.norrino.pros.notification;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.fcm.FCMManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.webservice.NotificationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.l;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationManagerFactory implements Factory<PushNotificationManager> {
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds a PreferenceStore provider; its value feeds the dataStore parameter of newInstance.
   */
  private final Provider<PreferenceStore> dataStoreProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<FCMManager> fcmManagerProvider;

  /**
   * Provides the NotificationService passed as the last constructor argument.
   */
  private final Provider<NotificationService> contactMethodWebserviceV2Provider;

  private PushNotificationManagerFactory(Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceStore> dataStoreProvider,
      Provider<SpInfoManager> spInfoManagerProvider, Provider<FCMManager> fcmManagerProvider,
      Provider<NotificationService> contactMethodWebserviceV2Provider) {
    this.schedulerProvider = schedulerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.fcmManagerProvider = fcmManagerProvider;
    this.contactMethodWebserviceV2Provider = contactMethodWebserviceV2Provider;
  }

  @Override
  public PushNotificationManager get() {
    return newInstance(schedulerProvider.get(), dataStoreProvider.get(), spInfoManagerProvider.get(), fcmManagerProvider.get(), contactMethodWebserviceV2Provider.get());
  }

  public static PushNotificationManagerFactory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceStore> dataStoreProvider, Provider<SpInfoManager> spInfoManagerProvider,
      Provider<FCMManager> fcmManagerProvider,
      Provider<NotificationService> contactMethodWebserviceV2Provider) {
    return new PushNotificationManagerFactory(schedulerProvider, dataStoreProvider, spInfoManagerProvider, fcmManagerProvider, contactMethodWebserviceV2Provider);
  }

  /**
   * Callers that already hold all five dependencies can use this directly. The annotated dataStore
   * parameter receives the PreferenceStore from the second field.
   */
  public static PushNotificationManager newInstance(SchedulerProvider schedulerProvider,
      @l PreferenceStore dataStore, SpInfoManager spInfoManager, FCMManager fcmManager,
      NotificationService contactMethodWebserviceV2) {
    return new PushNotificationManager(schedulerProvider, dataStore, spInfoManager, fcmManager, contactMethodWebserviceV2);
  }
}
