/*
 * Supplies the b.a_2 binding from com.mapbox.api.staticmap.v1 by passing an application Context to
 * AppModule.provideMapboxStaticMap. It is unscoped, so every get() resolves the Context and calls
 * the module again.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.mapbox.api.staticmap.v1.b;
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
public final class StaticMapServiceFactory implements Factory<b.a_2> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private StaticMapServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public b.a_2 get() {
    return provideStaticMapService(module, contextProvider.get());
  }

  public static StaticMapServiceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new StaticMapServiceFactory(module, contextProvider);
  }

  /**
   * Takes the resolved Context directly and returns the module's result through Preconditions.f,
   * the same shape as the directions and geocoding factories.
   */
  public static b.a_2 provideStaticMapService(AppModule instance, Context context) {
    return Preconditions.f(instance.provideMapboxStaticMap(context));
  }
}
