package com.norrino.pros.logout.mvp;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the class name used as the lazy map key for LogOutViewModel.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class LogOutViewModelKeyHolder {
  /**
   * This typed field keeps LogOutViewModel referenced, so shrinking keeps the class that the key
   * string names.
   */
  @KeepFieldType
  static LogOutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.logout.mvp.LogOutViewModel";
}
