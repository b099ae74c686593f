package com.norrino.pros.creditreport.searchtask;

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
public final class SearchTaskViewModelKeepB {
  /**
   * The field only references the type so the class survives shrinking.
   */
  @KeepFieldType
  static SearchTaskViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified class name, because the lazy class key looks it up
   * by this string.
   */
  public static String lazyClassKeyName = "com.norrino.pros.creditreport.searchtask.SearchTaskViewModel";
}
