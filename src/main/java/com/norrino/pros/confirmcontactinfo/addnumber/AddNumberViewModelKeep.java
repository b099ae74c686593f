package com.norrino.pros.confirmcontactinfo.addnumber;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model class and its map key name through code shrinking.
 */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AddNumberViewModelKeep {
  @KeepFieldType
  static ConfirmContactInfoAddNumberViewModel keepFieldType;

  /**
   * Must match ConfirmContactInfoAddNumberViewModel's fully qualified name exactly, because lazy
   * class keys are matched by name.
   */
  public static String lazyClassKeyName = "com.norrino.pros.confirmcontactinfo.addnumber.ConfirmContactInfoAddNumberViewModel";
}
