/*
 * Stores the lazy map key for ProMessageThreadContainerViewModel as a class-name string, plus a
 * typed field so shrinking keeps the class and key in step.
 */
package com.norrino.pros.messaging.v2.ui.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ProMessageThreadContainerViewModelLazyKeys {
  @KeepFieldType
  static ProMessageThreadContainerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.messaging.v2.ui.viewmodel.ProMessageThreadContainerViewModel";
}
