/*
 * Groups two holders keyed by ProInsightsVariation2ViewModel. BindsModule declares bindViewModel,
 * which exposes the ViewModel as an s1. KeyModule's provideKey always returns true, and
 * ProInsightsVariation2ViewModel_KeyProvideFactory.provide reads it.
 */
package com.norrino.pros.insights.variation2.details;

import androidx.lifecycle.s1;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.h;
import dagger.hilt.e;
import dagger.i;
import dagger.multibindings.d;
import dagger.multibindings.f;

@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = ProInsightsVariation2ViewModel.class)
public final class ProInsightsVariation2ViewModel_HiltModules {
  /**
   * The private constructors here and in both nested classes stop any instance from being made;
   * provideKey is static and bindViewModel is abstract, so neither needs one.
   */
  private ProInsightsVariation2ViewModel_HiltModules() {}

  @h
  @Instrumented
  @e(dagger.hilt.android.components.f.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @dagger.a_2
    @d
    @f(ProInsightsVariation2ViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f
    public abstract s1 bindViewModel(ProInsightsVariation2ViewModel vm);
  }

  @h
  @Instrumented
  @e(dagger.hilt.android.components.b.class)
  public static final class KeyModule {
    private KeyModule() {}

    @i
    @d
    @f(ProInsightsVariation2ViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f.a_2
    public static boolean provideKey() {
      return true;
    }
  }
}
