package com.norrino.pros.profile.credentials.insurance;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its lazy map key name through shrinking.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class InsuranceKeepHolder {
  public static String lazyClassKeyName = "com.norrino.pros.profile.credentials.insurance.h1";

  /**
   * Never assigned. Its type keeps ProfileCredentialsInsuranceViewModel referenced through
   * shrinking.
   */
  @KeepFieldType
  static ProfileCredentialsInsuranceViewModel keepFieldType;
}
