/*
 * Supplies GeoLocatorHelper objects for dependency injection. create keeps a Geocoder provider,
 * and every get call fetches a Geocoder and passes it to the static provideGeoLocatorHelper, which
 * wraps it.
 */
package com.norrino.pros.utilities.geolocator;

import android.location.Geocoder;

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
public final class GeoLocatorHelperFactory implements Factory<GeoLocatorHelper> {
  private final Provider<Geocoder> coderProvider;

  private GeoLocatorHelperFactory(Provider<Geocoder> coderProvider) {
    this.coderProvider = coderProvider;
  }

  @Override
  public GeoLocatorHelper get() {
    // Each call resolves the Geocoder afresh and builds a new helper, since nothing is stored
    // between calls.
    return provideGeoLocatorHelper(coderProvider.get());
  }

  public static GeoLocatorHelperFactory create(Provider<Geocoder> coderProvider) {
    return new GeoLocatorHelperFactory(coderProvider);
  }

  public static GeoLocatorHelper provideGeoLocatorHelper(Geocoder coder) {
    return new GeoLocatorHelper(coder);
  }
}
