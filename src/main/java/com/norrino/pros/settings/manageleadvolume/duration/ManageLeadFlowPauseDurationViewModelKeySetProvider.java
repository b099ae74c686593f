/*
 * Supplies a Boolean taken from the singleton module's provideEnabled, so get() and
 * isKeySetEnabled always yield true. create() returns one shared instance that the nested holder
 * builds when it is first touched, relying on lazy class initialization.
 */
package com.norrino.pros.settings.manageleadvolume.duration;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w
public final class ManageLeadFlowPauseDurationViewModelKeySetProvider implements dagger.internal.h<Boolean> {
  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static ManageLeadFlowPauseDurationViewModelKeySetProvider create() {
    return ManageLeadFlowPauseDurationViewModelKeySetHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return ManageLeadFlowPauseDurationViewModelModule.ManageLeadFlowPauseDurationSingletonModule.provideEnabled();
  }

  @Instrumented
  public static final class ManageLeadFlowPauseDurationViewModelKeySetHolder {
    /**
     * Built during the holder's class initialization, which the JVM runs once and thread-safely on
     * the first create() call.
     */
    static final ManageLeadFlowPauseDurationViewModelKeySetProvider INSTANCE = new ManageLeadFlowPauseDurationViewModelKeySetProvider();

    private ManageLeadFlowPauseDurationViewModelKeySetHolder() {
    }
  }
}
