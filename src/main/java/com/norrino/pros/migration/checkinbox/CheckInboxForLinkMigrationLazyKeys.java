/*
 * Keeps the view model's class name as a string for its lazy map key, with a typed field so
 * shrinking keeps the class and string consistent.
 */
package com.norrino.pros.migration.checkinbox;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class CheckInboxForLinkMigrationLazyKeys {
  @KeepFieldType
  static CheckInboxForLinkMigrationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.migration.checkinbox.CheckInboxForLinkMigrationViewModel";
}
