/*
 * Supplies the Boolean that marks RoutingViewModel as enabled by delegating to
 * IsEnabledModule.provideIsEnabled, which returns true. The class holds no state, so create hands
 * out one shared instance, built when InstanceHolder is first loaded.
 */
package com.norrino.pros.deeplink;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RoutingViewModelEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean.
    return provideEnabled();
  }

  public static RoutingViewModelEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return RoutingViewModelModule.IsEnabledModule.provideIsEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final RoutingViewModelEnabledFactory INSTANCE = new RoutingViewModelEnabledFactory();

    private InstanceHolder() {
    }
  }
}
