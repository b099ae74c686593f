/*
 * Registers ReviewsListViewModel with Hilt through two nested modules that share the LazyClassKey
 * ReviewsListViewModel.class. The flag module is installed in the activity-retained component and
 * adds a true entry to the key-set map. The binds module is installed in the view model component
 * and maps the same key to the injected ReviewsListViewModel, typed as ViewModel. The outer class
 * only groups the two modules and cannot be instantiated.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.viewmodel;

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
    topLevelClass = ReviewsListViewModel.class
)
public final class ReviewsListViewModelModule {
  private ReviewsListViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ReviewsListViewModelFlagModule {
    private ReviewsListViewModelFlagModule() {
    }

    /**
     * Always contributes true, so the view model's key is present in the key set whenever this
     * module is installed.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReviewsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
      return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class ReviewsListViewModelBindsModule {
    private ReviewsListViewModelBindsModule() {
    }

    /**
     * Has no body: Dagger reuses the ReviewsListViewModel binding directly, exposed as a ViewModel
     * map entry, with no wrapper object.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReviewsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindReviewsListViewModel(ReviewsListViewModel viewModel);
  }
}
