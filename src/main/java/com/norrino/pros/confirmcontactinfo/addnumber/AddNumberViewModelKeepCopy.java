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
public final class AddNumberViewModelKeepCopy {
  @KeepFieldType
  static ConfirmContactInfoAddNumberViewModel keepFieldType;

  /**
   * Has to stay identical to the view model's fully qualified class name, since keys are looked up
   * by that name.
   */
  public static String lazyClassKeyName = "com.norrino.pros.confirmcontactinfo.addnumber.ConfirmContactInfoAddNumberViewModel";
}
