package com.norrino.pros.deeplink;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class RoutingViewModelKeys {
  // Keeps the view model type so the lazy class key name stays valid after shrinking.
  @KeepFieldType
  static RoutingViewModel keepFieldType;

  /**
   * Has to match RoutingViewModel's fully qualified class name, so a rename or package move must
   * update it.
   */
  public static String lazyClassKeyName = "com.norrino.pros.deeplink.RoutingViewModel";
}
