/*
 * Holds two nested declarations, both keyed on AddEditReviewCommentViewModel. An abstract method
 * maps the view model to the s1 type. A static keyPresent() returns true and is read by
 * AddEditReviewCommentKeySetProvider. The outer class is a container only and cannot be
 * instantiated.
 */
package com.norrino.pros.ratingsandreviews.comment;

import androidx.lifecycle.s1;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.e;
import dagger.multibindings.d;
import dagger.multibindings.f;

@Instrumented
@dagger.hilt.codegen.a_2(
    topLevelClass =
        AddEditReviewCommentViewModel.class
)
public final class AddEditReviewCommentViewModelModule {
  /**
   * Private and empty, so nothing outside can create the container.
   */
  private AddEditReviewCommentViewModelModule() {
  }

  @dagger.h
  @Instrumented
  @e(
      value = dagger.hilt.android.components.f.class
  )
  public abstract static class AddEditReviewCommentViewModelBindingModule {
    private AddEditReviewCommentViewModelBindingModule() {
    }

    @dagger.a_2
    @d
    @f(
        value = AddEditReviewCommentViewModel.class
    )
    @dagger.hilt.android.internal.lifecycle.f
    public abstract s1 bindViewModel(AddEditReviewCommentViewModel viewModel);
  }

  @dagger.h
  @Instrumented
  @e(
      value = dagger.hilt.android.components.b.class
  )
  public static final class AddEditReviewCommentKeyModule {
    private AddEditReviewCommentKeyModule() {
    }

    @dagger.i
    @d
    @f(
        value = AddEditReviewCommentViewModel.class
    )
    @dagger.hilt.android.internal.lifecycle.f.a_2
    public static boolean keyPresent() {
      // Constant true; the key set provider's get() and isViewModelKeyEnabled() return exactly
      // this value.
      return true;
    }
  }
}
