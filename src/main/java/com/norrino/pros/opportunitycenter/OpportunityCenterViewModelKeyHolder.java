/*
 * Holds a typed static field of OpportunityCenterViewModel, left null here, plus that class's name
 * as text.
 */
package com.norrino.pros.opportunitycenter;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.j;

// Ensure that ViewModel is not pruned.
@Instrumented
@e
@j
public final class OpportunityCenterViewModelKeyHolder {
  @dagger.internal.m
  static OpportunityCenterViewModel keepFieldType;

  /**
   * Plain text, so renaming or moving OpportunityCenterViewModel does not update it; it must be
   * edited by hand.
   */
  public static String lazyClassKeyName = "com.norrino.pros.opportunitycenter.OpportunityCenterViewModel";
}
