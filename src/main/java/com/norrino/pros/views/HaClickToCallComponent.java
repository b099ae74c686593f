/*
 * Declares inject(HaClickToCall), reached from BaseHaClickToCall.injectIfNeeded() by casting z()
 * to this interface.
 */
package com.norrino.pros.views;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.codegen.a_2;

@Instrumented
@a_2(
    topLevelClass = HaClickToCall.class
)
@dagger.hilt.e(dagger.hilt.android.components.e.class)
@dagger.hilt.internal.e
public interface HaClickToCallComponent {
  void inject(HaClickToCall haClickToCall);
}
