package com.norrino.pros.migration.viewmodels;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class PromptMigrationViewModelKeys {
  /**
   * This typed field keeps the view model class referenced, so code shrinking keeps it in step
   * with the string key below.
   */
  @KeepFieldType
  static PromptMigrationViewModel keepFieldType;

  // Fully qualified view model class name used as its lazy map key.
  public static String lazyClassKeyName = "com.norrino.pros.migration.viewmodels.PromptMigrationViewModel";
}
