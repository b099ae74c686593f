/*
 * Holds the same pair as the keep holder: a static field of the view model's type marked for
 * keeping, and the class name for the lazy class key.
 */
package com.norrino.pros.leads.search;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class SearchLeadsViewModelKeeper {
  @KeepFieldType
  static SearchLeadsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.leads.search.SearchLeadsViewModel";
}
