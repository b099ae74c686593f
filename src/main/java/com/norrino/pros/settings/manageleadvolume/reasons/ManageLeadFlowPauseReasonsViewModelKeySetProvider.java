/*
 * Supplies a Boolean read from the reasons singleton module's provideEnabled, so get() and
 * isKeySetEnabled always give true. create() returns one shared instance, which the nested holder
 * creates lazily on first access through class initialization.
 */
package com.norrino.pros.settings.manageleadvolume.reasons;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w
public final class ManageLeadFlowPauseReasonsViewModelKeySetProvider implements dagger.internal.h<Boolean> {
  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static ManageLeadFlowPauseReasonsViewModelKeySetProvider create() {
    return ManageLeadFlowPauseReasonsViewModelKeySetHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return ManageLeadFlowPauseReasonsViewModelModule.ManageLeadFlowPauseReasonsSingletonModule.provideEnabled();
  }

  @Instrumented
  public static final class ManageLeadFlowPauseReasonsViewModelKeySetHolder {
    /**
     * Created once, under the JVM's thread-safe class initialization, when create() first touches
     * the holder.
     */
    static final ManageLeadFlowPauseReasonsViewModelKeySetProvider INSTANCE = new ManageLeadFlowPauseReasonsViewModelKeySetProvider();

    private ManageLeadFlowPauseReasonsViewModelKeySetHolder() {
    }
  }
}
