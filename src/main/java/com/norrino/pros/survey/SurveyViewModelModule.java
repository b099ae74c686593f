/*
 * Registers SurveyViewModel with the view model injection maps in two parts, each keyed by the
 * SurveyViewModel class. The binding module, in the view model component, maps that key to the
 * injected SurveyViewModel as a ViewModel. The key module, in the activity retained component,
 * adds the same key to the key set with the value true.
 */
package com.norrino.pros.survey;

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
    topLevelClass = SurveyViewModel.class
)
public final class SurveyViewModelModule {
  private SurveyViewModelModule() {
  }

  @Instrumented
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class SurveyViewModelBindingModule {
    private SurveyViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SurveyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SurveyViewModel vm);
  }

  @Instrumented
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class SurveyViewModelKeyModule {
    private SurveyViewModelKeyModule() {
    }

    /**
     * SurveyViewModelKeySetProvider.isEnabled also calls this directly, so changing the returned
     * value changes what that provider reports.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SurveyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKey() {
      // Registers SurveyViewModel in the Hilt view model key set.
      return true;
    }
  }
}
