/*
 * Holds the ViewModel's class name as a string for the lazy class key. The annotations tie that
 * string and the typed field to the class, so code shrinking keeps them matched.
 */
package com.norrino.pros.insights.variation2.card;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ViewModelClassKeyHolder {
  @KeepFieldType
  static ProInsightsCardVariation2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.insights.variation2.card.ProInsightsCardVariation2ViewModel";
}
