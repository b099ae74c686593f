/*
 * Holds the same AboutViewModel class-name string as AboutViewModelKeyHolder, together with a
 * typed field that references the class.
 */
package com.norrino.pros.settings.about;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AboutViewModelKeyRegistry {
  /**
   * Keep identical to the string in AboutViewModelKeyHolder and to AboutViewModel's real name.
   */
  public static String lazyClassKeyName = "com.norrino.pros.settings.about.AboutViewModel";

  @KeepFieldType
  static AboutViewModel keepFieldType;
}
