/*
 * Supplies the app-wide dependencies behind the ApplicationComponent contract. SingletonCImpl
 * keeps the two modules it was built with and one Provider field per shared service, and most
 * getters simply return what their provider yields. Other objects, such as the geocoding and
 * static-map services, the messaging analytics logger, split overrides and the subscription budget
 * classes, are built on each call from the modules or from other providers. The inject methods
 * pass the app and receiver objects to per-type helpers. Service component builders and
 * SwitchingProviders are given this singleton instance to hold.
 */
package com.norrino.pros;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.di.MessagingDependencies;
import com.norrino.pros.di.hiltmigration.AppModule;
import com.norrino.pros.di.hiltmigration.GeocodingServiceFactory;
import com.norrino.pros.di.hiltmigration.StaticMapServiceFactory;
import com.norrino.pros.di.hiltmigration.MessagingAnalyticsLoggerFactory;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.fcm.FCMManager;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.notification.PushNotificationManager;
import com.norrino.pros.notification.notificationmanager.PushNotificationDisplay;
import com.norrino.pros.notification.notificationsender.OnCancelBroadcastReceiver;
import com.norrino.pros.receiver.BootReceiver;
import com.norrino.pros.receiver.LocalPushReceiver;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.subscriptionbudget.SubscriptionBudgetDataSource;
import com.norrino.pros.subscriptionbudget.SubscriptionBudgetManager;
import com.norrino.pros.updateleadnotification.UpdateLeadNotificationFlowManager;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.logging.newrelic.NewRelicLogger;
import com.norrino.sharedcomponents.split.SplitOverrideWrapper;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import java.util.Set;

@Instrumented
@DaggerGenerated
public final class ViewModelComponents {

  /**
   * Single component instance for the application; its getters are the only way the contract's
   * callers reach the provider fields below.
   */
  @Instrumented
  public static final class SingletonCImpl extends AppComponents.ApplicationComponent {

    /**
     * Self-reference, set before the constructor body runs, so it is already available when passed
     * to ServiceComponentBuilder and each SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    private final ApplicationContextModule applicationContextModule;

    /**
     * Module the factory methods below take their first argument from; it must be non-null for
     * those factories to be called with it.
     */
    private final AppModule leadsModule;

    SingletonCImpl(ApplicationContextModule applicationContextModule, AppModule leadsModule) {
      this.applicationContextModule = applicationContextModule;
      this.leadsModule = leadsModule;
    }

    /**
     * Providers are fields rather than constructor arguments, so each getter returns whatever its
     * provider holds when the getter is called.
     */
    Provider<PreferenceStore> provideDataStoreProvider;

    Provider<AnalyticsInterface> provideAnalyticsProvider;

    Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

    Provider<FCMManager> fCMManagerProvider;

    Provider<PushNotificationManager> pushNotificationManagerProvider;

    Provider<PushNotificationDisplay> proPushNotificationManagerProvider;

    Provider<SpInfoManager> spInfoManagerProvider;

    Provider<UpdateLeadNotificationFlowManager> updateLeadNotificationFlowManagerProvider;

    Provider<LeadDetailsManager> leadDetailsManagerProvider;

    Provider<MessagingDependencies> messagingInjectorProvider;

    Provider<SpInfoRepository> spInfoRepositoryProvider;

    /**
     * Two providers share the DataStore<Preferences> type, so only the field tells them apart:
     * this one feeds SubscriptionBudgetDataSource, the next one feeds SplitOverrideWrapper.
     */
    Provider<DataStore<Preferences>> provideSubscriptionBudgetDataSourceProvider;

    Provider<DataStore<Preferences>> provideSplitOverrideDataStoreProvider;

    Provider<ConversationsClientManager> provideConversationsClientManagerProvider;

    Provider<ConversationsRepository> provideConversationsRepositoryProvider;

    Provider<MessagingLoginManager> provideMessagingLoginManagerProvider;

      @Override
    public MessagingDependencies getDiProvider() {
        
          return messagingInjectorProvider.get();
                }

    /**
     * Combines leadsModule with a value derived from applicationContextModule; the method does not
     * cache the result, so each call asks the factory again.
     */
    public com.mapbox.api.geocoding.v5.d.a_2 mapboxGeocoding() {
        return GeocodingServiceFactory.provideGeocodingService(leadsModule, dagger.hilt.android.internal.modules.e.c(applicationContextModule));
    }

    public com.mapbox.api.staticmap.v1.b.a_2 mapboxStaticMap() {
        return StaticMapServiceFactory.provideStaticMapService(leadsModule, dagger.hilt.android.internal.modules.e.c(applicationContextModule));
    }

    /**
     * Passes a newly constructed NewRelicLogger on every call, so two calls never hand the factory
     * the same logger instance.
     */
    public MessagingAnalyticsLogger messagingAnalyticsLogger() {
        return MessagingAnalyticsLoggerFactory.provideMessagingAnalyticsLogger(leadsModule, new NewRelicLogger());
    }

    /**
     * Builds a new wrapper on every call around whatever the split-override DataStore provider
     * returns.
     */
    public SplitOverrideWrapper splitOverrideWrapper() {
        return new SplitOverrideWrapper(provideSplitOverrideDataStoreProvider.get());
    }

    public SubscriptionBudgetDataSource subscriptionBudgetDataSource() {
        return new SubscriptionBudgetDataSource(provideSubscriptionBudgetDataSourceProvider.get());
    }

    /**
     * Each call builds a fresh SubscriptionBudgetDataSource through
     * subscriptionBudgetDataSource(), then pairs it with the current SpInfoRepository from its
     * provider.
     */
    public SubscriptionBudgetManager subscriptionBudgetManager() {
        return new SubscriptionBudgetManager(subscriptionBudgetDataSource(), spInfoRepositoryProvider.get());
    }

      /**
       * Each inject overload only forwards to its matching helper, so the overload chosen by the
       * argument's static type decides which helper runs.
       */
      @Override
    public void inject(final UnifiedApp unifiedApp) {
         injectUnifiedApp(unifiedApp);
       }

      @Override
    public void inject(final BootReceiver bootReceiver) {
         injectBootReceiver(bootReceiver);
       }

      @Override
    public void inject(final OnCancelBroadcastReceiver onCancelBroadcastReceiver) {
         injectOnCancelBroadcastReceiver(onCancelBroadcastReceiver);
       }

      @Override
    public void inject(final LocalPushReceiver localPushReceiver) {
         injectLocalPushReceiver(localPushReceiver);
       }

      /**
       * The setters discard their argument, and the matching getters keep reading their providers,
       * so calling a setter does not change what the getter returns.
       */
      @Override
    public void setAnalyticsTracker(AnalyticsInterface value) {}

      @Override
    public void setFcmManager(FCMManager value) {}

      @Override
    public void setCrashlytics(FirebaseCrashlytics value) {}

      @Override
    public void setPushNotificationManager(PushNotificationManager value) {}

      @Override
    public void setSpInfoManager(SpInfoManager value) {}

      /**
       * Crashlytics comes from its provider on each call rather than from a stored field.
       */
      @Override
    public FirebaseCrashlytics getCrashlytics() {
        
          return provideCrashlyticsProvider.get();
                }
      @Override
    public SpInfoRepository getSpInfoRepository() {
        
          return spInfoRepositoryProvider.get();
                }
      @Override
    public PushNotificationManager getPushNotificationManager() {
        
          return pushNotificationManagerProvider.get();
                }
      /**
       * Returns an empty immutable set on every call; adding to it throws
       * UnsupportedOperationException.
       */
      @Override
    public Set<Boolean> getEnabledFlags() {
        
          return ImmutableSet.<Boolean>of();
                }
      @Override
    public LeadDetailsManager getLeadDetailsManager() {
        
          return leadDetailsManagerProvider.get();
                }
      @Override
    public PushNotificationDisplay getNotificationManagerHolder() {
        
          return proPushNotificationManagerProvider.get();
                }
      @Override
    public ConversationsClientManager getConversationsClientManager() {
        
          return provideConversationsClientManagerProvider.get();
                }
      @Override
    public UpdateLeadNotificationFlowManager getUpdateLeadNotificationFlowManager() {
        
          return updateLeadNotificationFlowManagerProvider.get();
                }
      @Override
    public ConversationsRepository getConversationsRepository() {
        
          return provideConversationsRepositoryProvider.get();
                }
      @Override
    public SpInfoManager getSpInfoManager() {
        
          return spInfoManagerProvider.get();
                }
      @Override
    public FCMManager getFcmManager() {
        
          return fCMManagerProvider.get();
                }
      @Override
    public MessagingLoginManager getMessagingLoginManager() {
        
          return provideMessagingLoginManagerProvider.get();
                }
      @Override
    public AnalyticsInterface getAnalyticsTracker() {
        
          return provideAnalyticsProvider.get();
                }
      /**
       * Each call creates a new builder that holds this singleton, so service components built
       * from it share the providers above; the second argument is always null here.
       */
      @Override
    public dagger.hilt.android.internal.builders.b serviceComponentBuilder() {
        return new ServiceComponentBuilder(singletonCImpl, null);
    }
      @Override
    public PreferenceStore getAppDataStore() {
        
          return provideDataStoreProvider.get();
                }

    /**
     * Provider whose behaviour depends on the id it was built with, with one SwitchingProvider
     * type serving many dependencies.
     */
    @Instrumented
    public static final class SwitchingProvider<T> implements Provider<T> {

      private final SingletonCImpl singletonCImpl;

      // Selects which dependency get() builds.
      private final int id;

      /**
       * Keeps the owning component so the dependency chosen by id can be resolved against its
       * modules and providers.
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Static accessor for the owning component; it takes the raw SwitchingProvider type, so a
       * provider of any T can be passed.
       */
      public static SingletonCImpl getSingletonCImpl(SwitchingProvider provider) {
        return provider.singletonCImpl;
      }
    }
  }
}
