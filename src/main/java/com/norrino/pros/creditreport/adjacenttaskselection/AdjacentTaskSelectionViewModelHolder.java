/*
 * Holds the view model's fully qualified class name for lazy class-key lookup. The marked string
 * is rewritten if shrinking renames the class, and the typed field keeps that class in place.
 */
package com.norrino.pros.creditreport.adjacenttaskselection;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AdjacentTaskSelectionViewModelHolder {
  @KeepFieldType
  static AdjacentTaskSelectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.creditreport.adjacenttaskselection.AdjacentTaskSelectionViewModel";
}
