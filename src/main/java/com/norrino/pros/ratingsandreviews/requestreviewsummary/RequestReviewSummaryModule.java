/*
 * Registers the review-summary view model with Hilt's view-model map in two halves.
 * ViewModelFlagModule, in the activity-retained component, adds the class to the key set with the
 * value true. ViewModelBindingModule, in the view-model component, binds the same class key to the
 * concrete instance typed as ViewModel.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Instrumented
@OriginatingElement(
    topLevelClass = RatingsAndReviewsRequestReviewSummaryViewModel.class
)
public final class RequestReviewSummaryModule {
  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelFlagModule {
    private ViewModelFlagModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RatingsAndReviewsRequestReviewSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideReviewSummaryViewModelEnabled() {
      return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RatingsAndReviewsRequestReviewSummaryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RatingsAndReviewsRequestReviewSummaryViewModel viewModel);
  }

  private RequestReviewSummaryModule() {
  }
}
