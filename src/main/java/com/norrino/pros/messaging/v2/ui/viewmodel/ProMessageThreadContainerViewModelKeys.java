/*
 * Holds the view model's fully qualified class name as a string for the lazy class key, with a
 * typed field that keeps the class visible to code shrinking.
 */
package com.norrino.pros.messaging.v2.ui.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ProMessageThreadContainerViewModelKeys {
  @KeepFieldType
  static ProMessageThreadContainerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.messaging.v2.ui.viewmodel.ProMessageThreadContainerViewModel";
}
