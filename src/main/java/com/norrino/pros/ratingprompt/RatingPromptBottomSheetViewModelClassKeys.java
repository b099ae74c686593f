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
public final class RatingPromptBottomSheetViewModelClassKeys {
  /**
   * Never assigned. It exists so shrinking keeps the RatingPromptBottomSheetViewModel type.
   */
  @KeepFieldType
  static RatingPromptBottomSheetViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified name, or the lazy class key no longer resolves.
   */
  public static String lazyClassKeyName = "com.norrino.pros.ratingprompt.RatingPromptBottomSheetViewModel";
}
