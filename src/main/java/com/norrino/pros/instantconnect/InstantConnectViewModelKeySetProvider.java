/*
 * Reports whether InstantConnectViewModel is enabled by delegating to
 * InstantConnectViewModelModules.ViewModelEnabledModule, which returns true, so get always yields
 * Boolean.TRUE. A single shared instance lives in InstanceHolder. It is created when that class is
 * first initialized, for example on the first create call.
 */
package com.norrino.pros.instantconnect;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import dagger.internal.e;

@Instrumented
@e
@dagger.internal.v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.w
public final class InstantConnectViewModelKeySetProvider implements Factory<Boolean> {
  public static InstantConnectViewModelKeySetProvider create() {
    return InstantConnectViewModelKeySetProvider.InstanceHolder.INSTANCE;
  }

  public static boolean isViewModelEnabled() {
    return InstantConnectViewModelModules.ViewModelEnabledModule.provideViewModelEnabled();
  }

  @Override
  public Boolean get() {
    return isViewModelEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final InstantConnectViewModelKeySetProvider INSTANCE = new InstantConnectViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
