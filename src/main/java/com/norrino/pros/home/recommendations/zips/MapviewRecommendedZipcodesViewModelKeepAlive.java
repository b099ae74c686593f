package com.norrino.pros.home.recommendations.zips;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the lazy class key map.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class MapviewRecommendedZipcodesViewModelKeepAlive {
  @KeepFieldType
  static MapviewRecommendedZipcodesViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, because the lazy class key map uses
   * this string instead of a class reference.
   */
  public static String lazyClassKeyName = "com.norrino.pros.home.recommendations.zips.MapviewRecommendedZipcodesViewModel"
      ;
}
