/*
 * Supplies the com.mapbox.api.geocoding.v5.d.a_2 binding by passing an application Context to
 * AppModule.provideMapboxGeocoding. The scope metadata is empty, so the binding is unscoped, and
 * every get() resolves the Context and calls the module again.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GeocodingServiceFactory implements Factory<com.mapbox.api.geocoding.v5.d.a_2> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private GeocodingServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.mapbox.api.geocoding.v5.d.a_2 get() {
    return provideGeocodingService(module, contextProvider.get());
  }

  public static GeocodingServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new GeocodingServiceFactory(module, contextProvider);
  }

  /**
   * Takes the resolved Context directly and returns the module's result through Preconditions.f,
   * with no caching.
   */
  public static com.mapbox.api.geocoding.v5.d.a_2 provideGeocodingService(AppModule instance,
      Context context) {
    return Preconditions.f(instance.provideMapboxGeocoding(context));
  }
}
