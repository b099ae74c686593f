package com.norrino.pros.banners;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model class and its map key name through code shrinking.
 */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class BannerViewModelKeep {
  @KeepFieldType
  static BannerViewModel keepFieldType;

  /**
   * Must equal BannerViewModel's fully qualified name exactly, because lazy class keys are matched
   * by name.
   */
  public static String lazyClassKeyName = "com.norrino.pros.banners.BannerViewModel";
}
