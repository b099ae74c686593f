/*
 * Builds a TrackingUrlManager around a TrackingUrlService for dependency injection: create stores
 * the service provider, and each get() resolves one service from it and passes it to
 * provideTrackingUrlManager, which only calls the constructor.
 */
package com.norrino.pros.deeplink.tracking;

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
public final class TrackingUrlManagerFactory implements Factory<TrackingUrlManager> {
  private final Provider<TrackingUrlService> webserviceProvider;

  private TrackingUrlManagerFactory(Provider<TrackingUrlService> webserviceProvider) {
    this.webserviceProvider = webserviceProvider;
  }

  @Override
  public TrackingUrlManager get() {
    // Nothing is cached here, so repeated get() calls each resolve the service again and construct
    // a new TrackingUrlManager, whatever the Singleton scope metadata says.
    return provideTrackingUrlManager(webserviceProvider.get());
  }

  public static TrackingUrlManagerFactory create(Provider<TrackingUrlService> webserviceProvider) {
    return new TrackingUrlManagerFactory(webserviceProvider);
  }

  public static TrackingUrlManager provideTrackingUrlManager(TrackingUrlService webservice) {
    return new TrackingUrlManager(webservice);
  }
}
