/*
 * Supplies the com.mapbox.api.directions.v5.f.b binding by passing an application Context to
 * AppModule.provideMapboxDirections. The empty scope metadata marks it unscoped, and since get()
 * keeps nothing, each call asks the module again with a freshly resolved Context.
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
public final class DirectionsServiceFactory implements Factory<com.mapbox.api.directions.v5.f.b> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private DirectionsServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.mapbox.api.directions.v5.f.b get() {
    return provideDirectionsService(module, contextProvider.get());
  }

  public static DirectionsServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new DirectionsServiceFactory(module, contextProvider);
  }

  /**
   * Static so the module can be invoked with a Context already in hand; the module's result is
   * returned through Preconditions.f.
   */
  public static com.mapbox.api.directions.v5.f.b provideDirectionsService(AppModule instance,
      Context context) {
    return Preconditions.f(instance.provideMapboxDirections(context));
  }
}
