/*
 * Wraps the KeySet flag of RatingPromptBottomSheetViewModel as a shared Factory<Boolean>.
 * isEnabled and get both delegate to KeyModule_ProvideFactory.provide, so the result is always
 * true.
 */
package com.norrino.pros.ratingprompt;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the key set flag of {@link RatingPromptBottomSheetViewModel}.
 */
@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class RatingPromptBottomSheetViewModelKeySet implements Factory<Boolean> {
  @Instrumented
  public static final class InstanceHolder {
    static final RatingPromptBottomSheetViewModelKeySet INSTANCE = new RatingPromptBottomSheetViewModelKeySet();

    private InstanceHolder() {
    }
  }

  /**
   * Returns the same instance on every call; the holder class builds it lazily.
   */
  public static RatingPromptBottomSheetViewModelKeySet getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return RatingPromptBottomSheetViewModelHiltModules.KeyModule_ProvideFactory.provide();
  }

  @Override
  public Boolean get() {
    // Autoboxes the primitive from isEnabled into a Boolean to meet the Factory contract.
    return isEnabled();
  }
}
