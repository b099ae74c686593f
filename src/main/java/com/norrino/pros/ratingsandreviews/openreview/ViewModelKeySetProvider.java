/*
 * Supplies the Boolean that marks RatingsAndReviewsOpenReviewViewModel in Hilt's view model key
 * set. Both get() and isEnabled delegate to the module's provideEnabled, which returns true. One
 * shared instance is reached through getInstance.
 */
package com.norrino.pros.ratingsandreviews.openreview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from isEnabled is boxed to satisfy Factory<Boolean>.
    return isEnabled();
  }

  public static ViewModelKeySetProvider getInstance() {
    return SingletonHolder2.INSTANCE;
  }

  public static boolean isEnabled() {
    return RatingsAndReviewsOpenReviewModule.EnabledProviderModule.provideEnabled();
  }

  @Instrumented
  public static final class SingletonHolder2 {
    /**
     * Created when SingletonHolder2 is first initialized, which getInstance triggers, so the
     * instance is built lazily and without explicit locking.
     */
    static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    private SingletonHolder2() {
    }
  }
}
