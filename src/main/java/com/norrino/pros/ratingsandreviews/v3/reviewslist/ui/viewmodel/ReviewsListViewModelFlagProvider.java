/*
 * Exposes the flag from ReviewsListViewModelFlagModule.provideFlag as a Boolean factory, under the
 * view model key-set qualifier. get and isEnabled both delegate to provideFlag, which returns
 * true. A single shared instance lives in the nested InstanceHolder.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@SuppressWarnings("KotlinInternal")
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ReviewsListViewModelFlagProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static ReviewsListViewModelFlagProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ReviewsListViewModelModule.ReviewsListViewModelFlagModule.provideFlag();
  }

  /**
   * The holder's static field is created when the holder class is first initialized, which happens
   * on the first getInstance call, so the instance is built lazily and only once.
   */
  @Instrumented
  public static final class InstanceHolder {
    static final ReviewsListViewModelFlagProvider INSTANCE = new ReviewsListViewModelFlagProvider();

    private InstanceHolder() {
    }
  }
}
