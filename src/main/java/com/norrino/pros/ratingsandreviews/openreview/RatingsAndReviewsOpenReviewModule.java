/*
 * Registers RatingsAndReviewsOpenReviewViewModel with Hilt's view model support through two nested
 * modules. BindsModule puts the view model into the map used by the view model component.
 * EnabledProviderModule adds its class key, mapped to true, to the key set in the
 * activity-retained component. The outer class only groups the two modules and cannot be
 * instantiated.
 */
package com.norrino.pros.ratingsandreviews.openreview;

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
    topLevelClass = RatingsAndReviewsOpenReviewViewModel.class
)
public final class RatingsAndReviewsOpenReviewModule {
  private RatingsAndReviewsOpenReviewModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RatingsAndReviewsOpenReviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RatingsAndReviewsOpenReviewViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class EnabledProviderModule {
    private EnabledProviderModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RatingsAndReviewsOpenReviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Returns a constant true. The key placed in the set is what registers the view model.
      return true;
    }
  }
}
