/*
 * Holds the same class-name string and typed field as SwitchBusinessViewModelKeys, giving a second
 * lookup point for the view model's lazy class key. The field is never assigned here and stays
 * null.
 */
package com.norrino.pros.ui.switchbusiness.model;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the lazy class key name of {@link SwitchBusinessViewModel}.
 */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class SwitchBusinessViewModelLazyKeys {
  @KeepFieldType
  static SwitchBusinessViewModel keepFieldType;

  /**
   * Has to stay equal to the view model's class name, or map lookups by this key will miss.
   */
  public static String lazyClassKeyName =
      "com.norrino.pros.ui.switchbusiness.model.SwitchBusinessViewModel";
}
