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
public final class BannerViewModelKeepCopy {
  @KeepFieldType
  static BannerViewModel keepFieldType;

  /**
   * Has to stay identical to BannerViewModel's fully qualified class name, since keys are matched
   * by name.
   */
  public static String lazyClassKeyName = "com.norrino.pros.banners.BannerViewModel";
}
