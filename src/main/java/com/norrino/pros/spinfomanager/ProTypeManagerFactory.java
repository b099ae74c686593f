/*
 * Supplies ProTypeManager instances to Dagger from providers of SpInfoRepository,
 * SubscriptionPackageApi and FirebaseCrashlytics. get builds a new manager on each call through
 * newInstance, and create, the constructor, get and newInstance all list the dependencies in the
 * same order.
 */
package com.norrino.pros.spinfomanager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProTypeManagerFactory implements Factory<ProTypeManager> {
  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<SubscriptionPackageApi> proTypeWebserviceProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private ProTypeManagerFactory(Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<SubscriptionPackageApi> proTypeWebserviceProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.proTypeWebserviceProvider = proTypeWebserviceProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public ProTypeManager get() {
    // Only Crashlytics is resolved here. The repository and web service providers are handed over
    // unresolved, so whether and when those objects are obtained is up to ProTypeManager.
    return newInstance(spInfoRepositoryProvider, proTypeWebserviceProvider, crashlyticsProvider.get());
  }

  public static ProTypeManagerFactory create(
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<SubscriptionPackageApi> proTypeWebserviceProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new ProTypeManagerFactory(spInfoRepositoryProvider, proTypeWebserviceProvider, crashlyticsProvider);
  }

  /**
   * Takes javax.inject.Provider parameters, and get passes its dagger Provider fields here
   * directly, so those fields must be usable as that type.
   */
  public static ProTypeManager newInstance(
      javax.inject.Provider<SpInfoRepository> spInfoRepository,
      javax.inject.Provider<SubscriptionPackageApi> proTypeWebservice,
      FirebaseCrashlytics crashlytics) {
    return new ProTypeManager(spInfoRepository, proTypeWebservice, crashlytics);
  }
}
