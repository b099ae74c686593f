package com.norrino.pros.settings.team.manage;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ManageTeamHiltKeepFields {
  // Class name used as the lazy map key for the view model.
  public static String lazyClassKeyName = "com.norrino.pros.settings.team.manage.ManageTeamViewModel";

  /**
   * Referencing the type keeps ManageTeamViewModel through shrinking. lazyClassKeyName must equal
   * its full name, or the lazy key lookup misses.
   */
  @KeepFieldType
  static ManageTeamViewModel keepFieldType;
}
