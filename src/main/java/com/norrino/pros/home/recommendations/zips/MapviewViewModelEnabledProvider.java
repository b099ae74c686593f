/*
 * Supplies the boolean marker for the view model's key set entry as a Factory<Boolean>, by calling
 * the module's static provide(), which always returns true. create() hands out a single shared
 * instance from a holder class that is initialized on first use.
 */
package com.norrino.pros.home.recommendations.zips;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MapviewViewModelEnabledProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean.
    return provideEnabled();
  }

  public static MapviewViewModelEnabledProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return MapviewRecommendedZipcodesViewModelHiltModule.ViewModelEnabledModule.provide();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final MapviewViewModelEnabledProvider INSTANCE = new MapviewViewModelEnabledProvider();

    private InstanceHolder() {
    }
  }
}
