/*
 * Records AccountInformationViewModel's fully-qualified class name as a string that matches the
 * LazyClassKey used in AccountInformationViewModelHiltModule.
 */
package com.norrino.pros.settings.accountinformation;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the fully-qualified class name of AccountInformationViewModel.
 */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AccountInformationViewModelKeyHolder {
  /**
   * The compiler does not link this string to the class, so a rename or move of
   * AccountInformationViewModel must update it by hand.
   */
  public static String lazyClassKeyName = "com.norrino.pros.settings.accountinformation.AccountInformationViewModel";

  /**
   * Declared only for its type, and nothing in this class assigns it.
   */
  @KeepFieldType
  static AccountInformationViewModel keepFieldType;
}
