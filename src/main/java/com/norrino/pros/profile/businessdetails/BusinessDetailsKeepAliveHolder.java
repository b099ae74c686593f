/*
 * Holds a static field typed as ProfileBusinessDetailsViewModel next to that class's fully
 * qualified name, tying the class to the string that stands for it as a lazy key.
 */
package com.norrino.pros.profile.businessdetails;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class BusinessDetailsKeepAliveHolder {
  /**
   * Nothing here assigns this field, so it stays null; only its declared type matters.
   */
  @KeepFieldType
  static ProfileBusinessDetailsViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.norrino.pros.profile.businessdetails.ProfileBusinessDetailsViewModel";
}
