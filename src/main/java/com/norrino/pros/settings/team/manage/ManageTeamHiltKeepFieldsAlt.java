package com.norrino.pros.settings.team.manage;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ManageTeamHiltKeepFieldsAlt {
  // Class name used as the lazy map key for the view model.
  public static String lazyClassKeyName = "com.norrino.pros.settings.team.manage.ManageTeamViewModel";

  /**
   * As in the other keep holder, the string must stay equal to the full ManageTeamViewModel class
   * name.
   */
  @KeepFieldType
  static ManageTeamViewModel keepFieldType;
}
