package com.norrino.pros.settings.team.noaccess;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class NoAccessHiltKeepFields {
  // Class name used as the lazy map key for the view model.
  public static String lazyClassKeyName = "com.norrino.pros.settings.team.noaccess.NoAccessViewModel";

  /**
   * Referencing the type keeps NoAccessViewModel through shrinking. lazyClassKeyName must equal
   * its full class name.
   */
  @KeepFieldType
  static NoAccessViewModel keepFieldType;
}
