/*
 * Ties ProfileCredentialsViewModel to its qualified name through a static field of that type and a
 * string holding the name.
 */
package com.norrino.pros.profile.credentials;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class CredentialsKeepAliveRegistry {
  /**
   * Unassigned and null within this class; only the declared type is used.
   */
  @KeepFieldType
  static ProfileCredentialsViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.norrino.pros.profile.credentials.ProfileCredentialsViewModel";
}
