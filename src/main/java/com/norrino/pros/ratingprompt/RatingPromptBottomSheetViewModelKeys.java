package com.norrino.pros.ratingprompt;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the lazy class key name of {@link RatingPromptBottomSheetViewModel} for Dagger
 * multibinding.
 */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class RatingPromptBottomSheetViewModelKeys {
  /**
   * Never assigned. It keeps the RatingPromptBottomSheetViewModel type alive through shrinking.
   */
  @KeepFieldType
  static RatingPromptBottomSheetViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name. Renaming the class without updating this
   * string breaks the lazy key.
   */
  public static String lazyClassKeyName = "com.norrino.pros.ratingprompt.RatingPromptBottomSheetViewModel";
}
