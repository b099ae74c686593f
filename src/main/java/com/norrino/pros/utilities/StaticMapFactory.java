/*
 * Dagger factory that builds a StaticMapProvider from the value supplied by
 * mapboxStaticMapBuilderProvider, with metadata naming Singleton scope and no qualifier. create()
 * stores the provider, get() reads it and passes the value to newInstance(), and newInstance() is
 * the direct constructor path.
 */
package com.norrino.pros.utilities;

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
public final class StaticMapFactory implements Factory<StaticMapProvider> {
  private final Provider<com.mapbox.api.staticmap.v1.b.a_2> mapboxStaticMapBuilderProvider;

  private StaticMapFactory(Provider<com.mapbox.api.staticmap.v1.b.a_2> mapboxStaticMapBuilderProvider) {
    this.mapboxStaticMapBuilderProvider = mapboxStaticMapBuilderProvider;
  }

  @Override
  public StaticMapProvider get() {
    // Each call reads the provider again and constructs a new StaticMapProvider; this class keeps
    // no instance.
    return newInstance(mapboxStaticMapBuilderProvider.get());
  }

  public static StaticMapFactory create(
      Provider<com.mapbox.api.staticmap.v1.b.a_2> mapboxStaticMapBuilderProvider) {
    return new StaticMapFactory(mapboxStaticMapBuilderProvider);
  }

  public static StaticMapProvider newInstance(com.mapbox.api.staticmap.v1.b.a_2 mapboxStaticMapBuilder) {
    return new StaticMapProvider(mapboxStaticMapBuilder);
  }
}
