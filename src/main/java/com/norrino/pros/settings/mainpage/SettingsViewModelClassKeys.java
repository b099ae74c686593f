package com.norrino.pros.settings.mainpage;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model's class name resolvable for its lazy class key.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class SettingsViewModelClassKeys {
  @KeepFieldType
  static SettingsViewModel keepFieldType;

  /**
   * Must equal SettingsViewModel's fully qualified name. Renaming or moving the class without
   * updating this string breaks the class-key lookup.
   */
  public static String lazyClassKeyName = "com.norrino.pros.settings.mainpage.SettingsViewModel";
}
