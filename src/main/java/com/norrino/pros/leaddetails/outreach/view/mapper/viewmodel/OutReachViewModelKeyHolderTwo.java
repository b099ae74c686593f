package com.norrino.pros.leaddetails.outreach.view.mapper.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the view model's class name as a lazy class key.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class OutReachViewModelKeyHolderTwo {
  /**
   * This is the same string as in the other key holder. Both must change together if the view
   * model is renamed or moved.
   */
  public static String lazyClassKeyName = "com.norrino.pros.leaddetails.outreach.view.mapper.viewmodel.OutReachViewModel";

  @KeepFieldType
  static OutReachViewModel keepFieldType;
}
