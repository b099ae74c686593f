/*
 * Holds the lazy class key for CheckInboxForLinkMigrationViewModel as its qualified name, with a
 * typed field that ties the string to the class under shrinking.
 */
package com.norrino.pros.migration.checkinbox;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class CheckInboxForLinkMigrationViewModelKeys {
  @KeepFieldType
  static CheckInboxForLinkMigrationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.migration.checkinbox.CheckInboxForLinkMigrationViewModel";
}
