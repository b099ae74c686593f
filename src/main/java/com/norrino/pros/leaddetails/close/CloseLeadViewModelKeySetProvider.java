/*
 * Reports whether CloseLeadViewModel is enabled by delegating to
 * CloseLeadViewModelModules.CloseLeadEnabledModule, which returns true, so get always yields
 * Boolean.TRUE. A single shared instance lives in InstanceHolder. It is created when that class is
 * first initialized, for example on the first create call.
 */
package com.norrino.pros.leaddetails.close;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w
public final class CloseLeadViewModelKeySetProvider implements Factory<Boolean> {
  public static CloseLeadViewModelKeySetProvider create() {
    return CloseLeadViewModelKeySetProvider.InstanceHolder.INSTANCE;
  }

  public static boolean isViewModelEnabled() {
    return CloseLeadViewModelModules.CloseLeadEnabledModule.provideViewModelEnabled();
  }

  @Override
  public Boolean get() {
    return isViewModelEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final CloseLeadViewModelKeySetProvider INSTANCE = new CloseLeadViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
