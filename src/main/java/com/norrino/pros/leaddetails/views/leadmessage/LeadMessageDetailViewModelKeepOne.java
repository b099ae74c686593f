package com.norrino.pros.leaddetails.views.leadmessage;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model's class and its name for the lazy class key.
 */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class LeadMessageDetailViewModelKeepOne {
  /**
   * Typed field that keeps the view model class referenced. The name string below must stay equal
   * to that class's fully qualified name.
   */
  @KeepFieldType
  static LeadMessageDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.leaddetails.views.leadmessage.LeadMessageDetailViewModel";
}
