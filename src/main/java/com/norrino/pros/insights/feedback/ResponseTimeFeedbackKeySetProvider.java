/*
 * Supplies, through one shared instance, the boolean for ResponseTimeFeedbackViewModel's key-set
 * entry. It forwards to ResponseTimeFeedbackFlagModule.provideEnabled, which returns true, so
 * get() always yields true.
 */
package com.norrino.pros.insights.feedback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

@e
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w
@Instrumented
public final class ResponseTimeFeedbackKeySetProvider implements dagger.internal.h<Boolean> {
  public static ResponseTimeFeedbackKeySetProvider create() {
    // Always returns the same object; the nested holder builds it when that class first loads.
    return ResponseTimeFeedbackKeySetProvider.ResponseTimeFeedbackKeySetHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return ResponseTimeFeedbackViewModelModule.ResponseTimeFeedbackFlagModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    // Autoboxes the true from provideEnabled to Boolean.TRUE.
    return provideEnabled();
  }

  @Instrumented
  public static final class ResponseTimeFeedbackKeySetHolder {
    static final ResponseTimeFeedbackKeySetProvider INSTANCE = new ResponseTimeFeedbackKeySetProvider();

    private ResponseTimeFeedbackKeySetHolder() {
    }
  }
}
