/*
 * Dagger factory that builds FCMManager from a registration store, an SpInfoManager, a push
 * notification manager and a preference store. create captures all four providers. get resolves
 * three of them immediately but passes the push notification provider through unresolved, so
 * FCMManager decides when, or whether, that dependency is obtained.
 */
package com.norrino.pros.fcm;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.notification.PushNotificationManager;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class FcmManagerFactory implements Factory<FCMManager> {
  /**
   * Supplies the GcmRegistrationStore that FCMManager receives as its first argument.
   */
  private final Provider<GcmRegistrationStore> fcmFacadeProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<PreferenceStore> dataStoreProvider;

  private FcmManagerFactory(Provider<GcmRegistrationStore> fcmFacadeProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<PreferenceStore> dataStoreProvider) {
    this.fcmFacadeProvider = fcmFacadeProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FCMManager get() {
    // pushNotificationManagerProvider is passed without calling get. Resolving it here instead
    // would create the PushNotificationManager eagerly every time an FCMManager is built.
    return newInstance(fcmFacadeProvider.get(), spInfoManagerProvider.get(), pushNotificationManagerProvider, dataStoreProvider.get());
  }

  public static FcmManagerFactory create(Provider<GcmRegistrationStore> fcmFacadeProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<PreferenceStore> dataStoreProvider) {
    return new FcmManagerFactory(fcmFacadeProvider, spInfoManagerProvider, pushNotificationManagerProvider, dataStoreProvider);
  }

  /**
   * The third parameter is typed as javax.inject.Provider, and the stored dagger.internal.Provider
   * is passed straight into it, which compiles only because the latter is assignable to the
   * former.
   */
  public static FCMManager newInstance(GcmRegistrationStore fcmFacade, SpInfoManager spInfoManager,
      javax.inject.Provider<PushNotificationManager> pushNotificationManager, PreferenceStore dataStore) {
    return new FCMManager(fcmFacade, spInfoManager, pushNotificationManager, dataStore);
  }
}
