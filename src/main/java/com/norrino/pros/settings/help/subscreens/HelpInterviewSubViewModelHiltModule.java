/*
 * Registers HelpInterviewSubViewModel with Hilt's view model support through two nested modules.
 * The first binds the view model into the ViewModel map, and the second contributes its entry to
 * the key set.
 */
package com.norrino.pros.settings.help.subscreens;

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
    topLevelClass = HelpInterviewSubViewModel.class
)
public final class HelpInterviewSubViewModelHiltModule {
  /**
   * Private, because the outer class only groups the two modules.
   */
  private HelpInterviewSubViewModelHiltModule() {
  }

  @Module
  @Instrumented
  @InstallIn(dagger.hilt.android.components.f.class)
  public static abstract class HelpInterviewSubViewModelBindingModule {
    private HelpInterviewSubViewModelBindingModule() {
    }

    /**
     * A binding rather than a provider, so no code runs here and the map entry reuses the existing
     * binding that constructs HelpInterviewSubViewModel.
     */
    @Binds
    @IntoMap
    @f(HelpInterviewSubViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(HelpInterviewSubViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn(dagger.hilt.android.components.b.class)
  public static final class HelpInterviewSubViewModelKeyModule {
    private HelpInterviewSubViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @f(HelpInterviewSubViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns the constant true, so this key-set entry is the same on every call.
      return true;
    }
  }
}
