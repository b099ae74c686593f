/*
 * Reports, through one shared instance, the boolean that puts FeedbackViewModel in the view model
 * key set.
 */
package com.norrino.pros.survey.feedback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FeedbackViewModelKeySetProvider implements Factory<Boolean> {
  /**
   * INSTANCE is created lazily when getInstance first loads this holder, and class initialisation
   * makes that creation thread-safe.
   */
  @Instrumented
  public static final class SingletonHolder2 {
    static final FeedbackViewModelKeySetProvider INSTANCE = new FeedbackViewModelKeySetProvider();

    private SingletonHolder2() {
    }
  }

  public static FeedbackViewModelKeySetProvider getInstance() {
    return SingletonHolder2.INSTANCE;
  }

  /**
   * Returns FeedbackViewModelKeyModule.provideKey(), which is true, so get() yields a boxed true.
   */
  public static boolean isEnabled() {
    return FeedbackViewModelModule.FeedbackViewModelKeyModule.provideKey();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }
}
