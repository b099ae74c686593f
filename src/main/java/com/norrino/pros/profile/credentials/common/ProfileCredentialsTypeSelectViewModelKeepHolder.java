package com.norrino.pros.profile.credentials.common;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its lazy map key name through shrinking.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ProfileCredentialsTypeSelectViewModelKeepHolder {
  /**
   * The key is held as a name string, so the class need not be loaded until the key is looked up.
   */
  public static String lazyClassKeyName = "com.norrino.pros.profile.credentials.common.ProfileCredentialsTypeSelectViewModel";

  /**
   * The field is never assigned. Only its declared type matters, because it ties the view model
   * class to this holder.
   */
  @KeepFieldType
  static ProfileCredentialsTypeSelectViewModel keepFieldType;
}
