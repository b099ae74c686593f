/*
 * Produces a TrackingUrlService. get() pulls a Retrofit from the stored provider and passes it,
 * with the module, to provideDeepLinkTrackingService, which calls the module method of the same
 * name and rejects a null result.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.deeplink.tracking.TrackingUrlService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class DeepLinkTrackingServiceFactory implements Factory<TrackingUrlService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private DeepLinkTrackingServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrackingUrlService get() {
    // No result is kept between calls, so repeated get() calls ask the provider and the module
    // again.
    return provideDeepLinkTrackingService(module, retrofitProvider.get());
  }

  public static DeepLinkTrackingServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Stores both arguments unchanged and does not touch the provider yet.
    return new DeepLinkTrackingServiceFactory(module, retrofitProvider);
  }

  public static TrackingUrlService provideDeepLinkTrackingService(NetworkModule instance,
      Retrofit retrofit) {
    // A null service from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkTrackingService(retrofit));
  }
}
