/*
 * Stores AppUpdateViewModel's fully qualified name as a string key, beside a null field typed as
 * that class that ties the key to the class.
 */
package com.norrino.pros.appupdate;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AppUpdateViewModelKeyRegistry {
  static @KeepFieldType
  AppUpdateViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.norrino.pros.appupdate.AppUpdateViewModel";
}
