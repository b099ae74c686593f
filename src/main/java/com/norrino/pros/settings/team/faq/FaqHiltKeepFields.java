package com.norrino.pros.settings.team.faq;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class FaqHiltKeepFields {
  // Class name used as the lazy map key for the view model.
  public static String lazyClassKeyName = "com.norrino.pros.settings.team.faq.h";

  /**
   * Referencing the type keeps the class named by lazyClassKeyName through shrinking. The string
   * must equal its full name.
   */
  @KeepFieldType
  static h keepFieldType;
}
