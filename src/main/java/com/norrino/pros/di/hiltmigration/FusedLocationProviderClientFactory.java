/*
 * Supplies a FusedLocationProviderClient to Dagger, built by AppModule.provideFusedLocationClient
 * from a Context drawn from the held provider. get resolves the Context on every call and
 * delegates to the static provideFusedLocationClient, which rejects a null result with a
 * NullPointerException. The static method can also be called directly with a Context already in
 * hand, bypassing the providers.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private FusedLocationProviderClientFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // No client is cached here, so repeated calls reach the module each time.
    return provideFusedLocationClient(module, contextProvider.get());
  }

  public static FusedLocationProviderClientFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new FusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationClient(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationClient(context));
  }
}
