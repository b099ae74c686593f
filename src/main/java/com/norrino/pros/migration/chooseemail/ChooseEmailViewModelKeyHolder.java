/*
 * Holds the same fully qualified ChooseEmailMigrationViewModel name string as
 * ChooseEmailMigrationKeyHolder, together with a static field typed with that class.
 */
package com.norrino.pros.migration.chooseemail;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@Instrumented
@DaggerGenerated
public final class ChooseEmailViewModelKeyHolder {
  /**
   * Must stay identical to the ViewModel's real package and class name.
   */
  public static String lazyClassKeyName = "com.norrino.pros.migration.chooseemail.ChooseEmailMigrationViewModel";

  @KeepFieldType
  static ChooseEmailMigrationViewModel keepFieldType;
}
