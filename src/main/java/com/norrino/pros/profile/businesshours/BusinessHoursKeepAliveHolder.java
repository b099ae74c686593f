/*
 * Keeps a static field typed as ProfileBusinessHoursOverviewViewModel together with that class's
 * full name, the string that serves as its lazy key.
 */
package com.norrino.pros.profile.businesshours;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class BusinessHoursKeepAliveHolder {
  /**
   * No code here writes this field, so it stays null; only its type is relied on.
   */
  @KeepFieldType
  static ProfileBusinessHoursOverviewViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.norrino.pros.profile.businesshours.ProfileBusinessHoursOverviewViewModel";
}
