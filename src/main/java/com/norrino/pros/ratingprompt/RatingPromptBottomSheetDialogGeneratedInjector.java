/*
 * Declares the FragmentComponent entry point through which the rating prompt dialog gets its
 * fields injected.
 */
package com.norrino.pros.ratingprompt;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link RatingPromptBottomSheetDialog}.
 */
@Instrumented
@OriginatingElement(
    topLevelClass = RatingPromptBottomSheetDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RatingPromptBottomSheetDialogGeneratedInjector {
  /**
   * Called at most once per dialog by HiltRatingPromptBottomSheetDialog.injectIfNecessary, which
   * casts generatedComponent to this interface and passes itself cast to
   * RatingPromptBottomSheetDialog.
   */
  void injectRatingPromptBottomSheetDialog(
      RatingPromptBottomSheetDialog ratingPromptBottomSheetDialog);
}
