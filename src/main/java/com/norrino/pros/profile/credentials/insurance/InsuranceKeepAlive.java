package com.norrino.pros.profile.credentials.insurance;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its lazy map key name through shrinking.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class InsuranceKeepAlive {
  public static String lazyClassKeyName = "com.norrino.pros.profile.credentials.insurance.h1";

  /**
   * Never assigned. Only its declared type matters, because it keeps the view model class
   * referenced.
   */
  @KeepFieldType
  static ProfileCredentialsInsuranceViewModel keepFieldType;
}
