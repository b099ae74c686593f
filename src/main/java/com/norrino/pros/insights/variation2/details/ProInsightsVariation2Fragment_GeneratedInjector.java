/*
 * Declares the one call that Hilt_ProInsightsVariation2Fragment makes on first attach, after
 * casting the object from z() to this interface.
 */
package com.norrino.pros.insights.variation2.details;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.e;

@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = ProInsightsVariation2Fragment.class)
@e(dagger.hilt.android.components.c.class)
@dagger.hilt.internal.e
public interface ProInsightsVariation2Fragment_GeneratedInjector {
  void injectProInsightsVariation2Fragment(ProInsightsVariation2Fragment proInsightsVariation2Fragment);
}
