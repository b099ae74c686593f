/*
 * Pairs a static field typed to the view model with that class's qualified name as a string
 * literal, which must follow any rename or move.
 */
package com.norrino.pros.settings.manageleadvolume.duration;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;

@Instrumented
@e
@dagger.internal.j
public final class ManageLeadFlowPauseDurationViewModelClassKey {
  @dagger.internal.m
  static ManageLeadFlowPauseDurationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.settings.manageleadvolume.duration.ManageLeadFlowPauseDurationViewModel";
}
