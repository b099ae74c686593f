/*
 * Carries the same class name as ConnectedNumbersSheetKeyHolder for
 * ConnectedNumbersBottomSheetViewModel. The typed field keeps the class referenced so shrinking
 * can rewrite the string to any new name.
 */
package com.norrino.pros.connectednumbers.add;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ConnectedNumbersViewModelKeyHolder {
  @KeepFieldType
  static ConnectedNumbersBottomSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.connectednumbers.add.ConnectedNumbersBottomSheetViewModel";
}
