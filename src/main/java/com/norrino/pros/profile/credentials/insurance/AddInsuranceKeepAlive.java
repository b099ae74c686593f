package com.norrino.pros.profile.credentials.insurance;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its lazy map key name through shrinking.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AddInsuranceKeepAlive {
  /**
   * The key is held by name, so building the map does not load the class.
   */
  public static String lazyClassKeyName = "com.norrino.pros.profile.credentials.insurance.ProfileCredentialsAddInsuranceViewModel";

  /**
   * Never assigned. Its type is what keeps the view model class referenced.
   */
  @KeepFieldType
  static ProfileCredentialsAddInsuranceViewModel keepFieldType;
}
