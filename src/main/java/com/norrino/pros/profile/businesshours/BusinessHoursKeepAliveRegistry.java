/*
 * Links ProfileBusinessHoursOverviewViewModel to its fully qualified name through a static field
 * of that type and a string holding the name.
 */
package com.norrino.pros.profile.businesshours;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class BusinessHoursKeepAliveRegistry {
  /**
   * Never assigned in this class and therefore null; the declared type is the point.
   */
  @KeepFieldType
  static ProfileBusinessHoursOverviewViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.norrino.pros.profile.businesshours.ProfileBusinessHoursOverviewViewModel";
}
