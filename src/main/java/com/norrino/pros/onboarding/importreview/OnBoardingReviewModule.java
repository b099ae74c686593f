/*
 * Groups two nested modules for OnBoardingReviewViewModel. One is an abstract method whose
 * annotations tie the view model to s1 under its class literal. The other is a static method that
 * returns true for the same class literal. The outer class only groups them, and its private
 * constructor keeps it from being instantiated.
 */
package com.norrino.pros.onboarding.importreview;

import androidx.lifecycle.s1;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.h;
import dagger.i;

@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = OnBoardingReviewViewModel.class)
public final class OnBoardingReviewModule {
  private OnBoardingReviewModule() {
  }

  @h
  @Instrumented
  @dagger.hilt.e(dagger.hilt.android.components.f.class)
  public abstract static class OnBoardingReviewViewModelBindingModule {
    private OnBoardingReviewViewModelBindingModule() {
    }

    @dagger.a_2
    @dagger.multibindings.d
    @dagger.multibindings.f(OnBoardingReviewViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f
    public abstract s1 bindViewModel(OnBoardingReviewViewModel onyx);
  }

  @h
  @Instrumented
  @dagger.hilt.e(dagger.hilt.android.components.b.class)
  public static final class OnBoardingReviewEnabledModule {
    private OnBoardingReviewEnabledModule() {
    }

    @i
    @dagger.multibindings.d
    @dagger.multibindings.f(OnBoardingReviewViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f.a_2
    public static boolean isEnabled() {
      // Constant true, so OnBoardingReviewKeySetProvider.get() always reports true for this view
      // model.
      return true;
    }
  }
}
