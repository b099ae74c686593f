/*
 * Exposes the review-summary view model's key-set flag as a Dagger factory. One shared instance
 * returns, on each get(), the boolean from the module's flag provider method, which is true as
 * written.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

@Instrumented
@dagger.internal.e
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@dagger.internal.w
public final class HiltViewModelKeySetProvider implements Factory<Boolean> {
  @Instrumented
  public static final class SingletonHolder {
    /**
     * The holder-class idiom builds INSTANCE when SingletonHolder is first loaded, which is the
     * first getInstance() call.
     */
    static final HiltViewModelKeySetProvider INSTANCE = new HiltViewModelKeySetProvider();

    private SingletonHolder() {
    }
  }

  public static HiltViewModelKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static boolean isViewModelKeyEnabled() {
    return RequestReviewSummaryModule.ViewModelFlagModule.provideReviewSummaryViewModelEnabled();
  }

  @Override
  public Boolean get() {
    return isViewModelKeyEnabled();
  }
}
