/*
 * Supplies, through one shared instance, the boolean for HomeWelcomeViewModel's key-set entry. It
 * delegates to HomeWelcomeFlagModule.provideEnabled, which returns true, so get() always yields
 * true.
 */
package com.norrino.pros.home.welcome;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.v;
import dagger.internal.w;

@e
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w
@Instrumented
public final class HomeWelcomeKeySetProvider implements h<Boolean> {
  public static HomeWelcomeKeySetProvider create() {
    return HomeWelcomeKeySetProvider.HomeWelcomeKeySetHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return HomeWelcomeViewModelModule.HomeWelcomeFlagModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return provideEnabled();
  }

  @Instrumented
  public static final class HomeWelcomeKeySetHolder {
    /**
     * Holder idiom: INSTANCE is built when this nested class first loads, which is on the first
     * create() call, and every caller then shares it.
     */
    static final HomeWelcomeKeySetProvider INSTANCE = new HomeWelcomeKeySetProvider();

    private HomeWelcomeKeySetHolder() {
    }
  }
}
