/*
 * Registers HelpInterviewViewModel with Hilt's view model support through two nested modules. One
 * binds the view model into the map of ViewModel instances, and the other adds its entry to the
 * key set.
 */
package com.norrino.pros.settings.help;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.f;

@Instrumented
@OriginatingElement(
    topLevelClass = HelpInterviewViewModel.class
)
public final class HelpInterviewViewModelHiltModule {
  /**
   * Private, since the outer class only groups the two modules.
   */
  private HelpInterviewViewModelHiltModule() {
  }

  @Module
  @Instrumented
  @InstallIn(dagger.hilt.android.components.f.class)
  public static abstract class HelpInterviewViewModelBindingModule {
    private HelpInterviewViewModelBindingModule() {
    }

    /**
     * A binding rather than a provider, so no code runs here and the map entry reuses the existing
     * binding that builds HelpInterviewViewModel.
     */
    @Binds
    @IntoMap
    @f(HelpInterviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(HelpInterviewViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn(dagger.hilt.android.components.b.class)
  public static final class HelpInterviewViewModelKeyModule {
    private HelpInterviewViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @f(HelpInterviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns the constant true, so the key-set entry never varies.
      return true;
    }
  }
}
