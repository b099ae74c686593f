/*
 * Supplies the Boolean for the Hilt view-model key set entry of OpportunityCenterViewModel. get()
 * and isViewModelEnabled() return
 * OpportunityCenterModule.OpportunityCenterKeyModule.provideTrue(), evaluated on each call, and
 * create() returns one shared instance.
 */
package com.norrino.pros.opportunitycenter;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.w;

@Instrumented
@e
@dagger.internal.v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w
public final class OpportunityCenterKeySetProvider implements h<Boolean> {
  @Instrumented
  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder; create() never builds another.
     */
    static final OpportunityCenterKeySetProvider INSTANCE = new OpportunityCenterKeySetProvider();

    private InstanceHolder() {
    }
  }

  @Override
  public Boolean get() {
    return isViewModelEnabled();
  }

  public static OpportunityCenterKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isViewModelEnabled() {
    return OpportunityCenterModule.OpportunityCenterKeyModule.provideTrue();
  }
}
