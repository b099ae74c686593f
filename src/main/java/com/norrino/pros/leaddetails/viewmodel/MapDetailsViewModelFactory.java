/*
 * Builds MapDetailsViewModel from a SavedStateHandle and a GeoLocatorHelper. create stores the two
 * providers, and get() resolves both and passes them to newInstance, which calls the constructor.
 */
package com.norrino.pros.leaddetails.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MapDetailsViewModelFactory implements Factory<MapDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GeoLocatorHelper> geoLocatorHelperProvider;

  private MapDetailsViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GeoLocatorHelper> geoLocatorHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.geoLocatorHelperProvider = geoLocatorHelperProvider;
  }

  @Override
  public MapDetailsViewModel get() {
    // Creates a new view model per call. The handle provider is resolved before the locator
    // helper, following Java's left-to-right argument order.
    return newInstance(savedStateHandleProvider.get(), geoLocatorHelperProvider.get());
  }

  public static MapDetailsViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GeoLocatorHelper> geoLocatorHelperProvider) {
    // Stores the providers without calling them, so a failing binding surfaces only at get().
    return new MapDetailsViewModelFactory(savedStateHandleProvider, geoLocatorHelperProvider);
  }

  public static MapDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      GeoLocatorHelper geoLocatorHelper) {
    // Usable without providers when both objects are already at hand.
    return new MapDetailsViewModel(savedStateHandle, geoLocatorHelper);
  }
}
