/*
 * Holds the class name used as the lazy class key for ResetPasswordViewModel, so the map key is a
 * string rather than a loaded class.
 */
package com.norrino.pros.resetpassword;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ResetPasswordViewModelKeys {
  public static String lazyClassKeyName = "com.norrino.pros.resetpassword.ResetPasswordViewModel";

  @KeepFieldType
  static ResetPasswordViewModel keepFieldType;
}
