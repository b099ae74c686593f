/*
 * Declares inject(MultiphaseProgressBarComponent), reached from
 * BaseMultiphaseProgressBarComponent.injectIfNeeded() by casting z() to this interface; it has no
 * other members.
 */
package com.norrino.pros.views;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.codegen.a_2;

@Instrumented
@a_2(
    topLevelClass = MultiphaseProgressBarComponent.class
)
@dagger.hilt.e(dagger.hilt.android.components.e.class)
@dagger.hilt.internal.e
public interface MultiphaseProgressBarComponentInjector {
  void inject(MultiphaseProgressBarComponent multiphaseProgressBarComponent);
}
