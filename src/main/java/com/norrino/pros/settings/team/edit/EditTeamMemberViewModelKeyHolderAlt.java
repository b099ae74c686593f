/*
 * Same content as EditTeamMemberViewModelKeyHolder: the view model's qualified name for its lazy
 * class key and a typed field naming the class.
 */
package com.norrino.pros.settings.team.edit;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class EditTeamMemberViewModelKeyHolderAlt {
  public static String lazyClassKeyName = "com.norrino.pros.settings.team.edit.EditTeamMemberViewModel";

  @KeepFieldType
  static EditTeamMemberViewModel keepFieldType;
}
