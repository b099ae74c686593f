package com.norrino.pros.deeplink;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class RoutingViewModelLazyKeys {
  // Keeps the view model type so the lazy class key name stays valid after shrinking.
  @KeepFieldType
  static RoutingViewModel keepFieldType;

  /**
   * Must equal RoutingViewModel's fully qualified name, so moving or renaming the class requires
   * changing this string.
   */
  public static String lazyClassKeyName = "com.norrino.pros.deeplink.RoutingViewModel";
}
