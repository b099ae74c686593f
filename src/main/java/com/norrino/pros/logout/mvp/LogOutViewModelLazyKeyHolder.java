package com.norrino.pros.logout.mvp;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the class name used as the lazy map key for LogOutViewModel.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class LogOutViewModelLazyKeyHolder {
  /**
   * Keeps LogOutViewModel referenced so the class named by the key string survives shrinking.
   */
  @KeepFieldType
  static LogOutViewModel keepFieldType;

  /**
   * Must stay LogOutViewModel's fully qualified name. The shrinker may rewrite it along with a
   * class rename.
   */
  public static String lazyClassKeyName = "com.norrino.pros.logout.mvp.LogOutViewModel";
}
