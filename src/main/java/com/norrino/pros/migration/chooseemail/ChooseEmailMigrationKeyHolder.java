/*
 * Names ChooseEmailMigrationViewModel in two ways: as a fully qualified class-name string, and as
 * the declared type of an unassigned static field.
 */
package com.norrino.pros.migration.chooseemail;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@Instrumented
@DaggerGenerated
public final class ChooseEmailMigrationKeyHolder {
  /**
   * Must match the ViewModel's package and class name, so moving or renaming that class leaves
   * this string stale.
   */
  public static String lazyClassKeyName = "com.norrino.pros.migration.chooseemail.ChooseEmailMigrationViewModel";

  @KeepFieldType
  static ChooseEmailMigrationViewModel keepFieldType;
}
