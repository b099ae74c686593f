/*
 * Holds the same AccountInformationViewModel class-name string as
 * AccountInformationViewModelKeyHolder, plus a typed field that references the class.
 */
package com.norrino.pros.settings.accountinformation;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AccountInformationViewModelKeyRegistry {
  /**
   * Keep identical to the string in AccountInformationViewModelKeyHolder and to the view model's
   * real package and name.
   */
  public static String lazyClassKeyName = "com.norrino.pros.settings.accountinformation.AccountInformationViewModel";

  @KeepFieldType
  static AccountInformationViewModel keepFieldType;
}
