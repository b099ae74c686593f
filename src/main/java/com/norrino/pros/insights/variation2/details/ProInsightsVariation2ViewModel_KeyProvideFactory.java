/*
 * Supplies the Boolean true from KeyModule.provideKey, boxed by get(); create always hands back
 * the one shared instance.
 */
package com.norrino.pros.insights.variation2.details;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w
public final class ProInsightsVariation2ViewModel_KeyProvideFactory implements h<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProInsightsVariation2ViewModel_KeyProvideFactory create() {
    return ProInsightsVariation2ViewModel_KeyProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProInsightsVariation2ViewModel_HiltModules.KeyModule.provideKey();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final ProInsightsVariation2ViewModel_KeyProvideFactory INSTANCE = new ProInsightsVariation2ViewModel_KeyProvideFactory();

    private InstanceHolder() {}
  }
}
