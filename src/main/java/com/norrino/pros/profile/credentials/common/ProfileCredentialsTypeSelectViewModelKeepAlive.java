package com.norrino.pros.profile.credentials.common;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its lazy map key name through shrinking.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ProfileCredentialsTypeSelectViewModelKeepAlive {
  /**
   * The key is held by name, which avoids loading the class when the map is built.
   */
  public static String lazyClassKeyName = "com.norrino.pros.profile.credentials.common.ProfileCredentialsTypeSelectViewModel";

  /**
   * The field is never assigned. Its type alone keeps ProfileCredentialsTypeSelectViewModel
   * referenced.
   */
  @KeepFieldType
  static ProfileCredentialsTypeSelectViewModel keepFieldType;
}
