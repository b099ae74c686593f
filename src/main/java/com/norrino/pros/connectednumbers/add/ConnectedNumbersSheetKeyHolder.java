/*
 * Holds ConnectedNumbersBottomSheetViewModel's fully qualified name as the string key for the lazy
 * class-key maps. The typed field keeps the class referenced, so a shrinker that renames the class
 * can update the string to match.
 */
package com.norrino.pros.connectednumbers.add;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ConnectedNumbersSheetKeyHolder {
  @KeepFieldType
  static ConnectedNumbersBottomSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.connectednumbers.add.ConnectedNumbersBottomSheetViewModel";
}
