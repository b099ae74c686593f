/*
 * Same content as AddTeamMemberViewModelKeyHolder: the view model's fully qualified name for its
 * lazy class key and a typed field naming the class.
 */
package com.norrino.pros.settings.team.addmember;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AddTeamMemberViewModelKeyHolderAlt {
  public static String lazyClassKeyName = "com.norrino.pros.settings.team.addmember.AddTeamMemberViewModel";

  @KeepFieldType
  static AddTeamMemberViewModel keepFieldType;
}
