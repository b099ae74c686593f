/*
 * Supplies the Boolean for the Hilt view-model key set entry of OnBoardingReviewViewModel. get()
 * and isViewModelEnabled() both return OnBoardingReviewEnabledModule.isEnabled(), which is always
 * true, and create() hands out one shared instance.
 */
package com.norrino.pros.onboarding.importreview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.h;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@dagger.internal.e
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w
public final class OnBoardingReviewKeySetProvider implements h<Boolean> {
  @Instrumented
  public static final class InstanceHolder {
    /**
     * Built the first time InstanceHolder is touched, when the JVM initialises that class; every
     * create() returns this same object.
     */
    static final OnBoardingReviewKeySetProvider INSTANCE = new OnBoardingReviewKeySetProvider();

    private InstanceHolder() {
    }
  }

  @Override
  public Boolean get() {
    return isViewModelEnabled();
  }

  public static OnBoardingReviewKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isViewModelEnabled() {
    return OnBoardingReviewModule.OnBoardingReviewEnabledModule.isEnabled();
  }
}
