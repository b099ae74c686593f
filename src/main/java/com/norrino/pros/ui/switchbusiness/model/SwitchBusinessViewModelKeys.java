/*
 * Keeps the view model's fully qualified class name as a string, next to a field typed as that
 * class. The field is never assigned in the shown code, so it stays null and exists only for its
 * declared type.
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
public final class SwitchBusinessViewModelKeys {
  @KeepFieldType
  static SwitchBusinessViewModel keepFieldType;

  /**
   * Must match the view model's real class name, because lazy class keys compare by this string.
   */
  public static String lazyClassKeyName =
      "com.norrino.pros.ui.switchbusiness.model.SwitchBusinessViewModel";
}
