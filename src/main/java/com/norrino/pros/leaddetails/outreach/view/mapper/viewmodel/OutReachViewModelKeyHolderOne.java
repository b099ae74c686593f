package com.norrino.pros.leaddetails.outreach.view.mapper.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the view model's class name as a lazy class key.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class OutReachViewModelKeyHolderOne {
  /**
   * Must equal the view model's fully qualified class name, because the lazy class key is matched
   * by this string.
   */
  public static String lazyClassKeyName = "com.norrino.pros.leaddetails.outreach.view.mapper.viewmodel.OutReachViewModel";

  @KeepFieldType
  static OutReachViewModel keepFieldType;
}
