/*
 * Registers FeedbackViewModel with the view model injection maps through two nested modules keyed
 * by the FeedbackViewModel class. The binding module, in the view model component, maps the key to
 * the injected FeedbackViewModel upcast to ViewModel. The key module, in the activity retained
 * component, puts the same key into the key set with true.
 */
package com.norrino.pros.survey.feedback;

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
    topLevelClass = FeedbackViewModel.class
)
public final class FeedbackViewModelModule {
  private FeedbackViewModelModule() {
  }

  @Instrumented
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class FeedbackViewModelBindingModule {
    private FeedbackViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FeedbackViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FeedbackViewModel vm);
  }

  @Instrumented
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FeedbackViewModelKeyModule {
    private FeedbackViewModelKeyModule() {
    }

    /**
     * FeedbackViewModelKeySetProvider.isEnabled calls this method directly, so its return value is
     * also what that provider reports.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FeedbackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKey() {
      // Registers FeedbackViewModel in the Hilt view model key set.
      return true;
    }
  }
}
