/*
 * Declares the single method through which Hilt_InstantConnectFragment, after casting the result
 * of z(), injects an InstantConnectFragment on first attach.
 */
package com.norrino.pros.instantconnect;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.e;

@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = InstantConnectFragment.class)
@e(dagger.hilt.android.components.c.class)
@dagger.hilt.internal.e
public interface InstantConnectFragment_GeneratedInjector {
  void injectInstantConnectFragment(InstantConnectFragment instantConnectFragment);
}
