/*
 * Keeps SearchLeadsViewModel referenced by type and records its fully qualified name, which
 * matches the lazy class key used in SearchLeadsModule.
 */
package com.norrino.pros.leads.search;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class SearchLeadsViewModelKeepHolder {
  @KeepFieldType
  static SearchLeadsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.leads.search.SearchLeadsViewModel";
}
