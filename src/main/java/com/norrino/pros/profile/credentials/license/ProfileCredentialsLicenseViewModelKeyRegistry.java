/*
 * Stores the fully qualified name of ProfileCredentialsLicenseViewModel for lazy class-key lookup.
 * The unassigned @KeepFieldType field is there only for its declared type, which keeps the string
 * linked to the class.
 */
package com.norrino.pros.profile.credentials.license;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ProfileCredentialsLicenseViewModelKeyRegistry {
  public static String lazyClassKeyName = "com.norrino.pros.profile.credentials.license.ProfileCredentialsLicenseViewModel";

  @KeepFieldType
  static ProfileCredentialsLicenseViewModel keepFieldType;
}
