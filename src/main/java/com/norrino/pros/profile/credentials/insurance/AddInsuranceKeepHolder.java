package com.norrino.pros.profile.credentials.insurance;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its lazy map key name through shrinking.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AddInsuranceKeepHolder {
  /**
   * The key is stored as a name, so the class is not loaded until the key is looked up.
   */
  public static String lazyClassKeyName = "com.norrino.pros.profile.credentials.insurance.ProfileCredentialsAddInsuranceViewModel";

  /**
   * Never assigned. The declared type alone keeps ProfileCredentialsAddInsuranceViewModel
   * referenced.
   */
  @KeepFieldType
  static ProfileCredentialsAddInsuranceViewModel keepFieldType;
}
