/*
 * Builds a ShortUrlManager around a ShortUrlService for dependency injection: create stores the
 * service provider, and each get() pulls one service from that provider and hands it to
 * provideShortUrlManager, which calls the constructor directly.
 */
package com.norrino.pros.deeplink.shorturl;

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
public final class ShortUrlManagerFactory implements Factory<ShortUrlManager> {
  private final Provider<ShortUrlService> serviceProvider;

  private ShortUrlManagerFactory(Provider<ShortUrlService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ShortUrlManager get() {
    // No instance is kept between calls, so every get() returns a new ShortUrlManager; the
    // Singleton scope in the metadata is not enforced inside this class.
    return provideShortUrlManager(serviceProvider.get());
  }

  public static ShortUrlManagerFactory create(Provider<ShortUrlService> serviceProvider) {
    return new ShortUrlManagerFactory(serviceProvider);
  }

  public static ShortUrlManager provideShortUrlManager(ShortUrlService service) {
    return new ShortUrlManager(service);
  }
}
