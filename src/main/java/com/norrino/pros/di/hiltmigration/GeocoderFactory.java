/*
 * Supplies an android.location.Geocoder built by AppModule.provideGeocoder from an application
 * Context. The factory holds the module and a Context provider; get resolves the Context when it
 * is called, not at construction, and passes both to the static provideGeocoder.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;
import android.location.Geocoder;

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
public final class GeocoderFactory implements Factory<Geocoder> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private GeocoderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // Each call yields whatever the module returns for the current Context; this class keeps no
    // instance, so the Singleton scope metadata is not enforced here.
    return provideGeocoder(module, contextProvider.get());
  }

  public static GeocoderFactory create(AppModule module, Provider<Context> contextProvider) {
    return new GeocoderFactory(module, contextProvider);
  }

  public static Geocoder provideGeocoder(AppModule instance, Context context) {
    return Preconditions.f(instance.provideGeocoder(context));
  }
}
