package com.norrino.pros.settings.team.faq;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class FaqHiltKeepFieldsAlt {
  // Class name used as the lazy map key for the view model.
  public static String lazyClassKeyName = "com.norrino.pros.settings.team.faq.h";

  /**
   * Same rule as the other keep holder: the string must stay equal to the full name of h.
   */
  @KeepFieldType
  static h keepFieldType;
}
