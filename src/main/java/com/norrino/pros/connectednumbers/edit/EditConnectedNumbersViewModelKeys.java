/*
 * Carries EditConnectedNumbersViewModel's fully qualified name as a lazy class-map key, like
 * EditConnectedNumbersKeyHolder. The typed field keeps the class referenced so shrinking can
 * rewrite the string to any new name.
 */
package com.norrino.pros.connectednumbers.edit;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class EditConnectedNumbersViewModelKeys {
  @KeepFieldType
  static EditConnectedNumbersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.connectednumbers.edit.EditConnectedNumbersViewModel";
}
