package com.norrino.pros.settings.mainpage;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model's class name resolvable for its lazy class key.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class SettingsViewModelClassKeysAlt {
  @KeepFieldType
  static SettingsViewModel keepFieldType;

  /**
   * Must match SettingsViewModel's fully qualified name. It has to follow any rename or package
   * move of that class.
   */
  public static String lazyClassKeyName = "com.norrino.pros.settings.mainpage.SettingsViewModel";
}
